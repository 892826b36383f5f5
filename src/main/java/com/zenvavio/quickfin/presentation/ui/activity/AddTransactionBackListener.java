/*
 * Click handler for the toolbar navigation button that hands the tap to the add-transaction
 * activity's own back handling.
 */
package com.zenvavio.quickfin.presentation.ui.activity;

import android.view.View;

final class AddTransactionBackListener implements View.OnClickListener {
  @Override public final void onClick(View view) {
    activity.onBackPressed();
  }

  AddTransactionBackListener(AddTransactionActivity activity) {
    this.activity = activity;
  }

  final AddTransactionActivity activity;
}
