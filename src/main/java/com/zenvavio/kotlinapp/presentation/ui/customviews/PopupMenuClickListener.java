package com.zenvavio.kotlinapp.presentation.ui.customviews;

import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import com.zenvavio.quickfin.ResourceIds;
import com.kodelous.quickfin.R;

/**
 * Opens the transaction item's popup menu. The host view also handles the menu item clicks.
 */
final class PopupMenuClickListener implements View.OnClickListener {

    final IndividualTransactionItemView host;

    @Override
    public final void onClick(View view) {

        // The lookup searches only the host's view tree. It throws ClassCastException if
        // button_menu is not an ImageButton, and the popup gets a null anchor if no such view
        // exists.
        ImageButton anchor = (ImageButton) host.findViewById(ResourceIds.Ids.button_menu);
        PopupMenu popup = new PopupMenu(host.getContext(), anchor);

        // The host handles the menu's clicks. The listener is set before show so no click is missed.
        popup.setOnMenuItemClickListener(host);

        popup.inflate(R.menu.menu_transaction_item);

        // A new popup is built on every click, so no menu state carries over between clicks.
        popup.show();
    }

    PopupMenuClickListener(IndividualTransactionItemView host) {
        this.host = host;
    }
}
