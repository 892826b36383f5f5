/*
 * Click handler on the dashboard that opens the category screen with an explicit intent, without
 * finishing the dashboard.
 */
package com.zenvavio.quickfin.presentation.ui.activity;

import android.content.Intent;
import android.view.View;

final class DashboardAddCategoryListener implements View.OnClickListener {
  @Override public final void onClick(View v) {
    Intent intent = new Intent(activity, CategoryActivity.class);
    activity.startActivity(intent);
  }

  DashboardAddCategoryListener(DashboardActivity activity) {
    this.activity = activity;
  }

  final DashboardActivity activity;
}
