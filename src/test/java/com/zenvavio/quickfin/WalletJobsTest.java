/*
 * Drives the wallet screens under Robolectric to check adding, switching, editing and deleting
 * wallets from start to finish. Each test seeds data or clicks menu items and rows, then calls
 * settle() before any check that needs background work to have finished. Results are read back by
 * id through a fresh WalletRepositoryImpl and the DAO counts. Reopening MainActivity after a
 * change shows which wallet the dashboard now treats as active, through its action bar title.
 */
package com.zenvavio.quickfin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.kodelous.quickfin.R;
import com.zenvavio.quickfin.domain.model.Wallet;
import com.zenvavio.quickfin.presentation.ui.activity.AddWalletActivity;
import com.zenvavio.quickfin.presentation.ui.activity.DashboardActivity;
import com.zenvavio.quickfin.presentation.ui.activity.EditWalletActivity;
import com.zenvavio.quickfin.presentation.ui.activity.MainActivity;
import com.zenvavio.quickfin.storage.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import unnamed.WalletAdapter;
import unnamed.WalletRepositoryImpl;

/**
 * Jobs 2, 9, 10 and 11: add, switch, edit and delete wallets.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppTestSupport {

    /**
     * The list is laid out before it is returned, so its rows can be read with getChildAt and
     * clicked.
     */
    private static RecyclerView drawerList(DashboardActivity dashboard) {
        RecyclerView list = dashboard.findViewById(R.id.drawer);
        layout(list);
        return list;
    }

    /**
     * Reads the wallet again by id so assertions see the stored state, not the object captured
     * when the wallet was added.
     */
    private static Wallet stored(Wallet wallet) {
        return new WalletRepositoryImpl(app()).getWallet(wallet.getId());
    }

    @Test
    public void addsTheFirstWalletAsTheActiveOne() {
        // No wallet exists yet, so the test expects MainActivity to lead straight to
        // AddWalletActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddWalletActivity add = follow(main, AddWalletActivity.class);

        ((EditText) add.findViewById(R.id.input_wallet_name)).setText("Cash");
        // Saving with a name but no initial balance shows the create-error toast and leaves the
        // screen open.
        shadowOf(add).clickMenuItem(R.id.action_add_wallet);
        assertEquals(add.getString(R.string.wallet_create_error), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.input_wallet_initial_balance)).setText(".");
        shadowOf(add).clickMenuItem(R.id.action_add_wallet);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.input_wallet_initial_balance)).setText("250");
        shadowOf(add).clickMenuItem(R.id.action_add_wallet);
        // Waits for the save to complete before the activity and the database are checked.
        settle();
        assertTrue(add.isFinishing());
        // getDefaultWallet returns the wallet now named Cash, so the first wallet added ends up as
        // the default one.
        Wallet wallet = new WalletRepositoryImpl(app()).getDefaultWallet();
        assertEquals("Cash", wallet.getName());
        assertEquals(new BigDecimal("250"), wallet.getInitialBalance());

        DashboardActivity dashboard = follow(follow(add, MainActivity.class), DashboardActivity.class);
        assertEquals("Cash", dashboard.getSupportActionBar().getTitle());
        // The create-wallet button on the dashboard must open a further AddWalletActivity.
        dashboard.findViewById(R.id.btn_create_wallet).performClick();
        follow(dashboard, AddWalletActivity.class);
    }

    @Test
    public void tappingAWalletInTheDrawerMakesItActive() {
        Wallet cash = addWallet("Cash", "10", true);
        Wallet bank = addWallet("Bank", "20", false);
        DashboardActivity dashboard = openDashboard();
        RecyclerView wallets = drawerList(dashboard);
        assertEquals(2, wallets.getChildCount());
        View first = wallets.getChildAt(0);
        ((WalletAdapter) wallets.getAdapter()).onBindViewHolder(wallets.getChildViewHolder(first), 1);
        assertEquals(View.GONE, first.findViewById(R.id.section_wallet).getVisibility());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) first.getBackground()).getColor());

        // Clicking the second row, Bank, must switch the active flag in storage from Cash to Bank.
        wallets.getChildAt(1).performClick();

        assertTrue(stored(bank).isActive());
        assertFalse(stored(cash).isActive());
        DashboardActivity reopened = follow(follow(dashboard, MainActivity.class), DashboardActivity.class);
        assertEquals("Bank", reopened.getSupportActionBar().getTitle());
    }

    @Test
    public void editsAWalletFromItsRowMenu() {
        Wallet cash = addWallet("Cash", "10", true);
        DashboardActivity dashboard = openDashboard();
        // Opens the only row's overflow menu and picks edit, which must start EditWalletActivity
        // filled with the stored values.
        pickFromRowMenu(drawerList(dashboard).getChildAt(0).findViewById(R.id.button_wallet_menu), R.id.item_edit);
        EditWalletActivity edit = follow(dashboard, EditWalletActivity.class);
        EditText name = edit.findViewById(R.id.input_wallet_name);
        EditText initial = edit.findViewById(R.id.input_wallet_initial_balance);
        assertEquals("Cash", name.getText().toString());
        assertEquals("10", initial.getText().toString());

        // An empty balance is rejected, and so is "12,5" with a comma as the decimal mark; each
        // rejection adds one toast.
        initial.setText("");
        shadowOf(edit).clickMenuItem(R.id.action_add_wallet);
        assertEquals(edit.getString(R.string.wallet_create_error), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        initial.setText("12,5");
        shadowOf(edit).clickMenuItem(R.id.action_add_wallet);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(edit.isFinishing());

        name.setText("Pocket");
        initial.setText("15.5");
        shadowOf(edit).clickMenuItem(R.id.action_add_wallet);
        settle();
        assertTrue(edit.isFinishing());
        assertEquals("Pocket", stored(cash).getName());
        // BigDecimal.equals also compares scale, so the stored balance must keep the form 15.5.
        assertEquals(new BigDecimal("15.5"), stored(cash).getInitialBalance());
    }

    @Test
    public void deletingTheActiveWalletRemovesItsTransactions() {
        // Both transactions are added while Cash is the only, active wallet.
        Wallet cash = addWallet("Cash", "10", true);
        addTransaction(RENT, "3", "fee", thisMonth(1, 8));
        addTransaction(SALARY, "7", "tip", thisMonth(1, 9));
        Wallet bank = addWallet("Bank", "20", false);
        DashboardActivity dashboard = openDashboard();

        // Row 0 is Cash, so this deletes the active wallet after the confirm dialog.
        pickFromRowMenu(drawerList(dashboard).getChildAt(0).findViewById(R.id.button_wallet_menu), R.id.item_delete);
        confirmLatestDialog();

        List<Wallet> left = new WalletRepositoryImpl(app()).getWallets();
        assertEquals(1, left.size());
        assertEquals(bank.getId(), left.get(0).getId());
        // Bank, the one wallet left, must now be active, and the expense and income tables must be
        // empty.
        assertTrue(left.get(0).isActive());
        assertEquals(0, DatabaseHelper.getInstance(app()).getExpenseDao().countOf());
        assertEquals(0, DatabaseHelper.getInstance(app()).getIncomeDao().countOf());
        DashboardActivity reopened = follow(follow(dashboard, MainActivity.class), DashboardActivity.class);
        assertEquals("Bank", reopened.getSupportActionBar().getTitle());

        // Deleting the last wallet leaves none, so MainActivity must send the user back to
        // AddWalletActivity.
        pickFromRowMenu(drawerList(reopened).getChildAt(0).findViewById(R.id.button_wallet_menu), R.id.item_delete);
        confirmLatestDialog();
        assertEquals(0, new WalletRepositoryImpl(app()).getWallets().size());
        follow(follow(reopened, MainActivity.class), AddWalletActivity.class);
    }

    @Test
    public void deletingAnotherWalletKeepsTheActiveOne() {
        Wallet bank = addWallet("Bank", "20", false);
        Wallet cash = addWallet("Cash", "10", true);
        addTransaction(RENT, "3", "fee", thisMonth(1, 8));
        Wallet card = addWallet("Card", "5", false);
        DashboardActivity dashboard = openDashboard();

        // Row 2 is Card, the third wallet added and not the active one.
        pickFromRowMenu(drawerList(dashboard).getChildAt(2).findViewById(R.id.button_wallet_menu), R.id.item_delete);
        confirmLatestDialog();

        List<Wallet> left = new WalletRepositoryImpl(app()).getWallets();
        assertEquals(2, left.size());
        assertFalse(left.stream().anyMatch(wallet -> wallet.getId().equals(card.getId())));
        assertTrue(stored(cash).isActive());
        assertFalse(stored(bank).isActive());
        // The expense recorded while Cash was active must survive the deletion of Card.
        assertEquals(1, DatabaseHelper.getInstance(app()).getExpenseDao().countOf());
    }
}
