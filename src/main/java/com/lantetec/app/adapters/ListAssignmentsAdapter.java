/*
 * Realm-backed list adapter for a student's assignments, with separate row layouts for video and
 * project assignments. getView reuses a recycled row only when its holder's assignment type
 * matches, and otherwise inflates the layout for that type. It then binds the thumbnail with a
 * status ring, the title, the due date, and either the grade text on the progress button or the
 * star rating. Taps on the row, the rating area and the progress button are all passed to the
 * ListView's performItemClick with the same position, so a single item click listener handles
 * them. ViewHolder caches the row's views and context.
 */
package com.lantetec.app.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantetec.app.R;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.util.DateParser;
import com.lantetec.app.views.PicassoCircleTransformation;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

import java.util.Date;

public class ListAssignmentsAdapter extends RealmBaseAdapter<StudentAssignment> implements ListAdapter {

    public ListAssignmentsAdapter(
            OrderedRealmCollection<StudentAssignment> assignments) {
        super(assignments);
    }

    @Override
    public View getView(final int position, View itemView, final ViewGroup parent) {
        ViewHolder holder;
        final StudentAssignment assignment = getItem(position);
        // A deleted or invalid Realm object gets the recycled view back as is, or an empty view,
        // without binding.
        if (!assignment.isValid())
            return itemView != null ? itemView : new View(parent.getContext());

        if (itemView != null) {
            holder = (ViewHolder) itemView.getTag();
            // A row with no holder tag, or one built for another assignment type, is discarded and
            // inflated again.
            if (holder == null || !assignment.getType().equals(holder.getAssignmentType()))
                itemView = null;
        } else {
            holder = null;
        }

        if (itemView == null) {
            if (assignment.isVideoAssignment())
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_assignments_video_item, parent, false);
            else
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_assignments_project_item, parent, false);

            holder = new ViewHolder(itemView, assignment.getType());
            itemView.setTag(holder);
        }

        // Upcoming assignments hide the progress button (video) or the star rating (project); the
        // others show them again, since rows are recycled.
        int visibility = assignment.isUpcomingAssignment() ? View.GONE : View.VISIBLE;
        if (assignment.isVideoAssignment())
            holder.progressButton.setVisibility(visibility);
        else
            holder.rating.setVisibility(visibility);

        holder.setAssignmentThumbnail(assignment);
        // A missing content object gives an empty title.
        holder.setAssignmentTitle(assignment == null || assignment.getContent() == null ? "" : assignment.getContent().getTitle());
        holder.setDueDate(assignment.getPreferences().getDueDate());
        // The grade text is set only for due or history assignments. Other rows keep the button's
        // current label.
        if (assignment.isDueAssignment() || assignment.isHistoryAssignment()){
            holder.setGrade(assignment);
        }
        // For due or history projects, setGradeProject can hide the rating again even though the
        // visibility step above showed it.
        if (!assignment.isVideoAssignment() && (assignment.isDueAssignment() || assignment.isHistoryAssignment())){
            holder.setGradeProject(assignment);
        }

        // Listeners are set again on every bind, so each one captures the current position. The
        // cast needs the parent to be a ListView.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);
            }
        });

        // On project rows, a tap on the rating area acts like a tap on the row.
        if (!assignment.isVideoAssignment()){
            holder.layoutRating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
        }

        if (assignment.isVideoAssignment()){
            holder.progressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
        }

        return itemView;
    }

    private static class ViewHolder {
        private Context context;
        /**
         * The type the row was inflated for, which getView compares before reusing the row.
         */
        private String assignmentType;
        public final ImageView assignmentThumbnail;
        public final TextView assignmentTitle;
        public final ImageView dueDateIcon;
        public final TextView dueDate;
        public Button progressButton;
        public RelativeLayout item;
        public RatingBar rating;
        public LinearLayout layoutRating;

        public ViewHolder(View itemView, String type) {
            context = itemView.getContext();

            assignmentType = type;
            assignmentThumbnail = (ImageView) itemView.findViewById(R.id.assignment_thumbnail);
            assignmentTitle = (TextView) itemView.findViewById(R.id.assignment_title);
            dueDateIcon = (ImageView) itemView.findViewById(R.id.assignment_calendar_icon);
            dueDate = (TextView) itemView.findViewById(R.id.assignment_due_date);
            progressButton = (Button) itemView.findViewById(R.id.assignment_progress_button);
            item = (RelativeLayout) itemView.findViewById(R.id.assignment_item);
            rating = (RatingBar) itemView.findViewById(R.id.rating);
            layoutRating = (LinearLayout) itemView.findViewById(R.id.layout_rating);
        }

        public String getAssignmentType() {
            return assignmentType;
        }

        /**
         * Projects always show the app logo. Videos load the content thumbnail and fall back to
         * the logo on a load error. A null or empty URL shows no image.
         */
        public void setAssignmentThumbnail(StudentAssignment assignment) {
            if (assignmentThumbnail == null)
                return;

            if (assignment.isProjectAssignment()) {
                Picasso.with(context)
                        .load(R.drawable.ic_logo)
                        .resize(50, 50)
                        .transform(new PicassoCircleTransformation())
                        .centerCrop()
                        .into(assignmentThumbnail);
            } else if (assignment.getContent() != null) {
                String thumbnailURL = assignment.getContent().getThumbnailURL();

                if (thumbnailURL != null && !thumbnailURL.isEmpty())
                    Picasso.with(context).load(thumbnailURL).error(R.drawable.ic_logo).resize(50, 50).transform(new PicassoCircleTransformation()).centerCrop().into(assignmentThumbnail);
                else {
                    // A recycled row drops the thumbnail it showed before.
                    Picasso.with(context).cancelRequest(assignmentThumbnail);
                    assignmentThumbnail.setImageDrawable(null);
                }
            }

            // The background ring follows status. Upcoming assignments get the plain circle. The
            // video and project states are checked in order, and if none matches, no background is
            // set here.
            if (assignment.isUpcomingAssignment()) {
                assignmentThumbnail.setBackgroundResource(R.drawable.shape_circle);
            } else {
                if (assignment.isVideoAssignment()) {
                    if (assignment.isVideoUnstarted()) {
                        assignmentThumbnail.setBackgroundResource(R.drawable.shape_circle_unstarted);
                    } else if (assignment.isVideoJustStarted()) {
                        assignmentThumbnail.setBackgroundResource(R.drawable.shape_circle_started);
                    } else if (assignment.isVideoHalfWatched()) {
                        assignmentThumbnail.setBackgroundResource(R.drawable.shape_circle_incomplete);
                    } else if (assignment.isVideoFullyWatched()) {
                        assignmentThumbnail.setBackgroundResource(R.drawable.shape_circle_complete);
                    }
                } else {
                    if (assignment.isProjectUnstarted()) {
                        assignmentThumbnail.setBackgroundResource(R.drawable.shape_circle_unstarted);
                    } else if (assignment.isProjectInConstruction()) {
                        assignmentThumbnail.setBackgroundResource(R.drawable.shape_circle_incomplete);
                    } else if (assignment.isProjectSubmitted()) {
                        assignmentThumbnail.setBackgroundResource(R.drawable.shape_circle_complete);
                    }
                }
            }
        }

        public void setAssignmentTitle(String title) {
            if (assignmentTitle == null)
                return;

            assignmentTitle.setText(title);
        }

        /**
         * A null date shows the "no due date" text in the hint color. A date before the current
         * moment, even earlier today, shows the error icon and coral text. Any other date uses the
         * normal icon and the hint color. Dates are formatted with the "MMM d" pattern.
         */
        public void setDueDate(Date dueDate) {
            if (this.dueDate == null)
                return;

            if (dueDate == null) {
                dueDateIcon.setImageResource(R.drawable.ic_light_calendar);
                this.dueDate.setText(R.string.msg_no_due_date);
                this.dueDate.setTextColor(ContextCompat.getColor(context, R.color.colorHint));
            } else {
                DateParser dueDateParser = new DateParser("MMM d");

                if (dueDate.before(new Date())) {
                    dueDateIcon.setImageResource(R.drawable.ic_error_calendar);
                    this.dueDate.setText(dueDateParser.format(dueDate));
                    this.dueDate.setTextColor(ContextCompat.getColor(context, R.color.coral));
                } else {
                    dueDateIcon.setImageResource(R.drawable.ic_light_calendar);
                    this.dueDate.setText(dueDateParser.format(dueDate));
                    this.dueDate.setTextColor(ContextCompat.getColor(context, R.color.colorHint));
                }
            }
        }

        public void setGrade(StudentAssignment assignment){
            if (progressButton == null)
                return;

            if(assignment == null)
                return;

            // Built from the current attempt's grade followed by the total-grade string resource.
            // It is shown only once answering has started and a grade exists, otherwise the button
            // shows the progress label.
            String grade = String.valueOf(assignment.getCurrentAttempt().getAnalytics().getGrade()) + context.getResources().getString(R.string.msg_total_grade);

            if (assignment.hasStartedAnswering() && assignment.hasGrade()) {
                progressButton.setText(grade);
            } else {
                progressButton.setText(context.getString(R.string.action_progress));
            }
        }

        public void setGradeProject(StudentAssignment assignment){
            if (rating == null)
                return;

            if(assignment == null)
                return;

            if (assignment.isProjectSubmitted()){
                rating.setVisibility(View.VISIBLE);
                // Scales the grade so that 100 gives 5 stars. For example, 80 gives 4.0 and 50
                // gives 2.5.
                float rate = assignment.getCurrentAttempt().getAnalytics().getGrade() * 5f / 100f;
                rating.setRating(rate);
            } else {
                rating.setVisibility(View.GONE);
            }
        }
    }
}
