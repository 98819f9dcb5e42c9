/*
 * Connects the swipe-to-refresh gesture on the due-assignments list to the fragment's refreshData,
 * which is called on every refresh.
 */
package com.lantetec.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class ListDueAssignmentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ListDueAssignmentsFragment fragment;

    ListDueAssignmentsRefreshListener(ListDueAssignmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData();
    }
}
