package com.zenvavio.quickfin.presentation.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenvavio.quickfin.domain.model.Wallet;

final class MenuDrawerDeleteConfirmListener implements DialogInterface.OnClickListener {
  @Override public final void onClick(DialogInterface dialog, int which) {
    switch (which) {
      // Only the positive button deletes. It removes the wallet the row menu was opened on, then
      // restarts MainActivity so the user goes to the dashboard or to wallet creation.
      case DialogInterface.BUTTON_POSITIVE:
        activity.getWalletStore().deleteWallet(wallet);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        break;
      default:
        break;
    }
  }

  MenuDrawerDeleteConfirmListener(MenuDrawerActivity activity, Wallet wallet) {
    this.activity = activity;
    this.wallet = wallet;
  }

  final MenuDrawerActivity activity;
  final Wallet wallet;
}
