/*
 * Supplies three assignment-list tabs (history, due and upcoming) to a ViewPager, taking tab
 * titles from values. It does its own fragment bookkeeping: instantiateItem finds or adds
 * fragments by a position-based tag within one shared transaction, destroyItem removes nothing,
 * and finishUpdate commits and runs that transaction at once. setPrimaryItem tracks the visible
 * tab and switches menu visibility and user-visible hints. The tags let refreshAllTabs and
 * removeAllTabFragments reach the live fragments later.
 */
package com.lantetec.app.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.lantetec.app.fragments.ListDueAssignmentsFragment;
import com.lantetec.app.fragments.ListHistoryAssignmentsFragment;
import com.lantetec.app.fragments.ListUpcomingAssignmentsFragment;

import java.util.ArrayList;

public class MyAssignmentsTabsAdapter extends FragmentPagerAdapter {

    public static final int HISTORY_ASSIGNMENTS_INDEX = 0;
    public static final int DUE_ASSIGNMENTS_INDEX = 1;
    public static final int UPCOMING_ASSIGNMENTS_INDEX = 2;
    private FragmentManager fragmentManager;
    /**
     * Opened lazily by instantiateItem or destroyItem and shared until finishUpdate commits it and
     * sets it back to null.
     */
    private FragmentTransaction fragmentTransaction;

    private ArrayList<String> values;
    /**
     * -1 until setPrimaryItem first runs, which is also what getCurrentIndex returns before then.
     */
    private int primaryItemIndex = -1;

    public MyAssignmentsTabsAdapter(FragmentManager fm, ArrayList<String> values) {
        super(fm);
        fragmentManager = fm;
        this.values = values;
    }

    @Override
    public int getCount() {
        return this.values.size();
    }

    @Override
    public Fragment getItem(int index){

        // An index outside the three constants returns null.
        Fragment fragment = null;
        switch (index) {
            case HISTORY_ASSIGNMENTS_INDEX:
                fragment = new ListHistoryAssignmentsFragment();
                break;
            case DUE_ASSIGNMENTS_INDEX:
                fragment = new ListDueAssignmentsFragment();
                break;
            case UPCOMING_ASSIGNMENTS_INDEX:
                fragment = new ListUpcomingAssignmentsFragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.values.get(position);
    }

    // Custom instantiation
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }

        String fragmentTag = generateFragmentTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);

        // A fragment that is detached or being removed counts as absent, so a new one is added
        // under the same tag.
        if (fragment == null || fragment.isDetached() || fragment.isRemoving()) {
            fragment = this.getItem(position);
            fragmentTransaction.add(container.getId(), fragment, fragmentTag);
        }

        // Pages created away from the current tab start with their menu and visible hint off.
        if (position != primaryItemIndex) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        // Acts only when the tab changes. The previous fragment is found by tag (none while the
        // index is -1) and hidden before the new one is shown.
        if (position != primaryItemIndex) {
            Fragment fragment = getItemByIndex(primaryItemIndex);

            if (fragment != null) {
                fragment.setMenuVisibility(false);
                fragment.setUserVisibleHint(false);
            }

            Fragment selectedFragment = (Fragment) object;

            if (selectedFragment != null) {
                selectedFragment.setMenuVisibility(true);
                selectedFragment.setUserVisibleHint(true);
            }
            primaryItemIndex = position;
        }
    }

    /**
     * Fragments are never removed or detached here, so they stay in the manager when their page is
     * scrolled away.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (fragmentTransaction != null) {
            // commitAllowingStateLoss does not throw if state was already saved. Executing at once
            // makes the added fragments visible to findFragmentByTag right away.
            fragmentTransaction.commitAllowingStateLoss();
            fragmentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    private String generateFragmentTag(int position) {
        // For example, position 1 gives "fragment:page1". instantiateItem and every later lookup
        // use this same tag.
        return "fragment:page" + position;
    }

    private Fragment getItemByIndex(int index) {
        String fragmentTag = generateFragmentTag(index);
        return fragmentManager.findFragmentByTag(fragmentTag);
    }

    private void refreshData(Fragment fragment, int position) {
        if (fragment == null || !fragment.isAdded() || fragment.isDetached()
                || fragment.isRemoving()) return;

        // Each cast relies on getItem putting that fragment class at that position. Fragments that
        // are not attached and active are skipped.
        switch (position) {
            case HISTORY_ASSIGNMENTS_INDEX:
                ((ListHistoryAssignmentsFragment) fragment).refreshData();
                break;
            case DUE_ASSIGNMENTS_INDEX:
                ((ListDueAssignmentsFragment) fragment).refreshData();
                break;
            case UPCOMING_ASSIGNMENTS_INDEX:
                ((ListUpcomingAssignmentsFragment) fragment).refreshData();
                break;
        }
    }

    public int getCurrentIndex() {
        return primaryItemIndex;
    }

    public void refreshAllTabs() {
        for (int i = 0; i < values.size(); i++) {
            Fragment fragment = getItemByIndex(i);
            refreshData(fragment, i);
        }
    }

    /**
     * Uses its own transaction, separate from the shared one, and commits it without waiting for
     * it to run.
     */
    public void removeAllTabFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < values.size(); i++) {
            Fragment fragment = getItemByIndex(i);

            if (fragment != null && fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
