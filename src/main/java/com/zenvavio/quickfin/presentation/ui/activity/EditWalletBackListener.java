/*
 * Click handler for the toolbar navigation button that hands the tap to the edit-wallet activity's
 * back handling.
 */
package com.zenvavio.quickfin.presentation.ui.activity;

import android.view.View;

final class EditWalletBackListener implements View.OnClickListener {
  @Override public final void onClick(View view) {
    activity.onBackPressed();
  }

  EditWalletBackListener(EditWalletActivity activity) {
    this.activity = activity;
  }

  final EditWalletActivity activity;
}
