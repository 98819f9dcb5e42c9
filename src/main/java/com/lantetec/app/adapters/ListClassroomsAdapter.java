/*
 * Shows a Realm-backed list of classrooms, one row per item with name, subject and teacher, and
 * can give selected classrooms a layout of their own. getView reuses a recycled row through the
 * ViewHolder kept in its tag. When the active layout is enabled and the holder's recorded state
 * differs from the item's selected state, it inflates a fresh row from generateNewView instead.
 * The holder records the state it was last bound for so the next recycle can make this check.
 */
package com.lantetec.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lantetec.app.R;
import com.lantetec.app.entities.Classroom;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class ListClassroomsAdapter extends RealmBaseAdapter<Classroom> implements ListAdapter {

    /**
     * When true, selected classrooms get the active layout. When false, every row uses the plain
     * layout and a recycled row is always reused as it is.
     */
    private boolean activeClassroomsEnabled;

    public ListClassroomsAdapter(OrderedRealmCollection<Classroom> data, boolean activeClassroomsEnabled) {
        super(data);
        this.activeClassroomsEnabled = activeClassroomsEnabled;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        Classroom classroom = getItem(i);

        if (convertView == null) {
            // The item is read first because its selected state decides which layout to inflate.
            convertView = generateNewView(viewGroup, classroom.isSelected());
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row inflated for the other state has the wrong layout, so it is replaced
            // rather than rebound. For example, a plain row handed back for a selected classroom
            // gets the active layout. With the flag off all rows share one layout, so no check is
            // needed.
            if (activeClassroomsEnabled && classroom.isSelected() != viewHolder.isActive()) {
                convertView = generateNewView(viewGroup, classroom.isSelected());
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
        }

        viewHolder.setClassroomName(classroom.getName());
        viewHolder.setClassroomSubject(classroom.getSubject());
        viewHolder.setTeacherName(classroom.getTeacherName());
        // Recorded so the next recycle of this row can tell which layout it carries.
        viewHolder.setActive(classroom.isSelected());

        return convertView;
    }

    private View generateNewView(ViewGroup viewGroup, boolean isActive){
        if(activeClassroomsEnabled && isActive){
            return LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.list_classrooms_active_item, viewGroup, false);
        } else {
            return LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.list_classrooms_item, viewGroup, false);
        }
    }

    /**
     * Caches the row's text views. Each setter skips a view that findViewById did not find in the
     * inflated layout.
     */
    private static class ViewHolder {
        private boolean active = false;
        public final TextView classroomNameView;
        public final TextView teacherNameView;
        public final TextView classroomSubjectView;

        public ViewHolder(View view) {
            classroomNameView = (TextView) view.findViewById(R.id.list_classrooms_item_assignment_title);
            teacherNameView = (TextView) view.findViewById(R.id.list_classrooms_item_teacher_name);
            classroomSubjectView = (TextView) view.findViewById(R.id.list_classrooms_item_classroom_subject);
        }


        public void setActive(boolean active){
            this.active = active;
        }

        public boolean isActive (){
            return this.active;
        }

        public void setClassroomName(String classroomName) {
            if (classroomNameView == null) return;
            classroomNameView.setText(classroomName);
        }

        public void setClassroomSubject(String classroomSubject) {
            if (classroomSubjectView == null) return;
            classroomSubjectView.setText(classroomSubject);
        }

        public void setTeacherName(String teacherName) {
            if (teacherNameView == null) return;
            teacherNameView.setText(teacherName);
        }
    }
}
