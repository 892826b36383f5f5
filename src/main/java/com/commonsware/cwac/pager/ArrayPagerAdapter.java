package com.commonsware.cwac.pager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter over a list of PageDescriptors, one framework Fragment per page. Each fragment is
 * kept in the FragmentManager under its descriptor's fragment name, so a page that comes back is
 * re-attached rather than created again. Pages can be added at the end or inserted anywhere.
 */
public abstract class ArrayPagerAdapter extends PagerAdapter {

  private static final String KEY_ENTRIES = "entries";

  private final FragmentManager fragmentManager;
  /**
   * Every attach and detach of an existing fragment goes through this strategy; the adapter itself
   * only adds new fragments and commits.
   */
  private final FragmentAttachListener attachStrategy = new FragmentAttachStrategy();
  private ArrayList<PageEntry> entries = new ArrayList<>();
  /**
   * One transaction collects all adds, attaches and detaches of an update pass; finishUpdate
   * commits it and sets it back to null.
   */
  private FragmentTransaction transaction;

  /**
   * The descriptors are copied into entries, so later changes to the given list do not reach the
   * adapter.
   */
  public ArrayPagerAdapter(FragmentManager fragmentManager, List<PageDescriptor> descriptors) {
    this.fragmentManager = fragmentManager;
    for (PageDescriptor descriptor : descriptors) {
      entries.add(new PageEntry(descriptor));
    }
  }

  /**
   * Builds the fragment for a page that the FragmentManager does not hold yet.
   */
  protected abstract Fragment createFragment(PageDescriptor descriptor);

  public PageDescriptor getPageDescriptor(int position) {
    return entries.get(position).descriptor;
  }

  public void addPage(PageDescriptor descriptor) {
    entries.add(new PageEntry(descriptor));
    notifyDataSetChanged();
  }

  public void insertPage(PageDescriptor descriptor, int position) {
    // Position may be 0 through getCount(); any other value throws IndexOutOfBoundsException.
    // Pages from that position on move up by one.
    entries.add(position, new PageEntry(descriptor));
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return entries.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Opened lazily, so a pass that touches no page commits nothing.
    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    PageDescriptor descriptor = getPageDescriptor(position);
    // The fragment name is the tag, so names must be unique among pages; with a duplicate name,
    // two pages would share one fragment.
    Fragment fragment = fragmentManager.findFragmentByTag(descriptor.getFragmentName());
    if (fragment == null) {
      fragment = createFragment(descriptor);
      // The container must have an id, because the fragment is added into it by that id.
      transaction.add(container.getId(), fragment, descriptor.getFragmentName());
    } else {
      attachStrategy.attachFragment(fragment, transaction);
    }
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    attachStrategy.detachFragment((Fragment) object, transaction);
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (transaction != null) {
      transaction.commitAllowingStateLoss();
      transaction = null;
      // Running the commit now gives fragments added in this pass their views before
      // isViewFromObject compares them.
      fragmentManager.executePendingTransactions();
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((Fragment) object).getView() == view;
  }

  /**
   * A page keeps its fragment after pages are inserted before it; only its position moves.
   */
  @Override
  public int getItemPosition(Object object) {
    String tag = ((Fragment) object).getTag();
    for (int i = 0; i < entries.size(); i++) {
      // The first matching name wins. A fragment whose page is gone gets POSITION_NONE, and the
      // pager then destroys it.
      if (entries.get(i).descriptor.getFragmentName().equals(tag)) {
        return i;
      }
    }
    return POSITION_NONE;
  }

  @Override
  public Parcelable saveState() {
    Bundle state = new Bundle();
    // Only the descriptors are saved, as PageEntry parcels; the fragments themselves stay with the
    // FragmentManager.
    state.putParcelableArrayList(KEY_ENTRIES, entries);
    return state;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
    // Any other kind of state is ignored, and the current entries stay.
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      bundle.setClassLoader(getClass().getClassLoader());
      entries = bundle.getParcelableArrayList(KEY_ENTRIES);
      notifyDataSetChanged();
    }
  }

  /**
   * Attaches and detaches page fragments within the adapter's transaction.
   */
  interface FragmentAttachListener {
    void attachFragment(Fragment fragment, FragmentTransaction trans);

    void detachFragment(Fragment fragment, FragmentTransaction trans);
  }

  /**
   * One page of the adapter, saved with the pager's state.
   */
  public static class PageEntry implements Parcelable {

    public static final Parcelable.Creator CREATOR = new PageEntryCreator();
    private final PageDescriptor descriptor;

    PageEntry(PageDescriptor descriptor) {
      this.descriptor = descriptor;
    }

    protected PageEntry(Parcel in) {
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
