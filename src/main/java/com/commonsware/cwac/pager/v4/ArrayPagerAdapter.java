package com.commonsware.cwac.pager.v4;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.commonsware.cwac.pager.PageDescriptor;

/**
 * Support-library twin of the pager's page types: only the page entry and the attach listener,
 * which this package's creator and attach strategy use.
 */
public abstract class ArrayPagerAdapter {

  interface FragmentAttachListener {
    void attachFragment(Fragment fragment, FragmentTransaction trans);

    void detachFragment(Fragment fragment, FragmentTransaction trans);
  }

  public static class PageEntry implements Parcelable {

    public static final Parcelable.Creator CREATOR = new SupportPageEntryCreator();
    private final PageDescriptor descriptor;

    PageEntry(Parcel in) {
      descriptor = in.readParcelable(PageDescriptor.class.getClassLoader());
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(descriptor, flags);
    }
  }
}
