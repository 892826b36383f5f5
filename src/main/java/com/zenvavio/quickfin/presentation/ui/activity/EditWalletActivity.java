/*
 * Screen that edits an existing wallet's name and initial balance in the add-wallet layout.
 * onCreate loads the wallet by its id extra, builds a presenter and fills both fields. The save
 * action checks the input, updates the wallet in place and asks the presenter to save it. It then
 * opens MainActivity and finishes right away, so the empty save callback plays no part.
 */
package com.zenvavio.quickfin.presentation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvavio.quickfin.domain.model.Wallet;
import com.kodelous.quickfin.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.UUID;

import unnamed.MainThreadExecutor;
import unnamed.EditWalletPresenter;
import unnamed.ThreadPoolTaskRunner;
import unnamed.WalletRepository;
import unnamed.WalletRepositoryImpl;
import unnamed.WalletSaver;

public final class EditWalletActivity extends AppCompatActivity implements WalletSaver.WalletSaveCallback {

  private WalletSaver walletEditor;
  private WalletRepository walletRepository;
  /**
   * Wallet loaded once in onCreate; the save action changes this object directly.
   */
  private Wallet wallet;
  private HashMap viewCache;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_wallet);

    Toolbar toolbar = (Toolbar) findCachedViewById(com.zenvavio.quickfin.R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
    toolbar.setTitle(getString(R.string.action_edit_wallet));
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new EditWalletBackListener(this));

    walletRepository = new WalletRepositoryImpl(this);
    // getExtras() must be non-null and "id" must hold a UUID string, or onCreate throws.
    wallet = walletRepository.getWallet(UUID.fromString(getIntent().getExtras().getString("id")));

    // The presenter gets its own WalletRepositoryImpl, separate from the one used for loading.
    walletEditor = new EditWalletPresenter(ThreadPoolTaskRunner.getInstance(),
        MainThreadExecutor.getInstance(), this, new WalletRepositoryImpl(this));

    ((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_wallet_name)).setText(wallet.getName());
    ((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_wallet_initial_balance))
        .setText(wallet.getInitialBalance().toString());
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_add_wallet, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_add_wallet:
        // The name is written into the wallet before validation, so an empty name is set on the
        // object even when the save is rejected.
        wallet.setName(((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_wallet_name)).getText().toString());
        // Both fields must be non-empty; for example, name "Cash" with balance "" shows the error
        // toast.
        if (wallet.getName().length() > 0
            && ((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_wallet_initial_balance)).getText().length() > 0) {
          // A balance that is not numeric shows the error and saves nothing.
          try {
            wallet.setInitialBalance(new BigDecimal(
                ((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_wallet_initial_balance)).getText().toString()));
          } catch (NumberFormatException e) {
            Toast.makeText(this, getString(R.string.wallet_create_error), Toast.LENGTH_LONG).show();
            // Leaving the switch here skips the save and the navigation but still reaches the
            // superclass call.
            break;
          }
          walletEditor.saveWallet(wallet);
          // Navigation happens right after the save is requested, not in onComplete.
          startActivity(new Intent(this, MainActivity.class));
          finish();
        } else {
          Toast.makeText(this, getString(R.string.wallet_create_error), Toast.LENGTH_LONG).show();
        }
        break;
      default:
        break;
    }

    // Every path, the save item included, ends here, so the result is whatever the superclass
    // returns.
    return super.onOptionsItemSelected(item);
  }

  /**
   * Left empty because this screen navigates away as soon as the save is requested.
   */
  @Override public void onComplete() {

  }

  // Looks a view up once and keeps it by id for later calls.
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<Integer, View>();
    }
    View view = (View) viewCache.get(id);
    if (null == view) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
}
