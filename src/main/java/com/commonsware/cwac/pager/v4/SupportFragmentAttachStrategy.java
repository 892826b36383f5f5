/*
 * Support-library counterpart of the framework attach strategy: each callback forwards the support
 * fragment to the caller's transaction, so the change applies only when that transaction commits,
 * with no API-level annotation.
 */
package com.commonsware.cwac.pager.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * FragmentAttachListener that attaches and detaches support Fragments
 * through the given transaction
 */
final class SupportFragmentAttachStrategy implements ArrayPagerAdapter.FragmentAttachListener {

  @Override
  public void attachFragment(Fragment fragment,
                             FragmentTransaction trans) {
    trans.attach(fragment);
  }

  @Override
  public void detachFragment(Fragment fragment,
                             FragmentTransaction trans) {
    trans.detach(fragment);
  }
}
