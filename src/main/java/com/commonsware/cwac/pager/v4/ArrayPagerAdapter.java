package com.commonsware.cwac.pager.v4;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * Support-library twin of the pager's page types: only the page entry and the attach listener,
 * which this package's creator and attach strategy use.
 */
public abstract class ArrayPagerAdapter {

  /**
   * Same contract as the framework listener, typed for support-library fragments and transactions.
   */
  interface FragmentAttachListener {
    void attachFragment(Fragment fragment, FragmentTransaction trans);

    void detachFragment(Fragment fragment, FragmentTransaction trans);
  }

  /**
   * The same saved page as the framework adapter's, rebuilt through this package's creator.
   */
  public static class PageEntry extends com.commonsware.cwac.pager.ArrayPagerAdapter.PageEntry {

    /**
     * Hides the parent's CREATOR, so parcels of this class are rebuilt through this package's
     * creator.
     */
    public static final Parcelable.Creator CREATOR = new SupportPageEntryCreator();

    PageEntry(Parcel in) {
      super(in);
    }
  }
}
