/*
 * Holds the integer view and item ids that the app passes to calls such as findViewById, grouped
 * in the nested Ids class. Most constants are written with their values inline, which makes them
 * compile-time constants. A second group is declared blank and assigned in a static initializer.
 * Both forms read the same to callers but differ in when the value is fixed: inline ones are
 * copied into each class that uses them at compile time, while the others are read from Ids when
 * that class is initialized. PopupMenuClickListener reads button_menu from here to find its popup
 * anchor.
 */
package com.zenvavio.quickfin;

/**
 * Holds only static members and is final, so nothing here depends on an instance or a subclass.
 */
public final class ResourceIds {

    /**
     * Callers name each id as ResourceIds.Ids.name. The nesting only scopes the names and carries
     * no state beyond the constants.
     */
    public static final class Ids {
        /**
         * This is a constant variable: javac copies 2131624094 into each class that reads action0,
         * so changing the literal here has no effect on those callers until they are recompiled
         * too.
         */
        public static final int action0 = 2131624094;
        /**
         * Each value here has to equal the id carried by the view or menu item it names at run
         * time, because findViewById returns null when no view in the searched hierarchy has that
         * id.
         */
        public static final int action_add_wallet = 2131624108;
        public static final int action_bar = 2131624030;
        public static final int action_bar_activity_content = 2131623936;
        public static final int action_bar_container = 2131624029;
        public static final int action_bar_root = 2131624025;
        public static final int action_bar_spinner = 2131623937;
        public static final int action_bar_subtitle = 2131623998;
        public static final int action_bar_title = 2131623997;
        public static final int action_context_bar = 2131624031;
        public static final int action_divider = 2131624098;
        public static final int action_menu_divider = 2131623938;
        public static final int action_menu_presenter = 2131623939;
        public static final int action_mode_bar = 2131624027;
        public static final int action_mode_bar_stub = 2131624026;
        public static final int action_mode_close_button = 2131623999;
        public static final int action_rate = 2131624110;
        /**
         * Because this is a constant expression, it can appear as a case label in a switch over a
         * clicked item's id. The static-block ids further down cannot be used that way.
         */
        public static final int action_save = 2131624107;
        public static final int action_settings = 2131624109;
        public static final int activity_chooser_view_content = 2131624000;
        public static final int add = 2131623962;
        public static final int alertTitle = 2131624012;
        public static final int all = 2131623986;
        public static final int always = 2131623990;
        public static final int auto = 2131623969;
        public static final int beginning = 2131623988;
        public static final int bottom = 2131623970;
        public static final int btn_create_wallet = 2131624053;
        public static final int buttonPanel = 2131624007;
        public static final int cancel_action = 2131624095;
        public static final int center = 2131623971;
        public static final int center_horizontal = 2131623972;
        public static final int center_vertical = 2131623973;
        public static final int checkbox = 2131624021;
        public static final int chronometer = 2131624101;
        public static final int clip_horizontal = 2131623982;
        public static final int clip_vertical = 2131623983;
        public static final int collapseActionView = 2131623991;
        public static final int content = 2131624052;
        public static final int contentPanel = 2131624013;
        public static final int custom = 2131624019;
        /**
         * Names mix camelCase and snake_case, and Java field names are case-sensitive, so callers
         * must spell each one exactly as declared.
         */
        public static final int customPanel = 2131624018;
        public static final int decor_content_parent = 2131624028;
        public static final int default_activity_button = 2131624003;
        public static final int design_bottom_sheet = 2131624071;
        public static final int design_menu_item_action_area = 2131624078;
        public static final int design_menu_item_action_area_stub = 2131624077;
        public static final int design_menu_item_text = 2131624076;
        public static final int design_navigation_view = 2131624075;
        public static final int disableHome = 2131623950;
        public static final int drawer = 2131624054;
        public static final int drawer_layout = 2131624051;
        public static final int edit_query = 2131624032;
        public static final int end = 2131623974;
        public static final int end_padder = 2131624106;
        public static final int enterAlways = 2131623957;
        public static final int enterAlwaysCollapsed = 2131623958;
        public static final int exitUntilCollapsed = 2131623959;
        public static final int expand_activities_button = 2131624001;
        public static final int expanded_menu = 2131624020;
        public static final int expense_item_card = 2131624056;
        /**
         * These are plain ints with no type link to any layout or menu, so the compiler cannot
         * catch an id used in the wrong kind of lookup. Such a mismatch only shows up at run time.
         */
        public static final int fill = 2131623984;
        public static final int fill_horizontal = 2131623985;
        public static final int fill_vertical = 2131623975;
        public static final int fixed = 2131623995;
        public static final int fragment_setting = 2131624055;
        public static final int home = 2131623940;
        public static final int homeAsUp = 2131623951;
        public static final int icon = 2131624005;
        public static final int icon_date_picker = 2131624066;
        public static final int ifRoom = 2131623992;
        public static final int image = 2131624002;
        public static final int individual_transaction_item_container = 2131624082;
        public static final int info = 2131624105;
        public static final int item_delete = 2131624113;
        public static final int item_edit = 2131624112;
        public static final int item_touch_helper_previous_elevation = 2131623941;
        public static final int left = 2131623976;
        public static final int line1 = 2131624099;
        public static final int line3 = 2131624103;
        public static final int listMode = 2131623947;
        public static final int list_item = 2131624004;
        public static final int made_by_textview = 2131624060;
        public static final int media_actions = 2131624097;
        public static final int menu_action_search = 2131624111;
        public static final int middle = 2131623989;
        public static final int mini = 2131623987;
        public static final int multiply = 2131623963;
        public static final int navigation_header_container = 2131624074;
        public static final int never = 2131623993;
        public static final int none = 2131623952;
        public static final int normal = 2131623948;
        public static final int parallax = 2131623980;
        public static final int parentPanel = 2131624009;
        public static final int pin = 2131623981;
        public static final int progress_circular = 2131623942;
        public static final int progress_horizontal = 2131623943;
        public static final int radio = 2131624023;
        public static final int reveal_layout = 2131624062;
        public static final int right = 2131623977;
        public static final int screen = 2131623964;
        public static final int scroll = 2131623960;
        public static final int scrollIndicatorDown = 2131624017;
        public static final int scrollIndicatorUp = 2131624014;
        public static final int scrollView = 2131624015;
        public static final int scrollable = 2131623996;
        public static final int search_badge = 2131624034;
        public static final int search_bar = 2131624033;
        public static final int search_button = 2131624035;
        public static final int search_close_btn = 2131624040;
        public static final int search_edit_frame = 2131624036;
        public static final int search_go_btn = 2131624042;
        public static final int search_mag_icon = 2131624037;
        public static final int search_plate = 2131624038;
        public static final int search_src_text = 2131624039;
        public static final int search_voice_btn = 2131624043;
        public static final int select_dialog_listview = 2131624044;
        public static final int shortcut = 2131624022;
        public static final int showCustom = 2131623953;
        public static final int showHome = 2131623954;
        public static final int showTitle = 2131623955;
        /**
         * A value shared by two names would make a lookup by either name find the same view, so
         * any new entry needs a value that no other entry uses.
         */
        public static final int snackbar_action = 2131624073;
        public static final int snackbar_text = 2131624072;
        public static final int snap = 2131623961;
        public static final int spacer = 2131624008;
        public static final int split_action_bar = 2131623944;
        public static final int src_atop = 2131623965;
        public static final int src_in = 2131623966;
        public static final int src_over = 2131623967;
        public static final int start = 2131623978;
        public static final int status_bar_latest_event_content = 2131624096;
        public static final int submenuarrow = 2131624024;
        public static final int submit_area = 2131624041;
        public static final int tabMode = 2131623949;
        public static final int text = 2131624104;
        public static final int text2 = 2131624102;
        public static final int textSpacerNoButtons = 2131624016;
        public static final int text_input_password_toggle = 2131624079;
        public static final int time = 2131624100;
        public static final int title = 2131624006;
        public static final int title_template = 2131624011;
        public static final int top = 2131623979;
        public static final int topPanel = 2131624010;
        public static final int touch_outside = 2131624070;
        public static final int transactions_list = 2131624081;
        public static final int up = 2131623945;
        public static final int useLogo = 2131623956;
        public static final int view_offset_helper = 2131623946;
        public static final int withText = 2131623994;
        /**
         * This is the last inline constant. Reading any field from here up does not trigger
         * initialization of Ids, because references to constant variables are resolved at compile
         * time.
         */
        public static final int wrap_content = 2131623968;

        /**
         * From here on the fields are blank finals. Each must be assigned exactly once in the
         * static block below or the class fails to compile, and none of them is a constant
         * expression.
         */
        public static final int balance_text;
        /**
         * PopupMenuClickListener looks this id up from its host item view on every click, so the
         * matching button must sit inside that item view's own hierarchy.
         */
        public static final int button_menu;
        public static final int button_wallet_menu;
        public static final int card_expanded_transaction_view;
        public static final int category_item_icon;
        public static final int category_item_name;
        public static final int category_list;
        public static final int container_category_item;
        public static final int expanded_transaction_total_value;
        public static final int fab;
        public static final int individual_transaction_total_value;
        public static final int initial_balance_text;
        public static final int input_amount;
        public static final int input_date;
        public static final int input_description;
        public static final int input_wallet_initial_balance;
        public static final int input_wallet_name;
        public static final int layout_individual_transaction_items;
        public static final int pager;
        public static final int section_wallet;
        public static final int toolbar;
        public static final int transaction_individual_item_description;
        public static final int transaction_individual_item_title;
        public static final int transaction_item_title;
        public static final int wallet_balance;
        public static final int wallet_initial_balance;
        /**
         * A second assignment to any of these fields, in the static block or elsewhere, is also
         * rejected by the compiler.
         */
        public static final int wallet_name;

        static {
            // This block runs once, when Ids is first initialized, for example on the first read
            // of a blank-final field such as button_menu. Until then none of these fields has been
            // assigned.
            balance_text = 2131624090;
            // Worked example: this line gives button_menu the value 2131624083, which
            // PopupMenuClickListener passes to host.findViewById when the menu button is clicked.
            button_menu = 2131624083;
            button_wallet_menu = 2131624091;
            card_expanded_transaction_view = 2131624059;
            category_item_icon = 2131624064;
            category_item_name = 2131624065;
            // None of these assignments reads another field, so their order within the block does
            // not matter.
            category_list = 2131624049;
            container_category_item = 2131624063;
            expanded_transaction_total_value = 2131624058;
            // These fields are read at run time rather than inlined, so a changed value here
            // reaches callers without recompiling them.
            fab = 2131624046;
            individual_transaction_total_value = 2131624084;
            initial_balance_text = 2131624089;
            input_amount = 2131624068;
            input_date = 2131624067;
            input_description = 2131624069;
            input_wallet_initial_balance = 2131624048;
            input_wallet_name = 2131624047;
            layout_individual_transaction_items = 2131624080;
            // The field is assigned here rather than at its declaration. A caller reading
            // ResourceIds.Ids.pager still gets the same value, 2131624050.
            pager = 2131624050;
            section_wallet = 2131624087;
            toolbar = 2131624045;
            transaction_individual_item_description = 2131624086;
            transaction_individual_item_title = 2131624085;
            transaction_item_title = 2131624057;
            wallet_balance = 2131624093;
            wallet_initial_balance = 2131624092;
            wallet_name = 2131624088;
        }
    }
}
