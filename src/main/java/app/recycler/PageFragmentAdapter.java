/*
 * Pages a ViewPager2 through a caller-supplied fragment list, returning the fragment at each index
 * and using the list's size as the page count.
 */
package app.recycler;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui2.BindingActivity;

import java.util.ArrayList;

public final class PageFragmentAdapter extends FragmentStateAdapter {
	public PageFragmentAdapter(BindingActivity activity, ArrayList<Fragment> fragments) {
		super(activity);
		// The list is kept by reference, so both methods read whatever the caller later puts in
		// it.
		this.fragments = fragments;
	}

	@Override public final Fragment createFragment(int index) {
		return (Fragment) fragments.get(index);
	}

	@Override public final int getItemCount() {
		return fragments.size();
	}

	public final ArrayList<Fragment> fragments;
}
