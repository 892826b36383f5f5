/*
 * Dashboard tests: each seeds wallets and transactions through AppTestSupport, opens
 * DashboardActivity, and reads the action bar, the day cards of the shown month page, the growing
 * pager of months, the settings screen reached from the menu, and the rate action. Currency and
 * date texts are built with the app's own CurrencyFormats and DateUtils, so the checks hold in any
 * locale.
 */
package com.zenvavio.quickfin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.kodelous.quickfin.R;
import com.zenvavio.quickfin.presentation.ui.activity.CategoryActivity;
import com.zenvavio.quickfin.presentation.ui.activity.DashboardActivity;
import com.zenvavio.quickfin.presentation.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Calendar;

import unnamed.CurrencyFormats;
import unnamed.DateUtils;
import unnamed.WalletPagerAdapter;

/**
 * Jobs 3, 4, 12 and 13: the dashboard, its day cards, its pager of months and its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestSupport {

    /**
     * Worked balance: the active wallet starts at 100, plus 50 salary, minus 30 and 5 rent, gives
     * 115. The inactive wallet's 5 is left out.
     */
    @Test
    public void showsWalletBalanceAndOneCardPerDayNewestFirst() {
        addWallet("Cash", "100", true);
        addWallet("Other", "5", false);
        addTransaction(SALARY, "50", "pay", thisMonth(1, 10));
        addTransaction(RENT, "30", "flat", thisMonth(2, 9));
        addTransaction(RENT, "5", "fee", thisMonth(2, 18));

        DashboardActivity dashboard = openDashboard();

        assertEquals("Cash", dashboard.getSupportActionBar().getTitle());
        assertEquals(CurrencyFormats.getCurrencyFormat(dashboard).format(new BigDecimal("115")),
                dashboard.getSupportActionBar().getSubtitle());
        RecyclerView days = shownMonthList(dashboard);
        // Three transactions on two days give two cards. Child 0 is the newer day, the 2nd, whose
        // total is -30 - 5 = -35; child 1 is the 1st at +50.
        assertEquals(2, days.getChildCount());
        assertEquals(dashboard.getString(R.string.total_transactions, DateUtils.formatDate(thisMonth(2, 18))),
                text(days.getChildAt(0), R.id.transaction_item_title));
        assertEquals(CurrencyFormats.getCurrencyFormat(dashboard).format(new BigDecimal("-35")),
                text(days.getChildAt(0), R.id.expanded_transaction_total_value));
        assertEquals(CurrencyFormats.getCurrencyFormat(dashboard).format(new BigDecimal("50")),
                text(days.getChildAt(1), R.id.expanded_transaction_total_value));
    }

    @Test
    public void pagerStartsOnThisMonthAndGrowsAtBothEnds() {
        addWallet("Cash", "0", true);
        DashboardActivity dashboard = openDashboard();
        ViewPager pager = dashboard.findViewById(R.id.pager);
        WalletPagerAdapter adapter = (WalletPagerAdapter) pager.getAdapter();
        // Three pages at start with this month at index 1, so there is one page on each side.
        assertEquals(3, adapter.getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(DateUtils.formatDate(Calendar.getInstance().getTime(), "MMMM yyyy"),
                adapter.getPageDescriptor(1).getFragmentName());

        // Reaching the first page inserts an earlier month in front, giving a count of 4. The
        // shown page shifts to index 1, and the adapter keeps its fragment by tag.
        pager.setCurrentItem(0, false);
        assertEquals(4, adapter.getCount());
        assertEquals(1, pager.getCurrentItem());
        // Each move to the last page appends one month, and the layout lets the pager build that
        // page: 4 + 12 = 16.
        for (int i = 0; i < 12; i++) {
            pager.setCurrentItem(adapter.getCount() - 1, false);
            layout(dashboard.getWindow().getDecorView());
        }
        assertEquals(16, adapter.getCount());
        // Each page is the month after the one before it, across the turn of the year.
        Calendar previous = Calendar.getInstance();
        previous.setTime(DateUtils.parseDate(adapter.getPageDescriptor(0).getTitle(), "yyyy-MM-dd"));
        for (int i = 1; i < adapter.getCount(); i++) {
            Calendar page = Calendar.getInstance();
            page.setTime(DateUtils.parseDate(adapter.getPageDescriptor(i).getTitle(), "yyyy-MM-dd"));
            // Months counted as year * 12 + month make the turn of the year continuous: December
            // is year * 12 + 11, and the January after it is (year + 1) * 12 + 0, one more.
            assertEquals(previous.get(Calendar.YEAR) * 12 + previous.get(Calendar.MONTH) + 1,
                    page.get(Calendar.YEAR) * 12 + page.get(Calendar.MONTH));
            assertEquals(DateUtils.formatDate(page.getTime(), "MMMM yyyy"),
                    adapter.getPageDescriptor(i).getFragmentName());
            previous = page;
        }
    }

    @Test
    public void tappingADayShowsItsTransactions() {
        addWallet("Cash", "0", true);
        addTransaction(SALARY, "50", "pay", thisMonth(1, 10));
        addTransaction(RENT, "30", "flat", thisMonth(1, 12));
        DashboardActivity dashboard = openDashboard();
        RecyclerView days = shownMonthList(dashboard);

        // Both transactions fall on the 1st, so there is one card; clicking it expands it into
        // rows.
        days.getChildAt(0).performClick();
        layout(days);

        ViewGroup rows = days.getChildAt(0).findViewById(R.id.layout_individual_transaction_items);
        assertEquals(2, rows.getChildCount());
        // Rent at 12:00 comes before salary at 10:00, so rows within a day are newest first.
        View rent = rows.getChildAt(0);
        View salary = rows.getChildAt(1);
        assertEquals("Rent", text(rent, R.id.transaction_individual_item_title));
        assertEquals("flat", text(rent, R.id.transaction_individual_item_description));
        assertEquals(CurrencyFormats.getCurrencyFormat(dashboard).format(new BigDecimal("30")),
                text(rent, R.id.individual_transaction_total_value));
        assertEquals(ContextCompat.getColor(dashboard, R.color.expense),
                ((TextView) rent.findViewById(R.id.transaction_individual_item_description)).getCurrentTextColor());
        assertEquals("Salary", text(salary, R.id.transaction_individual_item_title));
        assertEquals(ContextCompat.getColor(dashboard, R.color.income),
                ((TextView) salary.findViewById(R.id.transaction_individual_item_description)).getCurrentTextColor());

        // A second click collapses the card, so the rows container is gone from the card's view
        // tree.
        days.getChildAt(0).performClick();
        layout(days);
        assertEquals(null, days.getChildAt(0).findViewById(R.id.layout_individual_transaction_items));
    }

    @Test
    public void settingsChooseTheLanguageOfCategoryNames() {
        addWallet("Cash", "0", true);
        addTransaction(SALARY, "50", "pay", thisMonth(1, 10));
        DashboardActivity dashboard = openDashboard();
        shadowOf(dashboard).clickMenuItem(R.id.action_settings);
        SettingActivity settings = follow(dashboard, SettingActivity.class);

        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(R.id.fragment_setting);
        // The key is the same string SettingActivity's preferences use.
        ListPreference language = (ListPreference) fragment.findPreference("PREFERENCE_LANGUAGE_SETTING");
        assertEquals("English", language.getEntry());
        // Setting the value writes it straight to the default shared preferences, which the next
        // assertion reads back.
        language.setValue("id");
        assertEquals("id", PreferenceManager.getDefaultSharedPreferences(settings)
                .getString("PREFERENCE_LANGUAGE_SETTING", "en"));

        Toolbar toolbar = settings.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's ImageButton child; its listener finishes the
        // screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(settings.isFinishing());

        CategoryActivity categories = org.robolectric.Robolectric.buildActivity(CategoryActivity.class).setup().get();
        settle();
        RecyclerView list = categories.findViewById(R.id.category_list);
        layout(list);
        // A category screen opened after the change lists names in the language stored under "id".
        assertEquals("Gaji", text(list.getChildAt(0), R.id.category_item_name));

        // A newly opened dashboard builds its rows from the same setting, so the salary row's
        // title changes too.
        RecyclerView days = shownMonthList(openDashboard());
        days.getChildAt(0).performClick();
        layout(days);
        assertEquals("Gaji", text(days.getChildAt(0), R.id.transaction_individual_item_title));
    }

    @Test
    public void rateOpensTheStoreListing() {
        addWallet("Cash", "0", true);
        DashboardActivity dashboard = openDashboard();
        shadowOf(dashboard).clickMenuItem(R.id.action_rate);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // Only the action and the data URI are checked; no store app is needed for this.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.kodelous.quickfin", intent.getData().toString());
    }
}
