/*
 * Hosts a YouTube or generic child player and couples it to the PlaybackStatus passed in the
 * fragment arguments. onCreate looks up the assignment and its content, then registers three
 * observers on that status's status and current-time values, and onDestroy removes them. While the
 * fragment is resumed, a handler copies the player's current and buffered times into the status
 * every 200 ms. The observers answer these changes by calling back into public methods here; for
 * example, the voice-over observer calls checkVoiceovers.
 */
package com.lantetec.app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantetec.app.R;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.Attempt;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.PlayerInteraction;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.TimeInterval;
import com.lantetec.app.entities.media.Voiceover;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.models.AttemptModel;
import com.lantetec.app.models.ContentModel;
import com.lantetec.app.util.AudioPlayer;
import com.lantetec.app.util.PlaybackStatus;
import com.lantetec.app.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import io.realm.Realm;

/**
 * Holds the video player for the content's source as a child fragment and drives it from the
 * shared PlaybackStatus: status commands become player calls, and while playing the current and
 * buffered times are read from the player, which checks the interactions and the video end.
 */
public class VideoPlayerFragment extends Fragment {
    /**
     * Tag for the Log and crash-report messages this fragment writes.
     */
    public static final String CLASS_NAME = "VideoPlayerFragment";

    /**
     * How often the times are read from the player while playing, in milliseconds.
     */
    private static final int TIME_UPDATE_INTERVAL = 200;

    /**
     * Package-private so VideoPlayerVoiceoverObserver can read the status. It stays null when
     * onCreate returns early, and onViewCreated, onResume and onDestroy use that null to skip
     * their work.
     */
    PlaybackStatus playbackStatus;
    private StudentAssignment assignment;
    private Content content;
    /**
     * Set in onViewCreated. The delegating methods below dereference it, so they must not be
     * called before then, or after onViewCreated has returned early.
     */
    private VideoPlayerInstance videoPlayer;
    /**
     * Held in fields so that onDestroy can delete the same instances that onCreate added.
     */
    private Observer statusObserver;
    private Observer playingObserver;
    private Observer voiceoverObserver;
    // The audio of the voice-over that holds the current time, and whether it has been started
    // since it was made or paused.
    private AudioPlayer voiceover;
    /**
     * False means that the next checkVoiceovers call that finds the audio prepared should seek it
     * to the video's position and start it.
     */
    private boolean voiceoverStarted;

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * fragment; timeUpdater and restartVideo's runnable both run there.
     */
    private final Handler handler = new Handler();
    /**
     * Polls for as long as it stays posted. It reschedules itself even when the status is not
     * PLAYING, and only onPause's removeCallbacks ends the loop.
     */
    private final Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            if (playbackStatus.getStatus().get().equals(PlaybackStatus.PLAYING)) {
                updateCurrentTime();
                updateBufferedTime();
            }
            handler.postDelayed(this, TIME_UPDATE_INTERVAL);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a valid assignment and content nothing is registered and no player is made.
        this.assignment = AssignmentModel.findById(this.getArguments().getString("assignmentId"));
        if (this.assignment == null || !this.assignment.isValid())
            return;

        this.content = this.assignment.getContent();
        if (this.content == null || !this.content.isValid())
            return;

        this.playbackStatus = (PlaybackStatus) this.getArguments().getSerializable("playbackStatus");
        this.statusObserver = new VideoPlayerStatusObserver(this);
        this.playingObserver = new VideoPlayerPlayingObserver(this);
        this.playbackStatus.getStatus().addObserver(this.statusObserver);
        this.playbackStatus.getCurrentTime().addObserver(this.playingObserver);
        // The voice-over observer watches both values, so it reacts to status commands and also to
        // every time tick while playing.
        this.voiceoverObserver = new VideoPlayerVoiceoverObserver(this);
        this.playbackStatus.getStatus().addObserver(this.voiceoverObserver);
        this.playbackStatus.getCurrentTime().addObserver(this.voiceoverObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_player, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.playbackStatus == null)
            return;

        // The player gets the same arguments, so it shares this PlaybackStatus.
        Fragment player = this.assignment.isFromYouTube() ? new YoutubeVideoPlayerFragment() : new GenericVideoPlayerFragment();
        player.setArguments(this.getArguments());
        // Both player fragments must implement VideoPlayerInstance for this cast to succeed.
        this.videoPlayer = (VideoPlayerInstance) player;
        // commit is asynchronous, so the child player is attached later, not by the time this
        // method returns.
        this.getChildFragmentManager().beginTransaction().replace(R.id.video_player_instance, player).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts with no delay so the first poll runs at once; onPause removes it again.
        if (this.playbackStatus != null)
            this.handler.post(this.timeUpdater);
    }

    @Override
    public void onPause() {
        // Stops polling first. Releasing the voice-over here means a later PLAYING tick builds a
        // new audio player and seeks it to where the video is.
        this.handler.removeCallbacks(this.timeUpdater);
        this.stopVoiceover();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.playbackStatus != null) {
            // Without these removals the shared status would keep calling back into this destroyed
            // fragment.
            this.playbackStatus.getStatus().deleteObserver(this.statusObserver);
            this.playbackStatus.getCurrentTime().deleteObserver(this.playingObserver);
            this.playbackStatus.getStatus().deleteObserver(this.voiceoverObserver);
            this.playbackStatus.getCurrentTime().deleteObserver(this.voiceoverObserver);
        }
    }

    /**
     * These delegate to the child player and throw NullPointerException while videoPlayer is still
     * null.
     */
    public void playVideo() {
        this.videoPlayer.playVideo();
    }

    public void pauseVideo() {
        this.videoPlayer.pauseVideo();
    }

    public void seekVideo(int milliseconds) {
        this.videoPlayer.seekVideo(milliseconds);
    }

    public void muteVideo() {
        this.videoPlayer.muteVideo();
    }

    public void unmuteVideo() {
        this.videoPlayer.unmuteVideo();
    }

    /**
     * Plays the audio of the voice-over whose time and duration hold the current time (startAt
     * excluded), with the video muted, from as far into it as the video is; outside every
     * voice-over none plays and the video is unmuted. The audio starts once it is prepared, and
     * again only after a pause.
     */
    public void checkVoiceovers() {
        // Time is relative to startAt. With startAt 10000 and a current time of 25000, time is
        // 15000. That falls in a voice-over at 12000 lasting 5000 (12000 up to but excluding
        // 17000) and maps to 3000 ms into its audio.
        int time = this.playbackStatus.getCurrentTime().get() - this.playbackStatus.getStartAt();
        Voiceover current = null;
        // The first voice-over in list order that covers the time wins, so where voice-overs
        // overlap the earlier entry plays.
        for (Voiceover voiceover : this.content.getVoiceovers()) {
            if (voiceover.getTime() <= time && time < voiceover.getTime() + voiceover.getDuration()) {
                current = voiceover;
                break;
            }
        }

        // stopVoiceover does nothing when no audio exists, so calling it on every tick outside a
        // voice-over costs only a null check.
        if (current == null) {
            this.stopVoiceover();
            return;
        }

        // A new player is built only when the covering voice-over changes, so the one playing
        // keeps its audio across the 200 ms ticks instead of restarting.
        if (this.voiceover == null || !this.voiceover.getId().equals(current.getId())) {
            this.stopVoiceover();
            this.voiceover = new AudioPlayer(current.getId());
            this.voiceover.setVoiceover();
            this.voiceoverStarted = false;
            try {
                this.voiceover.setDataSource(current.getAudioURL());
            } catch (IOException e) {
                Log.e(CLASS_NAME, "Cannot play " + current.getAudioURL(), e);
                return;
            }
            // Preparation runs in the background; the block below starts the audio on whichever
            // later call finds it prepared.
            this.voiceover.prepareAsync();
            this.muteVideo();
        }

        // The offset uses the time at the moment of starting, so slow preparation still lines up.
        // For example, if the audio is prepared at time 13400 for a voice-over at 12000, it starts
        // 1400 ms in.
        if (this.voiceover.isPrepared() && !this.voiceoverStarted) {
            this.voiceover.seekTo(time - current.getTime());
            this.voiceover.start();
            this.voiceoverStarted = true;
        }
    }

    /**
     * The video stays muted, so that playing again resumes the voice-over where the video is.
     */
    public void pauseVoiceover() {
        if (this.voiceover != null && this.voiceover.isPlaying()) {
            // Clearing the flag makes the next PLAYING tick seek the audio to the video's position
            // before resuming it.
            this.voiceover.pause();
            this.voiceoverStarted = false;
        }
    }

    public void stopVoiceover() {
        if (this.voiceover == null)
            return;

        // Releases the player before dropping the reference; the video is unmuted only when a
        // voice-over existed.
        this.voiceover.release();
        this.voiceover = null;
        this.unmuteVideo();
    }

    /**
     * Interactions before time (startAt excluded) count as seen, the others as not.
     */
    public void resetInteractions(int time) {
        ContentModel.resetInteractions(this.content, time);
    }

    public void updateCurrentTime() {
        // Setting this shared value is what observers registered on the current time react to, the
        // voice-over observer among them.
        this.playbackStatus.getCurrentTime().set(this.videoPlayer.getCurrentTime());
    }

    public void updateBufferedTime() {
        this.playbackStatus.getBufferedTime().set(this.videoPlayer.getBufferedTime());
    }

    /**
     * Handles every unchecked interaction that the current time (startAt excluded) has reached,
     * marking it checked first: a quiz pauses the video and opens, an audio note pauses it, starts
     * the notes and opens the cards at its time, and a time interval counts a view.
     */
    public void checkInteractions() {
        int time = this.playbackStatus.getCurrentTime().get() - this.playbackStatus.getStartAt();

        // Gathered first so that the marking done while handling each interaction does not change
        // what this loop reads.
        List<PlayerInteraction> reached = new ArrayList<>();
        for (PlayerInteraction interaction : this.content.getInteractions()) {
            if (!interaction.isChecked() && interaction.getTime() <= time)
                reached.add(interaction);
        }

        for (PlayerInteraction interaction : reached) {
            int interactionTime = interaction.getTime();
            ContentModel.markInteractionsAsChecked(this.content, interactionTime);

            switch (interaction.getType()) {
                // Several quizzes reached in one tick are each handled in turn, so openQuiz ends
                // at the last of them in list order.
                case PlayerInteraction.QUIZ_TYPE:
                    this.playbackStatus.getStatus().set(PlaybackStatus.PAUSE);
                    // An answered quiz can be skipped.
                    boolean answered = this.content.getQuestionsByTime(interactionTime).isQuizAnswered(this.assignment);
                    this.playbackStatus.getSkippableQuiz().set(answered);
                    this.playbackStatus.getOpenQuiz().set(interactionTime);
                    break;

                case PlayerInteraction.AUDIO_NOTE_TYPE:
                    // The note's card shows as a quiz's does (ListQuestionsFragment), and plays
                    // while the video waits.
                    this.playbackStatus.getStatus().set(PlaybackStatus.PAUSE);
                    this.playbackStatus.getPlayingNotes().set(true);
                    // An openQuiz already at this time is left alone, so its observers get no
                    // second set.
                    if (this.playbackStatus.getOpenQuiz().get() != interactionTime)
                        this.playbackStatus.getOpenQuiz().set(interactionTime);
                    break;

                case PlayerInteraction.TIME_INTERVAL_TYPE:
                    this.addTimeIntervalView(interactionTime);
                    break;
            }
        }
    }

    /**
     * The video ends at the content's endAt, which can come before the end of the file.
     */
    public void checkVideoEnd() {
        // Unlike the interaction and voice-over checks, this compares the absolute current time.
        // With endAt 90000, the status becomes END once the player reports 90000 or more, whatever
        // startAt is.
        if (this.playbackStatus.getCurrentTime().get() >= this.content.getEndAt())
            this.playbackStatus.getStatus().set(PlaybackStatus.END);
    }

    /**
     * Seeks back to startAt. Posting lets every observer see the status that led here before the
     * seek changes it.
     */
    public void restartVideo() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // The seek time is set before SEEK so that whatever handles SEEK reads the new
                // target.
                playbackStatus.setSeekTime(playbackStatus.getStartAt());
                playbackStatus.getStatus().set(PlaybackStatus.SEEK);
            }
        });
    }

    /**
     * Adds a view to the current attempt's time interval at this time, sends all its intervals and
     * stores the attempt that comes back, with its watched share.
     */
    private void addTimeIntervalView(int time) {
        Attempt attempt = this.assignment.getCurrentAttempt();
        // The content maps the time to an interval index, and the attempt's list must hold an
        // entry at that index or get throws.
        TimeInterval interval = attempt.getTimeIntervals().get(this.content.getTimeIntervalIndexByTime(time));

        // Realm writes need a transaction. The interval is a managed object, so the incremented
        // count is stored on commit.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        interval.setViews(interval.getViews() + 1);
        realm.commitTransaction();
        realm.close();

        // Sends every interval, not just this one. The attempt the server returns replaces the
        // stored one; on error the local increment stays and only a log entry is made.
        AttemptModel.updateVideoWatched(attempt.getId(), attempt.getTimeIntervals().where().findAll(), this.content,
                new HTTPCallback<Attempt>(this.getActivity()) {
                    @Override
                    public void onSuccess(Attempt data) {
                        AttemptModel.upsertOne(data);
                    }

                    @Override
                    public void onError(HTTPError error) {
                        Utils.logCrashlytics(CLASS_NAME, error.toString());
                    }
                });
    }
}
