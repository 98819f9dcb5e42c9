/*
 * List adapter for classrooms the user may join. Each row uses one of three layouts: already
 * enrolled (the classroom exists locally through ClassroomModel), locked, or normal. Only rows
 * that are unlocked and not enrolled are enabled for clicks. The adapter works on the caller's
 * list object itself: add, remove and clear change that list and notify the view. With a null
 * list, the count is 0 and every mutator returns false without doing anything.
 */
package com.lantetec.app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantetec.app.R;
import com.lantetec.app.entities.Classroom;
import com.lantetec.app.models.ClassroomModel;

import java.util.ArrayList;

public class JoinClassroomAdapter extends BaseAdapter {
    /**
     * The list reference passed to the constructor is kept as is, so changes made by the caller
     * show up here too.
     */
    protected ArrayList<Classroom> classrooms;
    protected Context context;
    protected LayoutInflater inflater;

    public JoinClassroomAdapter(Context context, ArrayList<Classroom> classrooms) {
        this.context = context;
        this.classrooms = classrooms;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount(){
        if (classrooms == null)
            return 0;

        return classrooms.size();
    }

    @Override
    public Object getItem(int i){
        if (classrooms == null)
            return null;

        return classrooms.get(i);
    }

    /**
     * The position doubles as the id, so ids shift when an earlier row is removed.
     */
    @Override
    public long getItemId(int i){
        return i;
    }

    /**
     * This runs a ClassroomModel lookup on every call, as getView also does.
     */
    @Override
    public boolean isEnabled(int i){
        Classroom classroom = (Classroom) getItem(i);
        boolean isUserAlreadyEnrolledInClassroom = isUserAlreadyEnrolled(classroom);

        return classroom.isUnlocked() && !isUserAlreadyEnrolledInClassroom;
    }

    @Override
    public View getView(int i, View itemView, ViewGroup parent){
        ViewHolder holder = null;

        Classroom classroom = classrooms.get(i);

        // The row variant (enrolled, locked, normal) decides the layout. A recycled view is reused
        // only if it was inflated for the same variant.
        int layout;
        // Enrollment is checked before the lock, so an enrolled classroom gets the enrolled layout
        // even if it is locked.
        if (isUserAlreadyEnrolled(classroom))
            layout = R.layout.list_classrooms_item_already_enrolled;
        else if (!classroom.isUnlocked())
            layout = R.layout.list_classrooms_item_locked;
        else
            layout = R.layout.list_classrooms_item;

        // A recycled view is dropped when its holder was built for a different layout. For
        // example, a locked row's view offered for a normal row is inflated again.
        if (itemView != null && ((ViewHolder) itemView.getTag()).layout != layout)
            itemView = null;

        if (itemView == null) {
            itemView = this.inflater.inflate(layout, parent, false);

            holder = new ViewHolder(itemView, layout);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        Log.d("Join Classroom Adapter", "Inflating itemView");

        // Each setter ignores a view its layout variant lacks.
        holder.setClassroomName(classroom.getName());
        holder.setClassroomSubject(classroom.getSubject());
        holder.setTeacherName(classroom.getTeacherName());

        return itemView;
    }

    public boolean add(Classroom classroom) {
        if (classrooms == null)
            return false;

        classrooms.add(classroom);
        notifyDataSetChanged();
        return true;
    }

    public boolean remove(Classroom classroom) {
        if (classrooms == null)
            return false;

        // Removal goes by equals. It still returns true and notifies when the classroom was not in
        // the list.
        classrooms.remove(classroom);
        notifyDataSetChanged();
        return true;
    }

    public boolean remove(int position) {
        if (classrooms == null)
            return false;

        classrooms.remove(position);
        notifyDataSetChanged();
        return true;
    }

    public boolean clear() {
        if (classrooms == null)
            return false;

        classrooms.clear();
        notifyDataSetChanged();
        return true;
    }

    /**
     * A classroom counts as enrolled when ClassroomModel finds a classroom with the same id.
     */
    private boolean isUserAlreadyEnrolled(Classroom classroom) {
        Classroom copyClassroom = ClassroomModel.findById(classroom.getId());

        return copyClassroom != null;
    }

    /**
     * Caches the row's text views and records which layout it was inflated from, so getView can
     * decide whether a recycled view fits.
     */
    private static class ViewHolder {
        public final int layout;
        public final TextView classroomNameView;
        public final TextView teacherNameView;
        public final TextView classroomSubjectView;

        public ViewHolder(View itemView, int layout) {
            this.layout = layout;

            classroomNameView = (TextView) itemView.findViewById(R.id.list_classrooms_item_assignment_title);
            teacherNameView = (TextView) itemView.findViewById(R.id.list_classrooms_item_teacher_name);
            classroomSubjectView = (TextView) itemView.findViewById(R.id.list_classrooms_item_classroom_subject);
        }

        /**
         * The null check covers layout variants that do not contain this view.
         */
        public void setClassroomName(String name) {
            if (classroomNameView == null)
                return;

            classroomNameView.setText(name);
        }

        public void setClassroomSubject(String subject) {
            if (classroomSubjectView == null)
                return;

            classroomSubjectView.setText(subject);
        }

        public void setTeacherName(String teacherName) {
            if (teacherNameView == null)
                return;

            teacherNameView.setText(teacherName);
        }
    }
}
