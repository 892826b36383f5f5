/*
 * Tapping the date field opens a new date picker dialog each time, and the edit-transaction
 * activity is registered to receive the picked date.
 */
package com.zenvavio.quickfin.presentation.ui.activity;

import android.view.View;

import com.zenvavio.quickfin.presentation.ui.fragment.DatePickerFragment;

final class EditTransactionDatePickerListener implements View.OnClickListener {
  @Override public final void onClick(View view) {
    DatePickerFragment datePicker = new DatePickerFragment();
    // The activity receives the picked day in onDateSet, which updates selectedDate and the date
    // field.
    datePicker.setDateSetListener(activity);
    datePicker.show(activity.getFragmentManager(), "date_picker");
  }

  EditTransactionDatePickerListener(EditTransactionActivity activity) {
    this.activity = activity;
  }

  final EditTransactionActivity activity;
}
