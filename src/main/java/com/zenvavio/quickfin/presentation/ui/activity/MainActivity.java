/*
 * Entry router that sets up currency formats once on create. On each resume it opens wallet
 * creation when no wallet exists and the dashboard otherwise, then finishes itself.
 */
package com.zenvavio.quickfin.presentation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import unnamed.CurrencyFormats;
import unnamed.WalletRepositoryImpl;

public final class MainActivity extends AppCompatActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CurrencyFormats.setup(this);
  }

  @Override protected void onResume() {
    super.onResume();
    WalletRepositoryImpl walletRepository = new WalletRepositoryImpl(this);
    if (walletRepository.getWallets().size() == 0) {
      startActivity(new Intent(this, AddWalletActivity.class));
    } else {
      startActivity(new Intent(this, DashboardActivity.class));
    }

    // Finishing means Back from the next screen does not return to this router.
    finish();
  }

}
