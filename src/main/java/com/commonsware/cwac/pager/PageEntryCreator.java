/*
 * Rebuilds ArrayPagerAdapter.PageEntry objects from a Parcel. The raw Creator methods forward to
 * typed helpers, so the entry's Parcel constructor must read fields in their written order.
 */
package com.commonsware.cwac.pager;

import android.os.Parcel;
import android.os.Parcelable;

final class PageEntryCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel in) {
    return createPageEntry(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newPageEntryArray(size);
  }

  public ArrayPagerAdapter.PageEntry createPageEntry(Parcel in) {
    return new ArrayPagerAdapter.PageEntry(in);
  }

  public ArrayPagerAdapter.PageEntry[] newPageEntryArray(int size) {
    // Every slot of the returned array starts out null.
    return new ArrayPagerAdapter.PageEntry[size];
  }
}
