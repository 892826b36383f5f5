/*
 * Click handler for the toolbar close button that hands the tap to the edit-transaction activity's
 * back handling.
 */
package com.zenvavio.quickfin.presentation.ui.activity;

import android.view.View;

final class EditTransactionBackListener implements View.OnClickListener {
  @Override public final void onClick(View view) {
    activity.onBackPressed();
  }

  EditTransactionBackListener(EditTransactionActivity activity) {
    this.activity = activity;
  }

  final EditTransactionActivity activity;
}
