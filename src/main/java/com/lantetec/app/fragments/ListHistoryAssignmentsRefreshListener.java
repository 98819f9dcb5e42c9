/*
 * Connects the swipe-to-refresh gesture on the history-assignments list to the fragment's
 * refreshData, which is called on every refresh.
 */
package com.lantetec.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class ListHistoryAssignmentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ListHistoryAssignmentsFragment fragment;

    ListHistoryAssignmentsRefreshListener(ListHistoryAssignmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData();
    }
}
