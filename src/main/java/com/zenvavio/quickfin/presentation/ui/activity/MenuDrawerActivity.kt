/*
 * An open base activity that wraps a subclass's layout in a navigation drawer holding a wallet
 * list, with a toolbar showing the default wallet's name and balance. onCreate creates the wallet
 * adapter and a WalletListPresenter. The overridden setContentView, called by subclasses, builds
 * the drawer, toolbar and toggle and puts the subclass layout inside. onResume then loads wallets
 * and refreshes the toolbar. Drawer events and toolbar menu clicks are forwarded to the
 * ActionBarDrawerToggle, and wallet actions from the adapter open, edit or delete a wallet.
 */
package com.zenvavio.quickfin.presentation.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zenvavio.quickfin.domain.model.Wallet
import com.kodelous.quickfin.R
import unnamed.CurrencyFormats
import unnamed.MainThreadExecutor
import unnamed.ThreadPoolTaskRunner
import unnamed.WalletAdapter
import unnamed.WalletListPresenter
import unnamed.WalletRepositoryImpl
import unnamed.WalletView

open class MenuDrawerActivity : AppCompatActivity(), DrawerLayout.DrawerListener, WalletView.WalletActions {
    private var drawerList: RecyclerView? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Assigned only in setContentView, so subclasses can use it only after that call.
     */
    protected var toolbar: Toolbar? = null
        private set
    private var walletAdapter: WalletAdapter? = null
    /**
     * Assigned once in onCreate; readable from outside but only set here.
     */
    var presenter: WalletView? = null
        private set
    /**
     * Replaced by a new repository on every onResume and null before the first resume.
     */
    private var walletStore: WalletRepositoryImpl? = null
    private var currentWallet: Wallet? = null

    /**
     * Returns null if called before onResume.
     */
    fun getWalletStore(): WalletRepositoryImpl? {
        return walletStore
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must exist before a subclass calls setContentView, because that call attaches this
        // adapter to the drawer list; a subclass that calls super.onCreate first meets this.
        walletAdapter = WalletAdapter(this, this)
        presenter = WalletListPresenter(ThreadPoolTaskRunner.getInstance(),
                MainThreadExecutor.getInstance(),
                this,
                WalletRepositoryImpl(this))

    }

    protected override fun onResume() {
        super.onResume()
        // The wallet list comes back through showWallets, which fills the drawer adapter.
        presenter!!.loadWallets()
        walletStore = WalletRepositoryImpl(this)

        // The default wallet's balance is recalculated before display so the subtitle shows
        // current data. The !! calls require a default wallet to exist and setContentView to have
        // created the toolbar.
        currentWallet = walletStore!!.getDefaultWallet()
        walletStore!!.recalculateBalance(currentWallet!!)
        toolbar!!.title = currentWallet!!.name
        val format = CurrencyFormats.getCurrencyFormat(this)
        toolbar!!.subtitle = format.format(currentWallet!!.balance)
    }

    protected override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Makes the toggle icon match the drawer's restored open or closed state; drawerToggle
        // exists only if setContentView ran during onCreate.
        drawerToggle!!.syncState()
    }

    override
    public fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle!!.onConfigurationChanged(newConfig)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes the navigation button click to open or close the drawer; other items
        // fall through to the default handling.
        if (drawerToggle!!.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override
    public fun setContentView(layoutResID: Int) {
        // The layout is first set as content, then the drawer root is built, the same layout is
        // inflated into the root's content frame, and at the end the root replaces it as the
        // activity content.
        super.setContentView(layoutResID)
        // Inflated without a parent; the root is attached only by the final setContentView call.
        val rootView = layoutInflater.inflate(R.layout.activity_menu_drawer, null)
        val root = rootView as LinearLayout
        val content = root.findViewById<View>(R.id.content) as FrameLayout
        val drawer = root.findViewById<View>(R.id.drawer_layout) as DrawerLayout
        drawerList = root.findViewById<View>(R.id.drawer) as RecyclerView
        drawerList!!.layoutManager = LinearLayoutManager(this)
        drawerList!!.adapter = walletAdapter

        toolbar = root.findViewById<View>(R.id.toolbar) as Toolbar
        // Ties the toolbar's navigation button to the drawer; the two strings are the
        // accessibility descriptions for the open and closed states.
        drawerToggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close)
        // The activity registers itself and forwards every drawer callback to the toggle in the
        // methods below.
        drawer.addDrawerListener(this)
        layoutInflater.inflate(layoutResID, content, true)
        // The app name shows only until onResume replaces it with the wallet name.
        toolbar!!.title = getString(R.string.app_name)
        val btnCreateWallet = root.findViewById<View>(R.id.btn_create_wallet) as Button
        btnCreateWallet.setOnClickListener(MenuDrawerAddWalletListener(this))
        super.setContentView(root)
    }

    public override fun onDrawerClosed(drawerView: View?) {
        drawerToggle!!.onDrawerClosed(drawerView)
    }

    public override fun onDrawerOpened(drawerView: View?) {
        drawerToggle!!.onDrawerOpened(drawerView)
    }

    public override fun onDrawerSlide(drawerView: View?, slideOffset: Float) {
        drawerToggle!!.onDrawerSlide(drawerView, slideOffset)
    }

    public override fun onDrawerStateChanged(newState: Int) {
        drawerToggle!!.onDrawerStateChanged(newState)
    }

    override
    public fun showWallets(wallets: List<Wallet>) {
        walletAdapter!!.setWallets(wallets)
    }

    override
    public fun openWallet(wallet: Wallet?) {
        // Makes the chosen wallet the default through the presenter, then starts MainActivity and
        // finishes this activity so it does not stay on the back stack.
        presenter!!.setDefaultWallet(wallet)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override
    public fun editWallet(wallet: Wallet?) {
        val intent = Intent(this, EditWalletActivity::class.java)
        // The id is sent as a string under the key "id"; a null wallet throws here.
        intent.putExtra("id", wallet!!.id.toString())
        startActivity(intent)
    }

    override
    public fun deleteWallet(wallet: Wallet?) {
        // A single listener object receives both the yes and no button clicks; this method only
        // shows the question.
        val listener = MenuDrawerDeleteConfirmListener(this, wallet!!)
        AlertDialog.Builder(this).setMessage(getString(R.string.ask_delete_wallet))
                .setPositiveButton(getString(android.R.string.yes), listener)
                .setNegativeButton(getString(android.R.string.no), listener).show()
    }
}
