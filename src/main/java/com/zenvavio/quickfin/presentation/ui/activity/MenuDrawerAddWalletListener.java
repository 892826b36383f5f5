/*
 * Click handler in the menu drawer that opens the add-wallet screen with an explicit intent,
 * without finishing the drawer activity.
 */
package com.zenvavio.quickfin.presentation.ui.activity;

import android.content.Intent;
import android.view.View;

final class MenuDrawerAddWalletListener implements View.OnClickListener {
  @Override public final void onClick(View view) {
    Intent intent = new Intent(activity, AddWalletActivity.class);
    activity.startActivity(intent);
  }

  MenuDrawerAddWalletListener(MenuDrawerActivity activity) {
    this.activity = activity;
  }

  final MenuDrawerActivity activity;
}
