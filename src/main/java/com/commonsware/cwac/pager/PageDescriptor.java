package com.commonsware.cwac.pager;

import android.os.Parcelable;

/**
 * Interface between things like ArrayPagerAdapter and whatever
 * they are adapting.
 */
public interface PageDescriptor extends Parcelable {
  /**
   * Name of the Fragment to be displayed
   * for this page.
   *
   * @return name of the fragment to be shown
   */
  String getFragmentName();

  /**
   * Title of the page
   *
   * @return title (may be null)
   */
  String getTitle();
}
