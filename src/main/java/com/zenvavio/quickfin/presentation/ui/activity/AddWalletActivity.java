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

import com.kodelous.quickfin.R;

import java.math.BigDecimal;
import java.util.HashMap;

import unnamed.AddWalletPresenter;
import unnamed.MainThreadExecutor;
import unnamed.ThreadPoolTaskRunner;
import unnamed.UpdateWallet;
import unnamed.WalletRepositoryImpl;

public final class AddWalletActivity extends AppCompatActivity implements UpdateWallet.UpdateWalletCallback{

  private HashMap viewCache;
  private UpdateWallet presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_wallet);
    setSupportActionBar((Toolbar) findCachedViewById(com.zenvavio.quickfin.R.id.toolbar));
    ((Toolbar) findCachedViewById(com.zenvavio.quickfin.R.id.toolbar))
        .setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
    ((Toolbar) findCachedViewById(com.zenvavio.quickfin.R.id.toolbar))
        .setNavigationOnClickListener(new AddWalletBackListener(this));
    ((Toolbar) findCachedViewById(com.zenvavio.quickfin.R.id.toolbar)).setTitle(this.getString(R.string.action_add_wallet));
    // The presenter receives its own repository instance built on this activity's context.
    presenter = new AddWalletPresenter(ThreadPoolTaskRunner.getInstance(), MainThreadExecutor.getInstance(), this,
        new WalletRepositoryImpl(this));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_add_wallet, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    switch (itemId) {
      case R.id.action_add_wallet:
        String name = ((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_wallet_name)).getText().toString();
        String initialBalance =
            ((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_wallet_initial_balance)).getText().toString();
        // Both fields must be non-empty, and a balance that is not a number shows the same error.
        boolean isNameNotEmpty = name.length() > 0;
        boolean isInitialBalanceNotEmpty = initialBalance.length() > 0;
        if (isNameNotEmpty && isInitialBalanceNotEmpty) {
          try {
            presenter.update(name, new BigDecimal(initialBalance));
          } catch (NumberFormatException e) {
            Toast.makeText(this, this.getString(R.string.wallet_create_error), Toast.LENGTH_LONG).show();
            break;
          }
          // Opens MainActivity and closes this screen straight away, without waiting for
          // onComplete.
          startActivity(new Intent(this, MainActivity.class));
          finish();
        } else {
          Toast.makeText(this, this.getString(R.string.wallet_create_error), Toast.LENGTH_LONG)
              .show();
        }
        break;
      default:
    }
    // Passed to the superclass even after the save action is handled.
    return super.onOptionsItemSelected(item);
  }

  /**
   * Empty because navigation already happens in onOptionsItemSelected.
   */
  @Override public void onComplete() {
  }

  // Looks up a view by id once and keeps it for later calls.
  public View findCachedViewById(int i) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    // A null view from findViewById is cached too; the null check makes it look again each call.
    View view = (View) viewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      viewCache.put(i, view);
    }
    return view;
  }
}
