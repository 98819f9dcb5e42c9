/*
 * Connects the swipe-to-refresh gesture on the upcoming-assignments list to the fragment's
 * refreshData, which is called on every refresh.
 */
package com.lantetec.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class ListUpcomingAssignmentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ListUpcomingAssignmentsFragment fragment;

    ListUpcomingAssignmentsRefreshListener(ListUpcomingAssignmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData();
    }
}
