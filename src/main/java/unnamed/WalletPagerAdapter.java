/*
 * Pager adapter that makes one ItemListFragment per page descriptor and passes the descriptor's
 * title and fragment name to it as string arguments.
 */
package unnamed;

import android.app.FragmentManager;
import android.os.Bundle;

import com.commonsware.cwac.pager.ArrayPagerAdapter;
import com.commonsware.cwac.pager.PageDescriptor;
import com.zenvavio.quickfin.presentation.ui.fragment.ItemListFragment;

import java.util.List;

public final class WalletPagerAdapter extends ArrayPagerAdapter {

    /**
     * data is a raw List; each entry reaches createFragment as a PageDescriptor.
     */
    public WalletPagerAdapter(FragmentManager fragmentManager, List data) {
        super(fragmentManager, data);
    }

    /**
     * Page arguments: the descriptor's title becomes "date" and its fragment name "month"; ItemListFragment must
     * read those same keys.
     */
    protected ItemListFragment createFragment(PageDescriptor pageDescriptor) {
        String date = pageDescriptor.getTitle();
        String key = pageDescriptor.getFragmentName();
        ItemListFragment itemListFragment = new ItemListFragment();
        Bundle bund = new Bundle();
        bund.putString("date", date);
        bund.putString("month", key);
        // Arguments are set before the fragment is returned, so they are in place when it is
        // attached.
        itemListFragment.setArguments(bund);
        return itemListFragment;
    }
}
