/*
 * Click handler for the toolbar navigation button that hands the tap to the settings activity's
 * back handling.
 */
package com.zenvavio.quickfin.presentation.ui.activity;

import android.view.View;

class SettingBackListener implements View.OnClickListener {
  @Override public void onClick(View view) {
    activity.onBackPressed();
  }

  SettingBackListener(SettingActivity activity) {
    this.activity = activity;
  }

  final SettingActivity activity;
}
