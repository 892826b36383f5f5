/*
 * Checks MainActivity's launch routing: with no wallet stored it starts AddWalletActivity, and
 * with an active wallet it starts DashboardActivity. Both tests then follow the started intent and
 * build the target screen.
 */
package com.zenvavio.quickfin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvavio.quickfin.presentation.ui.activity.AddWalletActivity;
import com.zenvavio.quickfin.presentation.ui.activity.DashboardActivity;
import com.zenvavio.quickfin.presentation.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import unnamed.WalletRepositoryImpl;
import com.zenvavio.quickfin.domain.model.Wallet;

/**
 * Job 1, and the README's start command: Robolectric creates the manifest's Application, then the
 * launcher activity, and this prints the screen it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest extends AppTestSupport {

    @Test
    public void freshInstallOpensAddWallet() {
        // This Application resolves to the class in this test's own package, which the manifest
        // names.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddWalletActivity opened = follow(main, AddWalletActivity.class);
        // Prints the opened screen's name to standard output.
        System.out.println("Screen opened: " + opened.getClass().getSimpleName());
        // MainActivity finishes after forwarding, so back does not return to it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void withAWalletOpensDashboard() {
        Wallet wallet = new Wallet("Cash", new BigDecimal("10"));
        wallet.setActive(true);
        // The wallet is stored before MainActivity is built, so its routing sees it.
        new WalletRepositoryImpl(RuntimeEnvironment.getApplication()).addWallet(wallet);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardActivity dashboard = follow(main, DashboardActivity.class);
        // The dashboard's title is the active wallet's name.
        assertEquals("Cash", dashboard.getSupportActionBar().getTitle());
    }
}
