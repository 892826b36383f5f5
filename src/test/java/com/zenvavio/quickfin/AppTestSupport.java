/*
 * Base class for the Robolectric tests: it seeds data through the app's own repositories and
 * managers, opens screens, and waits until background work is done. settle is the core. It runs
 * the main looper and polls a counting thread pool that executor() puts into
 * ThreadPoolTaskRunner's singleton by reflection. trackTasks installs that pool before each test,
 * and closeDatabase settles and then resets the DatabaseHelper singleton after each one. View
 * helpers lay views out before tests read their children, because RecyclerView only creates rows
 * during layout.
 */
package com.zenvavio.quickfin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.kodelous.quickfin.R;
import com.zenvavio.quickfin.domain.model.Category;
import com.zenvavio.quickfin.domain.model.Wallet;
import com.zenvavio.quickfin.presentation.ui.activity.DashboardActivity;
import com.zenvavio.quickfin.storage.database.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import unnamed.CategoryRepositoryImpl;
import unnamed.ThreadPoolTaskRunner;
import unnamed.Transaction;
import unnamed.TransactionManager;
import unnamed.WalletPagerAdapter;
import unnamed.WalletRepositoryImpl;

/**
 * Helpers for the tests: waits for the app's background tasks and follows started activities.
 */
public abstract class AppTestSupport {

    /**
     * Runs the app's background tasks and the main looper until neither has work left.
     */
    protected static void settle() {
        // Calling executor() here also installs the counting pool if none is present yet, so
        // settle works even before trackTasks has run.
        TrackingExecutor executor = executor();
        // Ten-second cap: a task that never ends fails the test with an AssertionError instead of
        // hanging it.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            // Idling runs posted main-thread messages, such as task completions, and these may
            // submit new tasks. That is why the exit test needs a zero count and an idle looper in
            // the same pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (executor.pending.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            // Gives the pool threads time to run while this thread spins.
            Thread.yield();
        }
        throw new AssertionError("background tasks did not finish");
    }

    /**
     * Settles the app until the condition holds.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        // The deadline is checked only between settles, each of which may take up to its own ten
        // seconds, so a wait can run past its limit by one settle.
        settle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached");
            }
            Thread.yield();
            settle();
        }
    }

    /**
     * Measures and lays the view out on a phone-sized screen, as a frame would.
     */
    protected static void layout(View view) {
        // EXACTLY specs force a 1080 by 1920 pixel size whatever the view's layout params, so row
        // counts do not depend on how Robolectric sizes the window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Builds and shows the activity that the given one started last.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Robolectric takes the intent off its list of started activities, so each start can be
        // followed once; null means nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // Passing the intent gives the new activity its extras; setup drives it through create,
        // start, resume and visible.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Category ids that addTransaction looks up; the tests store SALARY entries as incomes and
     * RENT entries as expenses.
     */
    protected static final UUID SALARY = UUID.fromString("af965657-1757-4bb1-975f-a5f2c69f831a");
    protected static final UUID RENT = UUID.fromString("6df428eb-ad55-421a-9baf-4e5f933a596d");

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Amounts are parsed as BigDecimal from strings, so "100" stays exact; the dashboard shows the
     * wallet marked active.
     */
    protected static Wallet addWallet(String name, String initial, boolean active) {
        Wallet wallet = new Wallet(name, new BigDecimal(initial));
        wallet.setActive(active);
        new WalletRepositoryImpl(app()).addWallet(wallet);
        return wallet;
    }

    /**
     * Stores a transaction of the category in the active wallet, as the add screen does.
     */
    protected static Transaction addTransaction(UUID categoryId, String amount, String title, Date date) {
        // The manager builds the transaction from the category. Its id is read back by tests that
        // later edit or delete it.
        TransactionManager manager = new TransactionManager(app());
        Category category = new CategoryRepositoryImpl(app()).getCategory(categoryId);
        Transaction transaction = manager.createTransaction(date, new BigDecimal(amount), title, category);
        manager.addTransaction(transaction);
        return transaction;
    }

    /**
     * A time in the current month: the given day at the given hour.
     */
    protected static Date thisMonth(int day, int hour) {
        // Only the day and time change, so month and year stay current; for example thisMonth(2,
        // 18) is the 2nd of this month at 18:00:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    protected static DashboardActivity openDashboard() {
        return openDashboardController().get();
    }

    protected static ActivityController<DashboardActivity> openDashboardController() {
        // The first settle lets the screen's loading tasks deliver data. Layout then creates the
        // rows, and the second settle runs whatever that layout posted.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        settle();
        layout(controller.get().getWindow().getDecorView());
        settle();
        return controller;
    }

    /**
     * The day list of the month page the pager shows, laid out.
     */
    protected static RecyclerView shownMonthList(DashboardActivity dashboard) {
        ViewPager pager = dashboard.findViewById(R.id.pager);
        // The fragment name is also the FragmentManager tag that ArrayPagerAdapter gives each page
        // fragment, so the lookup finds the page on screen.
        String month = ((WalletPagerAdapter) pager.getAdapter())
                .getPageDescriptor(pager.getCurrentItem()).getFragmentName();
        // Framework getFragmentManager, since the pager adapter works with android.app fragments.
        RecyclerView list = dashboard.getFragmentManager().findFragmentByTag(month).getView()
                .findViewById(R.id.transactions_list);
        layout(list);
        return list;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Taps a row's menu button and picks the item from the popup it opens.
     */
    protected static void pickFromRowMenu(View button, int itemId) {
        button.performClick();
        // The click listener is called directly with the menu item, as a tap on that entry would.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    protected static void confirmLatestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the task started by the positive button finish before the test checks storage.
        settle();
    }

    /**
     * The task runner's pool, counting the tasks it has been given and not yet finished.
     */
    private static final class TrackingExecutor extends ThreadPoolExecutor {
        /**
         * Raised before the task is queued, so settle never sees zero between submit and start.
         * afterExecute lowers it after each task, even one that threw.
         */
        final AtomicInteger pending = new AtomicInteger();

        TrackingExecutor() {
            // Three fixed threads and an unbounded queue, so execute never rejects a task and
            // never leaves the count too high.
            super(3, 3, 120, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }

        @Override
        public void execute(Runnable command) {
            pending.incrementAndGet();
            super.execute(command);
        }

        @Override
        protected void afterExecute(Runnable task, Throwable thrown) {
            pending.decrementAndGet();
        }
    }

    private static TrackingExecutor executor() {
        try {
            // Reflects on the runner's private field; the instanceof check swaps the pool only
            // once per process.
            Field field = ThreadPoolTaskRunner.class.getDeclaredField("executor");
            field.setAccessible(true);
            Object runner = ThreadPoolTaskRunner.getInstance();
            if (!(field.get(runner) instanceof TrackingExecutor)) {
                field.set(runner, new TrackingExecutor());
            }
            return (TrackingExecutor) field.get(runner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Tasks are counted from the start of each test.
     */
    @Before
    public void trackTasks() {
        executor();
    }

    /**
     * The helper is one per process: close it and drop it so the next test gets a fresh database.
     */
    @After
    public void closeDatabase() throws Exception {
        // Settling first means no task is still writing when the helper closes.
        settle();
        DatabaseHelper.getInstance(app()).close();
        // Nulling the cached instance makes the next getInstance build a new helper.
        Field field = DatabaseHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
