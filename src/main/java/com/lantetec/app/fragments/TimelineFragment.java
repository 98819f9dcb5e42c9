/*
 * Draws the playback controls and keeps them in step with the shared PlaybackStatus passed in the
 * arguments. User actions are written back only as status changes: PLAY or PAUSE from the control
 * button, and a seek time followed by SEEK from the rewatch button or a finished drag. Observers
 * on the status, current time and buffered time are added in onCreateView and removed in
 * onDestroyView. The public refresh methods redraw the control, the bar with the rewatch button,
 * and the timer. The quiz and note marks are drawn by InteractionMarks as the seek bar's
 * background.
 */
package com.lantetec.app.fragments;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lantetec.app.R;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.PlayerInteraction;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.util.PlaybackStatus;
import com.lantetec.app.util.Utils;

import java.util.Observer;

/**
 * The player's controls under the video: play/pause, the timer, a seek bar over the content's
 * duration with a mark at each quiz and audio note, and the rewatch control shown after the end.
 * Dragging the bar seeks. All times on the bar exclude startAt.
 */
public class TimelineFragment extends Fragment {

    /**
     * Null when the assignment or content is missing; onCreateView then leaves the view empty and
     * onDestroyView skips cleanup.
     */
    PlaybackStatus playbackStatus;
    SeekBar timelineSeekbar;
    private Content content;
    private ImageButton buttonControl;
    private Button buttonRewatch;
    private TextView textCurrentTime, textTotalTime;
    private Observer statusObserver, refreshObserver;
    // While the bar is dragged, playback does not move it.
    private boolean tracking;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StudentAssignment assignment = AssignmentModel.findById(this.getArguments().getString("assignmentId"));
        if (assignment == null || !assignment.isValid())
            return;

        this.content = assignment.getContent();
        if (this.content == null || !this.content.isValid())
            return;

        this.playbackStatus = (PlaybackStatus) this.getArguments().getSerializable("playbackStatus");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timeline, container, false);
        if (this.playbackStatus == null)
            return view;

        this.buttonControl = (ImageButton) view.findViewById(R.id.button_control);
        this.buttonRewatch = (Button) view.findViewById(R.id.button_rewatch);
        this.textCurrentTime = (TextView) view.findViewById(R.id.text_current_time);
        this.textTotalTime = (TextView) view.findViewById(R.id.text_total_time);
        this.timelineSeekbar = (SeekBar) view.findViewById(R.id.timeline_seekbar);
        // The bar runs from 0 to the video duration, with startAt already taken off, so its
        // progress is a time on that scale.
        this.timelineSeekbar.setMax(this.playbackStatus.getVideoDuration().get());
        // Set as the background, the marks lie under the track and thumb.
        this.timelineSeekbar.setBackground(new InteractionMarks());

        this.buttonControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any status but PLAYING, such as paused or ended, asks to play.
                boolean playing = playbackStatus.getStatus().get().equals(PlaybackStatus.PLAYING);
                playbackStatus.getStatus().set(playing ? PlaybackStatus.PAUSE : PlaybackStatus.PLAY);
            }
        });

        // Rewatching seeks to startAt. After the end playback has not started again, so the
        // players begin playing once the seek is done.
        this.buttonRewatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonRewatch.setVisibility(View.GONE);
                // startAt is progress 0 on the bar.
                playbackStatus.setSeekTime(playbackStatus.getStartAt());
                playbackStatus.getStatus().set(PlaybackStatus.SEEK);
            }
        });

        this.timelineSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // During a drag only the timer text follows the thumb; the player is asked to seek
                // only when the drag ends.
                if (fromUser)
                    textCurrentTime.setText(Utils.parseTimer(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // Example: a drag released at 40 with startAt 10 seeks to 50. As with the rewatch
                // button, the time is set before SEEK.
                playbackStatus.setSeekTime(seekBar.getProgress() + playbackStatus.getStartAt());
                playbackStatus.getStatus().set(PlaybackStatus.SEEK);
            }
        });

        this.statusObserver = new TimelineStatusObserver(this);
        this.refreshObserver = new TimelineRefreshObserver(this);
        this.playbackStatus.getStatus().addObserver(this.statusObserver);
        this.playbackStatus.getCurrentTime().addObserver(this.refreshObserver);
        this.playbackStatus.getBufferedTime().addObserver(this.refreshObserver);
        // Run once by hand so the bar and timer show the current state before any observed value
        // changes.
        this.refreshObserver.update(null, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.playbackStatus != null) {
            // Removes exactly the registrations made in onCreateView, including refreshObserver on
            // both the current and the buffered time.
            this.playbackStatus.getStatus().deleteObserver(this.statusObserver);
            this.playbackStatus.getCurrentTime().deleteObserver(this.refreshObserver);
            this.playbackStatus.getBufferedTime().deleteObserver(this.refreshObserver);
        }
    }

    /**
     * Shows pause while playing and play otherwise; it waits while the video loads.
     */
    public void refreshControl() {
        boolean playing = this.playbackStatus.getStatus().get().equals(PlaybackStatus.PLAYING);
        this.buttonControl.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Disabled while loading, so the button cannot send PLAY or PAUSE then.
        this.buttonControl.setEnabled(!this.playbackStatus.isLoading());
    }

    /**
     * The marks are the bar's background (InteractionMarks), drawn again once the bar is laid
     * out, so that they take its size.
     */
    public void drawInteractions() {
        this.timelineSeekbar.post(new TimelineSeekbarRunnable(this));
    }

    /**
     * Moves the bar to the current and buffered times. From the end the rewatch control shows
     * until the video plays again.
     */
    public void refreshTimelineBarAndRewatch() {
        int startAt = this.playbackStatus.getStartAt();
        if (!this.tracking)
            this.timelineSeekbar.setProgress(this.playbackStatus.getCurrentTime().get() - startAt);
        this.timelineSeekbar.setSecondaryProgress(this.playbackStatus.getBufferedTime().get() - startAt);

        // Only the end shows the rewatch control and only PLAYING hides it; a pause after the end
        // keeps it shown.
        if (this.playbackStatus.hasEnded())
            this.buttonRewatch.setVisibility(View.VISIBLE);
        else if (this.playbackStatus.getStatus().get().equals(PlaybackStatus.PLAYING))
            this.buttonRewatch.setVisibility(View.GONE);
    }

    public void refreshTimer() {
        if (!this.tracking)
            this.textCurrentTime.setText(Utils.parseTimer(this.playbackStatus.getCurrentTime().get() - this.playbackStatus.getStartAt()));
        // The total is the duration itself, with no startAt taken off, matching the bar's maximum.
        this.textTotalTime.setText(Utils.parseTimer(this.playbackStatus.getVideoDuration().get()));
    }

    /**
     * A mark across the bar at each quiz and audio note, grey once seen. Time intervals are
     * checkpoints for the watched share, not marked.
     */
    private class InteractionMarks extends Drawable {
        private final Paint paint = new Paint();

        @Override
        public void draw(Canvas canvas) {
            // Positions use the bar's width without its padding.
            int left = timelineSeekbar.getPaddingLeft();
            int width = timelineSeekbar.getWidth() - left - timelineSeekbar.getPaddingRight();
            int duration = playbackStatus.getVideoDuration().get();
            // Half of 2dp, so each mark is 2dp wide and centred on its time.
            float half = Utils.parseDpToPixels(timelineSeekbar.getContext(), 2) / 2f;
            // A duration of 0 or less would divide by zero below, so nothing is drawn yet.
            if (duration <= 0 || !content.isValid())
                return;

            for (PlayerInteraction interaction : content.getInteractions()) {
                if (interaction.getType().equals(PlayerInteraction.TIME_INTERVAL_TYPE))
                    continue;
                this.paint.setColor(ContextCompat.getColor(timelineSeekbar.getContext(), interaction.isChecked() ? R.color.colorHint : R.color.orangina));
                // The float cast comes before the product, so it neither overflows nor truncates.
                // Example: left 16, width 400, time 30 and duration 120 give x = 116.
                float x = left + (float) width * interaction.getTime() / duration;
                // Each mark spans the drawable's full height.
                canvas.drawRect(x - half, getBounds().top, x + half, getBounds().bottom, this.paint);
            }
        }

        @Override
        public void setAlpha(int alpha) { }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) { }

        @Override
        public int getOpacity() {
            // Translucent because the marks cover only thin strips of the bar.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
