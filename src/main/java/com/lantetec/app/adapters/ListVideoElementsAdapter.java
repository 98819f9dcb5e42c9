/*
 * Lists a video's elements as rows that show a type label, a time and an optional information
 * line. getItemViewType returns the string resource of the type label, which onBindViewHolder
 * resolves to text, and getItemViewColor chooses the label colour from the item's grade. Every row
 * uses the same layout. Clicks reach the listener set through setOnItemClickListener together with
 * the holder's current adapter position.
 */
package com.lantetec.app.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantetec.app.R;
import com.lantetec.app.util.PlaybackStatus;
import com.lantetec.app.util.QuestionItem;
import com.lantetec.app.util.Utils;

import java.util.ArrayList;

public class ListVideoElementsAdapter extends RecyclerView.Adapter<ListVideoElementsAdapter.ViewHolder> {

    private ArrayList<QuestionItem> data;
    private OnItemClickListener listener;
    private PlaybackStatus playbackStatus;
    /**
     * Holds the item most recently bound. onCreateViewHolder passes its current value to each new
     * holder, and that value is null before the first bind.
     */
    private QuestionItem questionItem;
    private Context context;



    public ListVideoElementsAdapter(Context context, ArrayList<QuestionItem> data, PlaybackStatus playbackStatus) {
        this.context = context;
        this.data = data;
        this.playbackStatus = playbackStatus;
    }

    /**
     * The view type is the string resource id of the item's label, or 0 when no kind matches.
     * onBindViewHolder passes it to getString.
     */
    @Override
    public int getItemViewType(int position) {
        QuestionItem item = data.get(position);

        if (item.isAnnotation()) {
            return R.string.note;
        }

        if (item.isOpenQuestion()) {
            return R.string.msg_open_ended_question;
        }

        if (item.isMultipleChoiceQuestion()) {
            return R.string.msg_multichoice_question;
        }

        if (item.isAudioNote()) {
            return R.string.msg_audio_note;
        }

        if (item.isVoiceover()) {
            return R.string.msg_voiceover;
        }

        return 0;
    }

    /**
     * Grade bands: 80 or more gives golf, 50 to 79 gives orangina, and below 50 gives coral, so 65
     * gives orangina. Ungraded items use the dark text colour.
     */
    public int getItemViewColor(int position) {

        QuestionItem item = data.get(position);

        if (item.isGraded()) {

            if (item.getGrade() >= 80) {
                return R.color.golf;
            }

            if (item.getGrade() >= 50 && item.getGrade() < 80) {
                return R.color.orangina;
            }

            if (item.getGrade() < 50) {
                return R.color.coral;
            }

        }

        return R.color.colorDarkText;
    }

    public int getItemTime(int position) {
       return data.get(position).getTime();
    }


    @Override
    public ListVideoElementsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A single layout serves every view type, so the type only changes the label text.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_video_elements_item, parent, false);
        return new ViewHolder(view, playbackStatus, questionItem, context);
    }

    @Override
    public void onBindViewHolder(ListVideoElementsAdapter.ViewHolder holder, int position) {
        questionItem = data.get(position);
        holder.setQuestionType(context.getString(getItemViewType(position)),ContextCompat.getColor(context,getItemViewColor(position)));
        // The item's time is converted to display text by Utils.parseTimer.
        holder.setQuestionTime(Utils.parseTimer(questionItem.getTime()));

        // Shown only for an answered but ungraded open question. It is set in both branches
        // because holders are recycled.
        if (questionItem.isOpenQuestion() && questionItem.isAnswered() && !questionItem.isGraded()) {
            holder.videoElementInformationView.setVisibility(View.VISIBLE);
        } else {
            holder.videoElementInformationView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * Not static, so the click handler can read the adapter's current listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public final RelativeLayout videoElementClickable;
        public final TextView videoElementTypeView;
        public final TextView videoElementTimeView;
        public final TextView videoElementInformationView;
        public final PlaybackStatus playbackStatus;
        public final QuestionItem questionItem;

        public ViewHolder(View v, PlaybackStatus playbackStatus, QuestionItem questionItem, Context context) {
            super(v);
            view = v;
            videoElementClickable = (RelativeLayout) v.findViewById(R.id.video_element_clickable);
            videoElementTypeView = (TextView) v.findViewById(R.id.video_element_type);
            videoElementTimeView = (TextView) v.findViewById(R.id.video_element_time);
            videoElementInformationView = (TextView) v.findViewById(R.id.video_element_information);
            this.playbackStatus = playbackStatus;
            this.questionItem = questionItem;

            // Installed once per holder. Both the listener and the position are read at click
            // time, so a listener set later still applies and clicks on a row with no position are
            // dropped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(itemView, position);
                        }
                    }
                }
            });
        }

        public void setQuestionType(String type, int color) {
            if (this.videoElementTypeView == null) return;
            this.videoElementTypeView.setText(type);
            this.videoElementTypeView.setTextColor(color);
        }

        public void setQuestionTime(String time) {
            if (this.videoElementTimeView == null) return;
            this.videoElementTimeView.setText(time);
        }
    }
}
