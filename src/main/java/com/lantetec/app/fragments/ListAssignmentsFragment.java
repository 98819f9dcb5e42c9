/*
 * Sets up a ViewPager backed by MyAssignmentsTabsAdapter with titles from a string array, and
 * links a TabLayout to it so the tabs follow the pages. The child fragment manager keeps the tab
 * fragments owned by this fragment.
 */
package com.lantetec.app.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantetec.app.R;
import com.lantetec.app.adapters.MyAssignmentsTabsAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The selected class's assignments in three tabs, History, Due and Upcoming, opening on Due.
 */
public class ListAssignmentsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_assignments, container, false);

        // The titles are in the order of the adapter's *_INDEX constants.
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.assignments_tabs)));
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.assignments_pager);
        // The limit equals the tab count, so with three tabs every page stays alive once built and
        // switching tabs does not rebuild it.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new MyAssignmentsTabsAdapter(getChildFragmentManager(), titles));
        // Opens on Due instead of the first tab.
        viewPager.setCurrentItem(MyAssignmentsTabsAdapter.DUE_ASSIGNMENTS_INDEX);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.assignments_tabs);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
