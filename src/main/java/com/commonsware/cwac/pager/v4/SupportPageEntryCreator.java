/*
 * Rebuilds the v4 adapter's PageEntry objects from a Parcel. The raw Creator methods forward to
 * typed helpers, so callers in this package get PageEntry results without casts.
 */
package com.commonsware.cwac.pager.v4;

import android.os.Parcel;
import android.os.Parcelable;

final class SupportPageEntryCreator implements Parcelable.Creator {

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
    return new ArrayPagerAdapter.PageEntry[size];
  }
}
