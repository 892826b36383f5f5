/*
 * Implements the adapter's attach listener for framework fragments by passing each fragment to the
 * caller's transaction, so the attach or detach takes effect only when that transaction commits.
 */
package com.commonsware.cwac.pager;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * FragmentAttachListener that attaches and detaches Fragments
 * through the given transaction
 */
final class FragmentAttachStrategy implements ArrayPagerAdapter.FragmentAttachListener {

  @Override
  @TargetApi(13)
  public void attachFragment(Fragment fragment,
                             FragmentTransaction trans) {
    // FragmentTransaction.attach and detach need API level 13, which the annotation records.
    trans.attach(fragment);
  }

  @Override
  @TargetApi(13)
  public void detachFragment(Fragment fragment,
                             FragmentTransaction trans) {
    trans.detach(fragment);
  }
}
