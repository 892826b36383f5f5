package com.commonsware.cwac.pager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Simplified version of PageDescriptor interface, which can be used
 * by things like ArrayPagerAdapter.
 */
public class SimplePageDescriptor implements PageDescriptor {

  /**
   * Android finds this field by the exact name CREATOR when it rebuilds a descriptor from a
   * Parcel, so it must stay public, static and named as is.
   */
  public static final Parcelable.Creator<SimplePageDescriptor> CREATOR = new SimplePageDescriptorCreator();
  private String title = null;
  private String fragmentName = null;

  SimplePageDescriptor(Parcel in) {
    // Fields must be read in the same order writeToParcel writes them: title first, then
    // fragmentName. A mismatch swaps or corrupts the two values.
    title = in.readString();
    fragmentName = in.readString();
  }

  /**
   * @param title        Title of the page
   * @param fragmentName Name of the Fragment for this page
   */
  public SimplePageDescriptor(String title, String fragmentName) {
    this.title = title;
    this.fragmentName = fragmentName;
  }

  @Override
  public int describeContents() {
    // Zero means no special objects such as file descriptors are stored in this parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null title or fragmentName is written as a null string and read back as null.
    dest.writeString(title);
    dest.writeString(fragmentName);
  }

  @Override
  public String getFragmentName() {
    return fragmentName;
  }

  @Override
  public String getTitle() {
    return title;
  }
}
