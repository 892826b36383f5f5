/*
 * Serves as SimplePageDescriptor.CREATOR, rebuilding descriptors through the package-private
 * Parcel constructor, which reads the title and then the fragment name, the same order
 * writeToParcel writes them.
 */
package com.commonsware.cwac.pager;

import android.os.Parcel;
import android.os.Parcelable;

final class SimplePageDescriptorCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel in) {
    return createSimplePageDescriptor(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newSimplePageDescriptorArray(size);
  }

  public SimplePageDescriptor createSimplePageDescriptor(Parcel in) {
    return new SimplePageDescriptor(in);
  }

  public SimplePageDescriptor[] newSimplePageDescriptorArray(int size) {
    return new SimplePageDescriptor[size];
  }
}
