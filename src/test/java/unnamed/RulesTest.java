/*
 * Tests the rules below the screens by calling the classes that hold them: day summaries and
 * grouping, the month query range, wallet balance and deletion, the category-to-type mapping,
 * first-wallet activation, category filtering, presenters that are stopped, resource id mirrors
 * and saved pager pages. Plain model rows are built through their no-argument constructor.
 * Database-backed tests seed data with inherited helpers and read it back through new
 * repositories. Tasks run on ThreadPoolTaskRunner and deliver through MainThreadExecutor, and
 * settle() is called before each check that depends on them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.commonsware.cwac.pager.ArrayPagerAdapter;
import com.commonsware.cwac.pager.PageDescriptor;
import com.commonsware.cwac.pager.SimplePageDescriptor;
import com.zenvavio.quickfin.AppTestSupport;
import com.zenvavio.quickfin.ResourceIds;
import com.zenvavio.quickfin.domain.model.Category;
import com.zenvavio.quickfin.domain.model.Expense;
import com.zenvavio.quickfin.domain.model.Income;
import com.zenvavio.quickfin.domain.model.Loan;
import com.zenvavio.quickfin.domain.model.Payment;
import com.zenvavio.quickfin.domain.model.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The rules the jobs rest on: day balances and grouping, the month range, wallet balances and
 * deletion, transaction types, the first active wallet and the pager's saved pages.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestSupport {

    /**
     * clear() zeroes the seconds and milliseconds, so equal arguments always give equal Dates;
     * month is the zero-based Calendar constant.
     */
    private static Date at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTime();
    }

    /**
     * A model built through the constructor ORMLite uses, as a row read back from the database.
     */
    private static <T extends Transaction> T row(Class<T> type, String amount, Date date) throws Exception {
        // setAccessible lets the no-argument constructor be called even when it is not public.
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        T transaction = constructor.newInstance();
        transaction.setAmount(new BigDecimal(amount));
        transaction.setDate(date);
        return transaction;
    }

    @Test
    public void dayBalanceAddsIncomesAndLoansAndSubtractsExpensesAndPayments() throws Exception {
        // One row per type on the same day: 100 + 20 - 30 - 5.5 = 84.5.
        Date day = at(2026, Calendar.MAY, 4, 9, 0);
        List<Transaction> transactions = Arrays.asList(row(Income.class, "100", day),
                row(Expense.class, "30", day), row(Loan.class, "20", day), row(Payment.class, "5.5", day));
        assertEquals(new BigDecimal("84.5"), new TransactionSummary(transactions, day).getBalance());
    }

    @Test
    public void transactionsAreGroupedByDayNewestFirst() throws Exception {
        Transaction morning = row(Expense.class, "1", at(2026, Calendar.MAY, 4, 9, 0));
        Transaction evening = row(Income.class, "2", at(2026, Calendar.MAY, 4, 21, 30));
        Transaction earlier = row(Expense.class, "3", at(2026, Calendar.MAY, 2, 23, 59));
        Transaction later = row(Expense.class, "4", at(2026, Calendar.MAY, 5, 0, 0));
        List<Transaction> transactions = new ArrayList<>(Arrays.asList(morning, earlier, later, evening));
        // Grouping receives the list already sorted by DateComparator: May 5, then May 4 evening
        // and morning, then May 2.
        Collections.sort(transactions, new DateComparator());

        List<TransactionSummary> days = TransactionGrouper.groupByDate(transactions);

        assertEquals(3, days.size());
        assertEquals(Collections.singletonList(later), days.get(0).getTransactions());
        assertEquals(Arrays.asList(evening, morning), days.get(1).getTransactions());
        // A day's summary takes its date from the first, newest transaction in that day.
        assertEquals(evening.getDate(), days.get(1).getDate());
        assertEquals(Collections.singletonList(earlier), days.get(2).getTransactions());
        // Empty input gives an empty list of days.
        assertTrue(TransactionGrouper.groupByDate(new ArrayList<>()).isEmpty());
    }

    @Test
    public void monthPageCoversTheWholeMonthFromFirstToLastDay() {
        addWallet("Cash", "0", true);
        // 2024 is a leap year, so February 29 is the last day; the rows on January 31 at 23:59 and
        // March 1 at 00:00 sit just outside the month.
        addTransaction(RENT, "1", "before", at(2024, Calendar.JANUARY, 31, 23, 59));
        addTransaction(RENT, "2", "first", at(2024, Calendar.FEBRUARY, 1, 0, 0));
        addTransaction(RENT, "3", "last", at(2024, Calendar.FEBRUARY, 29, 15, 0));
        addTransaction(SALARY, "4", "late", at(2024, Calendar.FEBRUARY, 29, 23, 59));
        addTransaction(RENT, "5", "after", at(2024, Calendar.MARCH, 1, 0, 0));
        List<String> titles = new ArrayList<>();

        new GetTransactionsTask(ThreadPoolTaskRunner.getInstance(), MainThreadExecutor.getInstance(),
                new TransactionManager(app()), at(2024, Calendar.FEBRUARY, 14, 12, 0),
                loaded -> loaded.forEach(t -> titles.add(t.getTitle()))).start();
        settle();

        // Only the three February rows load, newest first; "late" is a salary, so incomes and
        // expenses are both included.
        assertEquals(Arrays.asList("late", "last", "first"), titles);
    }

    @Test
    public void walletBalanceAndDeletionCoverOnlyThatWallet() {
        Wallet cash = addWallet("Cash", "100", true);
        // Cash balance: 100 + 50 - 30.25 = 119.75; Bank's fee of 7 must not count.
        addTransaction(SALARY, "50", "pay", at(2026, Calendar.MAY, 1, 9, 0));
        addTransaction(RENT, "30.25", "flat", at(2026, Calendar.MAY, 2, 9, 0));
        Wallet bank = addWallet("Bank", "0", false);
        Category rent = new CategoryRepositoryImpl(app()).getCategory(RENT);
        new ExpenseRepositoryImpl(app()).addExpense(new Expense(UUID.randomUUID(), bank,
                at(2026, Calendar.MAY, 3, 9, 0), new BigDecimal("7"), "bank fee", rent));
        WalletRepositoryImpl wallets = new WalletRepositoryImpl(app());

        wallets.recalculateBalance(cash);
        // compareTo ignores scale, unlike equals, so any stored form of 119.75 passes.
        assertEquals(0, new BigDecimal("119.75").compareTo(wallets.getWallet(cash.getId()).getBalance()));

        // Deleting the active Cash must make Bank active, remove Cash's incomes and expenses, and
        // keep Bank's expense.
        wallets.deleteWallet(cash);
        assertTrue(wallets.getWallet(bank.getId()).isActive());
        assertEquals(1, wallets.getWallets().size());
        assertEquals(0, new IncomeRepositoryImpl(app()).findIncomesByWallet(cash).size());
        assertEquals(0, new ExpenseRepositoryImpl(app()).findExpensesByWallet(cash).size());
        assertEquals(1, new ExpenseRepositoryImpl(app()).findExpensesByWallet(bank).size());
    }

    @Test
    public void categoryTypeDecidesTheTransactionType() {
        Wallet cash = addWallet("Cash", "0", true);
        TransactionManager manager = new TransactionManager(app());
        CategoryRepositoryImpl categories = new CategoryRepositoryImpl(app());
        Date day = at(2026, Calendar.MAY, 1, 9, 0);

        // SALARY yields an Income and RENT an Expense, each with the matching TransactionType.
        Transaction income = manager.createTransaction(day, BigDecimal.ONE, "a", categories.getCategory(SALARY));
        Transaction expense = manager.createTransaction(day, BigDecimal.ONE, "b", categories.getCategory(RENT));

        assertTrue(income instanceof Income);
        assertEquals(TransactionType.INCOMES, income.getType());
        assertTrue(expense instanceof Expense);
        assertEquals(TransactionType.EXPENSES, expense.getType());
        // The added expense must be stored under the active wallet, Cash.
        manager.addTransaction(expense);
        assertEquals(1, new ExpenseRepositoryImpl(app()).findExpensesByWallet(cash).size());
        // A category of type LOAN gives null instead of a transaction.
        assertNull(manager.createTransaction(day, BigDecimal.ONE, "c",
                new Category(UUID.randomUUID(), TransactionType.LOAN, 0)));
    }

    @Test
    public void onlyTheFirstWalletBecomesActive() {
        WalletRepositoryImpl wallets = new WalletRepositoryImpl(app());
        // The callback does nothing; only the stored wallets are checked.
        AddWallet.AddWalletCallback none = () -> { };
        new AddWalletTask(ThreadPoolTaskRunner.getInstance(), MainThreadExecutor.getInstance(), none,
                wallets, "Cash", BigDecimal.TEN).start();
        // Settling between the two starts makes the adds run one after the other, so Cash is
        // stored before Bank.
        settle();
        new AddWalletTask(ThreadPoolTaskRunner.getInstance(), MainThreadExecutor.getInstance(), none,
                wallets, "Bank", BigDecimal.ONE).start();
        settle();

        assertEquals("Cash", wallets.getDefaultWallet().getName());
        assertEquals(1, wallets.getWallets().stream().filter(Wallet::isActive).count());
        // The default wallet's balance starts at its initial balance of 10.
        assertEquals(0, BigDecimal.TEN.compareTo(wallets.getDefaultWallet().getBalance()));
    }

    @Test
    public void categoryFilterChangesTheShownListOnlyWhenItPublishes() {
        CategoryAdapter adapter = new CategoryAdapter(app());
        CategoryAdapter.CategoryFilter filter = adapter.getFilter();
        boolean[] filtered = {false};
        // Filtering before any categories are submitted; waitUntil blocks until the completion
        // callback runs, and the shown list stays empty.
        filter.filter("gas", count -> filtered[0] = true);
        waitUntil(() -> filtered[0]);
        assertEquals(0, adapter.getItemCount());

        adapter.submitCategories(new CategoryRepositoryImpl(app()).getCategories());
        // Publishing the computed results directly shows the two seeded categories that match
        // "gas".
        filter.publishResults("gas", filter.performFiltering("gas"));
        assertEquals(2, adapter.getItemCount());
        // performFiltering alone does not publish, so the shown count stays at 2.
        filter.performFiltering("");
        assertEquals(2, adapter.getItemCount());
    }

    /**
     * A view of the given type that records the name of each call it gets.
     */
    private static <T> T recorder(Class<T> type, List<String> calls) {
        // Every call through the proxy records the method name and returns null, which suits the
        // void callbacks recorded here.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
    }

    @Test
    public void stoppedPresentersDeliverNothingUntilTheNextLoad() {
        addWallet("Cash", "0", true);
        List<String> calls = new ArrayList<>();
        TaskRunner runner = ThreadPoolTaskRunner.getInstance();
        MainThreadPoster main = MainThreadExecutor.getInstance();
        WalletListPresenter wallets = new WalletListPresenter(runner, main,
                recorder(WalletView.WalletActions.class, calls), new WalletRepositoryImpl(app()));
        CategoryListPresenter categories = new CategoryListPresenter(runner, main,
                recorder(CategoryLoader.CategoryLoadCallback.class, calls), new CategoryRepositoryImpl(app()));
        SummaryPresenter summary = new SummaryPresenter(runner, main,
                recorder(SummaryView.SummaryActions.class, calls), new TransactionManager(app()), new Date());

        // The loads start, and the presenters are stopped before settle(), so results that arrive
        // after stop must reach no view.
        wallets.loadWallets();
        categories.loadCategories();
        summary.loadSummary();
        wallets.stop();
        categories.stop();
        summary.stop();
        settle();
        assertEquals(Collections.emptyList(), calls);

        wallets.loadWallets();
        categories.loadCategories();
        summary.loadSummary();
        settle();
        // After new loads, each view gets exactly one call; the names are sorted because the three
        // tasks may finish in any order.
        assertEquals(Arrays.asList("onCategoriesLoaded", "showSummaries", "showWallets"),
                calls.stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void viewIdsMatchTheCompiledIds() throws Exception {
        // getField throws if R.id lacks a name listed in ResourceIds.Ids, and each value must
        // equal the compiled id.
        for (java.lang.reflect.Field field : ResourceIds.Ids.class.getFields()) {
            assertEquals(field.getName(), com.kodelous.quickfin.R.id.class.getField(field.getName()).getInt(null),
                    field.getInt(null));
        }
    }

    @Test
    public void pagerPagesSurviveSavedState() {
        List<PageDescriptor> start = new ArrayList<>();
        start.add(new SimplePageDescriptor("2026-05-01", "May 2026"));
        ArrayPagerAdapter adapter = new WalletPagerAdapter(new android.app.Activity().getFragmentManager(), start);
        // April inserted at 0 and June added at the end give three pages: April, May, June.
        adapter.insertPage(new SimplePageDescriptor("2026-04-01", "April 2026"), 0);
        adapter.addPage(new SimplePageDescriptor("2026-06-01", "June 2026"));

        // Writing the state to a Parcel and reading it back copies what Android marshals on a real
        // save.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle((Bundle) adapter.saveState());
        parcel.setDataPosition(0);
        Bundle saved = parcel.readBundle();
        parcel.recycle();
        ArrayPagerAdapter restored = new WalletPagerAdapter(new android.app.Activity().getFragmentManager(),
                new ArrayList<PageDescriptor>(start.subList(0, 1)));
        restored.restoreState(saved, getClass().getClassLoader());

        assertEquals(3, restored.getCount());
        assertEquals("April 2026", restored.getPageDescriptor(0).getFragmentName());
        assertEquals("2026-05-01", restored.getPageDescriptor(1).getTitle());
        assertEquals("June 2026", restored.getPageDescriptor(2).getFragmentName());
        // The restored descriptors are new objects read from the parcel, not the instances the
        // first adapter holds.
        assertFalse(restored.getPageDescriptor(0) == adapter.getPageDescriptor(0));
    }
}
