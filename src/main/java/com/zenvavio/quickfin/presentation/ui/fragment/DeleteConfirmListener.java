package com.zenvavio.quickfin.presentation.ui.fragment;

import android.content.DialogInterface;

import java.util.UUID;

import unnamed.SummaryPresenter;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final ItemListFragment fragment;
    final UUID itemId;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                // The presenter is read from the fragment rather than held here, so the current one
                // is used when the button is pressed.
                SummaryPresenter presenter = fragment.getPresenter();
                // The item is handed to the presenter for deletion before the activity restarts, so
                // the list rebuilt after recreate reflects the change.
                presenter.deleteTransaction(itemId);
                (fragment.getActivity()).recreate();
                break;
            // Any other button, such as negative or neutral, leaves the item untouched.
            default:
                break;
        }
    }

    DeleteConfirmListener(ItemListFragment fragment, UUID itemId) {
        this.fragment = fragment;
        this.itemId = itemId;
    }
}
