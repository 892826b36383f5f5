/*
 * Transaction tests driven through the screens. Categories are opened from the dashboard's
 * floating button, filtered by search, and picked to start AddTransactionActivity. Edit and delete
 * begin from a row's popup menu on an expanded day card. Results are read back from the DAOs of
 * DatabaseHelper, or through TransactionManager, after settle lets the save and delete tasks
 * finish.
 */
package com.zenvavio.quickfin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.kodelous.quickfin.R;
import com.zenvavio.quickfin.domain.model.Expense;
import com.zenvavio.quickfin.domain.model.Income;
import com.zenvavio.quickfin.presentation.ui.activity.AddTransactionActivity;
import com.zenvavio.quickfin.presentation.ui.activity.CategoryActivity;
import com.zenvavio.quickfin.presentation.ui.activity.DashboardActivity;
import com.zenvavio.quickfin.presentation.ui.activity.EditTransactionActivity;
import com.zenvavio.quickfin.presentation.ui.fragment.DatePickerFragment;
import com.zenvavio.quickfin.storage.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import unnamed.DateUtils;
import unnamed.Transaction;
import unnamed.TransactionManager;

/**
 * Jobs 5 to 8: choose a category, add, edit and delete a transaction.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionJobsTest extends AppTestSupport {

    private static RecyclerView categoryList(CategoryActivity activity) {
        RecyclerView list = activity.findViewById(R.id.category_list);
        // RecyclerView has no children until it is laid out.
        layout(list);
        return list;
    }

    private static CategoryActivity openCategoriesFromDashboard() {
        DashboardActivity dashboard = openDashboard();
        // The floating button starts CategoryActivity; the settle after following lets its
        // category list load.
        dashboard.findViewById(R.id.fab).performClick();
        CategoryActivity categories = follow(dashboard, CategoryActivity.class);
        settle();
        return categories;
    }

    @Test
    public void categoriesAreSortedByTypeThenNameAndFilteredBySearch() {
        addWallet("Cash", "0", true);
        CategoryActivity categories = openCategoriesFromDashboard();
        RecyclerView list = categoryList(categories);
        // 32 categories in all. The order places Commission first and Salary at index 3, ahead of
        // Automotive at index 5, so SALARY's type sorts before Automotive's.
        assertEquals(32, list.getAdapter().getItemCount());
        assertEquals("Commission", text(list.getChildAt(0), R.id.category_item_name));
        assertEquals("Salary", text(list.getChildAt(3), R.id.category_item_name));
        assertEquals("Automotive", text(list.getChildAt(5), R.id.category_item_name));

        Toolbar toolbar = categories.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_action_search).getActionView();
        // "GAS" matches "Gas" and "Gas & Electricity", so matching ignores case. The filtered
        // count can arrive after setQuery returns, which is why waitUntil polls it.
        search.setQuery("GAS", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("Gas", text(list.getChildAt(0), R.id.category_item_name));
        assertEquals("Gas & Electricity", text(list.getChildAt(1), R.id.category_item_name));

        // An empty query brings back all 32.
        search.setQuery("", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 32);
    }

    @Test
    public void addsAnIncomeWithThePickedDate() {
        addWallet("Cash", "0", true);
        CategoryActivity categories = openCategoriesFromDashboard();
        // Child 3 is Salary. Picking it starts AddTransactionActivity with that category and
        // finishes the category screen.
        categoryList(categories).getChildAt(3).performClick();
        AddTransactionActivity add = follow(categories, AddTransactionActivity.class);
        assertTrue(categories.isFinishing());
        assertEquals("Salary", text(add.findViewById(R.id.container_category_item), R.id.category_item_name));

        // Saving with no amount shows the error toast and keeps the screen open.
        shadowOf(add).clickMenuItem(R.id.action_save);
        assertEquals(add.getString(R.string.transaction_create_error), ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        ((EditText) add.findViewById(R.id.input_amount)).setText("-");
        shadowOf(add).clickMenuItem(R.id.action_save);
        // A bare "-" is rejected too, which makes a second toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(!add.isFinishing());

        add.findViewById(R.id.input_date).performClick();
        // The picker's show call commits asynchronously; this makes the fragment findable by its
        // tag right away.
        add.getFragmentManager().executePendingTransactions();
        DatePickerFragment picker = (DatePickerFragment) add.getFragmentManager().findFragmentByTag("date_picker");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        // Months count from 0 here, as in DateUtils.createDate, so Calendar.MARCH matches on both
        // sides.
        dialog.updateDate(2026, Calendar.MARCH, 31);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(DateUtils.formatDate(DateUtils.createDate(2026, Calendar.MARCH, 31)),
                text(add.getWindow().getDecorView(), R.id.input_date));

        ((EditText) add.findViewById(R.id.input_amount)).setText("1250.50");
        ((EditText) add.findViewById(R.id.input_description)).setText("march pay");
        shadowOf(add).clickMenuItem(R.id.action_save);
        settle();
        assertTrue(add.isFinishing());

        List<Income> incomes = DatabaseHelper.getInstance(app()).getIncomeDao().queryForAll();
        assertEquals(1, incomes.size());
        Income income = incomes.get(0);
        assertEquals(new BigDecimal("1250.50"), income.getAmount());
        assertEquals("march pay", income.getTitle());
        // The stored date equals createDate's start of day, so the picked day carries no time of
        // day.
        assertEquals(DateUtils.createDate(2026, Calendar.MARCH, 31), income.getDate());
        assertEquals(SALARY, income.getCategory().getId());
        // A query from the 1st of the month to the 1st of the next finds the new entry.
        assertEquals(new BigDecimal("1250.50"), new TransactionManager(app())
                .getTransactions(DateUtils.createDate(2026, Calendar.MARCH, 1), DateUtils.createDate(2026, Calendar.APRIL, 1), null)
                .get(0).getAmount());
        // A Salary entry is stored as an income only.
        assertEquals(0, DatabaseHelper.getInstance(app()).getExpenseDao().queryForAll().size());
    }

    @Test
    public void editFromADayRowSavesTheNewValues() {
        addWallet("Cash", "0", true);
        Transaction rent = addTransaction(RENT, "30", "flat", thisMonth(1, 10));
        DashboardActivity dashboard = openDashboard();
        RecyclerView days = shownMonthList(dashboard);
        days.getChildAt(0).performClick();
        layout(days);
        ViewGroup rows = days.getChildAt(0).findViewById(R.id.layout_individual_transaction_items);

        // Row 0 is the only row, the rent entry.
        pickFromRowMenu(rows.getChildAt(0).findViewById(R.id.button_menu), R.id.item_edit);
        EditTransactionActivity edit = follow(dashboard, EditTransactionActivity.class);
        View screen = edit.getWindow().getDecorView();
        assertEquals("Rent", text(screen, R.id.category_item_name));
        assertEquals("30", text(screen, R.id.input_amount));
        assertEquals("flat", text(screen, R.id.input_description));
        assertEquals(DateUtils.formatDate(thisMonth(1, 10)), text(screen, R.id.input_date));
        ((EditText) edit.findViewById(R.id.input_amount)).setText(".");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        assertEquals(edit.getString(R.string.transaction_create_error), ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());

        ((EditText) edit.findViewById(R.id.input_amount)).setText("45");
        ((EditText) edit.findViewById(R.id.input_description)).setText("flat share");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        settle();
        assertTrue(edit.isFinishing());
        // Looked up by the original id, so the edit changed the same row rather than adding one.
        Expense stored = DatabaseHelper.getInstance(app()).getExpenseDao().queryForId(rent.getId());
        assertEquals(new BigDecimal("45"), stored.getAmount());
        assertEquals("flat share", stored.getTitle());
        // The date was not touched on the edit screen, so it is kept.
        assertEquals(thisMonth(1, 10), stored.getDate());
    }

    @Test
    public void deleteFromADayRowAsksThenRemovesIt() {
        addWallet("Cash", "0", true);
        Transaction rent = addTransaction(RENT, "30", "flat", thisMonth(1, 10));
        addTransaction(SALARY, "50", "pay", thisMonth(1, 12));
        ActivityController<DashboardActivity> controller = openDashboardController();
        DashboardActivity dashboard = controller.get();
        ViewPager pager = dashboard.findViewById(R.id.pager);
        // Page 0 inserts a month in front, which moves this month to index 2; selecting 2 then
        // returns to it without adding a page, since index 3 is still the last.
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(2, false);
        String month = ((unnamed.WalletPagerAdapter) pager.getAdapter()).getPageDescriptor(2).getFragmentName();
        RecyclerView days = shownMonthList(dashboard);
        days.getChildAt(0).performClick();
        layout(days);
        ViewGroup rows = days.getChildAt(0).findViewById(R.id.layout_individual_transaction_items);

        // Row 1 is rent, because salary at 12:00 sorts first. Picking delete only opens the
        // dialog, so both entries still exist.
        pickFromRowMenu(rows.getChildAt(1).findViewById(R.id.button_menu), R.id.item_delete);
        assertEquals(2, DatabaseHelper.getInstance(app()).getExpenseDao().countOf()
                + DatabaseHelper.getInstance(app()).getIncomeDao().countOf());
        confirmLatestDialog();

        // After confirming, only rent is gone and salary stays the sole income.
        assertNull(new TransactionManager(app()).getTransaction(rent.getId()));
        assertEquals(1, DatabaseHelper.getInstance(app()).getIncomeDao().countOf());
        DashboardActivity recreated = controller.get();
        // The controller returns a new instance, so the delete led to the dashboard being
        // recreated.
        assertNotSame(dashboard, recreated);
        layout(recreated.getWindow().getDecorView());
        ViewPager shown = recreated.findViewById(R.id.pager);
        // The recreated pager comes back on the month shown before the delete.
        assertEquals(month, ((unnamed.WalletPagerAdapter) shown.getAdapter())
                .getPageDescriptor(shown.getCurrentItem()).getFragmentName());
    }
}
