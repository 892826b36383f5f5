package com.zenvavio.quickfin.presentation.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class MenuDrawerDeleteConfirmListener implements DialogInterface.OnClickListener {
  @Override public final void onClick(DialogInterface dialog, int which) {
    switch (which) {
      // Only the positive button deletes. It removes the current default wallet, then restarts
      // MainActivity so the user goes to the dashboard or to wallet creation.
      case DialogInterface.BUTTON_POSITIVE:
        activity.getWalletStore()
            .deleteWallet(activity.getWalletStore().getDefaultWallet());
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        break;
      default:
        break;
    }
  }

  MenuDrawerDeleteConfirmListener(MenuDrawerActivity activity) {
    this.activity = activity;
  }

  final MenuDrawerActivity activity;
}
