/*
 * Turns a tap on a list row into a join request: the row's item is read as a Classroom and passed
 * to joinClassroom.
 */
package com.lantetec.app.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.lantetec.app.entities.Classroom;

class JoinClassroomItemClickListener implements AdapterView.OnItemClickListener {
    final JoinClassroomFragment fragment;

    JoinClassroomItemClickListener(JoinClassroomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter to hold only Classroom items; any other item type throws
        // here.
        Classroom classroom = (Classroom) parent.getItemAtPosition(position);
        fragment.joinClassroom(classroom);
    }
}
