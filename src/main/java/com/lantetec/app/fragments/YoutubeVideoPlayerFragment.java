/*
 * Hosts a YouTube player in a support fragment and keeps a shared PlaybackStatus in step with it.
 * onCreate reads the assignment's content, the PlaybackStatus passed in the arguments and the API
 * key, and subscribes an observer to the status. onResume, or a result from the recovery dialog,
 * starts initialization, and onInitializationSuccess attaches the two listener classes and loads
 * the video. The listeners write player events into the shared status, and the observer turns
 * those reported states back into play or pause intents. The public play, pause and seek methods
 * do nothing while no player is held, and the player is released in onStop and
 * onSaveInstanceState.
 */
package com.lantetec.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lantetec.app.LanteTecApp;
import com.lantetec.app.R;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.models.ConfigModel;
import com.lantetec.app.util.PlaybackStatus;
import com.lantetec.app.util.Utils;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeVideoPlayerFragment extends YouTubePlayerSupportFragment implements VideoPlayerInstance, YouTubePlayer.OnInitializedListener {

    /**
     * Request code for the recovery error dialog; onActivityResult matches it to retry
     * initialization.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    private Content content;
    /**
     * Taken from the fragment arguments and both read and written by the listeners and the
     * observer; it stays null when onCreate returns early, which is why onDestroy checks it.
     */
    private PlaybackStatus playbackStatus;
    protected Observer statusObserver;
    /**
     * Starts as PAUSED and afterwards holds the PLAY or PAUSE intent derived by the observer.
     */
    protected String playState;

    /**
     * Null until onInitializationSuccess and again after release in onStop, onSaveInstanceState or
     * a retryable error, so every control method checks it first.
     */
    private YouTubePlayer youTubePlayer;
    private MyPlayerStateChangeListener playerListener;
    private MyPlaybackEventListener playbackListener;

    private String googleApiKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An early return here or below leaves the status, listeners and key unset; onResume then
        // skips initialization because the key is null.
        StudentAssignment assignment = AssignmentModel.findById(this.getArguments().getString("assignmentId"));
        if (assignment == null || !assignment.isValid())
            return;

        this.content = assignment.getContent();
        if (this.content == null || !this.content.isValid())
            return;

        playbackStatus = (PlaybackStatus) this.getArguments().getSerializable("playbackStatus");
        playState = PlaybackStatus.PAUSED;
        // Play and pause are remembered in playState, and only SEEK and SEEKED write that
        // remembered intent back, so a seek does not leave the shared status stuck on a seek value.
        statusObserver = new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                final String st = ((PlaybackStatus.Status)observable).get();
                switch (st) {
                    // The reported state is kept as the intent that brings it back: PLAY or PAUSE.
                    case PlaybackStatus.PLAYING:
                        playState = PlaybackStatus.PLAY;
                        return;
                    case PlaybackStatus.PAUSED:
                        playState = PlaybackStatus.PAUSE;
                        return;
                    case PlaybackStatus.END:
                        playState = PlaybackStatus.PAUSE;
                        return;
                    case PlaybackStatus.SEEK:
                        // A seek before loading or playback has begun turns the intent to PLAY.
                        // For example, after PAUSED the intent is PAUSE; a SEEK with neither
                        // loading nor started makes it PLAY, and PLAY is what gets written back.
                        if (!playbackStatus.isLoading() && !playbackStatus.hasStarted())
                            playState = PlaybackStatus.PLAY;
                        // falls through: a seek also restores the remembered state
                    case PlaybackStatus.SEEKED:
                        break;
                    default:
                        return;
                }

                // The write is posted instead of done inline, so the status is not changed while
                // it is still notifying this observer. The PLAY or PAUSE value that is written
                // back reaches the default branch and stops there. Handler() binds to the calling
                // thread's Looper, so notifications must come from a thread that has one.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("YouTube Video", st + " -> " + playState);
                        playbackStatus.getStatus().set(playState);
                    }
                });
            }
        };
        // Unsubscribed again in onDestroy.
        playbackStatus.getStatus().addObserver(statusObserver);

        playerListener = new MyPlayerStateChangeListener();
        playbackListener = new MyPlaybackEventListener();

        // With no key, the missing key is reported with the video and media ids, and onResume,
        // onActivityResult and the error retry all skip initialization.
        googleApiKey = ConfigModel.getGoogleApiKey();
        if (googleApiKey == null || googleApiKey.isEmpty()) {
            Map<String, String> params = new HashMap<>();
            params.put("Video Id", content.getVideoId());
            params.put("Media Id", content.getId());
            Utils.logCustomAnswer("Missing Google Api Key", params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (googleApiKey == null || googleApiKey.isEmpty())
            return;

        // Initializes on every resume, matching the release in onStop.
        this.initialize(googleApiKey, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Retries once the user has dealt with the recovery dialog; resultCode is not checked.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            if (googleApiKey == null || googleApiKey.isEmpty())
                return;

            this.initialize(googleApiKey, this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Releasing before the state is saved means no player is kept across the save; the null
        // check makes a second release in onStop harmless.
        if(youTubePlayer != null)
            youTubePlayer.release();
        youTubePlayer = null;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        if(youTubePlayer != null)
            youTubePlayer.release();
        youTubePlayer = null;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playbackStatus != null)
            playbackStatus.getStatus().deleteObserver(statusObserver);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Content is null when onCreate returned early; the player is then neither kept nor wired.
        if (this.content == null || !this.content.isValid())
            return;

        youTubePlayer = player;
        youTubePlayer.setPlayerStateChangeListener(playerListener);
        youTubePlayer.setPlaybackEventListener(playbackListener);
        youTubePlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        // The chromeless style hides YouTube's own controls, so playback is driven through
        // playVideo, pauseVideo and seekVideo.
        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);

        /**
         * Start buffering only if the player was not restored
         */
        if (!wasRestored) {
            // loadVideo starts at getStartAt milliseconds and begins playing by itself;
            // onVideoStarted and onPlaying pause it while the status is still LOADED.
            youTubePlayer.loadVideo(content.getVideoId(), playbackStatus.getStartAt());
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // A recoverable error shows Google's dialog under RECOVERY_DIALOG_REQUEST. Any other error
        // shows a toast with the error text followed by result.toString().
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this.getActivity(), RECOVERY_DIALOG_REQUEST).show();
        } else {
            Context context = this.getContext();
            // The application context is used when the fragment is detached.
            if (getContext() == null) {
                context = LanteTecApp.getAppContext();
            }
            Toast.makeText(context, context.getResources().getString(R.string.error_player_error) + result.toString(),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getCurrentTime() {
        // Before the player exists, the start position stands in as the current time.
        if (youTubePlayer == null)
            return playbackStatus.getStartAt();
        return youTubePlayer.getCurrentTimeMillis();
    }

    @Override
    public int getBufferedTime() {
        // Reports the same playback position as getCurrentTime, with the same fallback.
        if (youTubePlayer == null)
            return playbackStatus.getStartAt();

        return youTubePlayer.getCurrentTimeMillis();
    }

    @Override
    public void playVideo() {
        if (youTubePlayer == null)
            return;

        youTubePlayer.play();
        Log.i("YouTube Video", "Play");
    }

    @Override
    public void pauseVideo() {
        if (youTubePlayer == null)
            return;

        youTubePlayer.pause();
        Log.i("YouTube Video", "Pause");
    }

    @Override
    public void seekVideo(int milliseconds) {
        if (youTubePlayer == null)
            return;

        youTubePlayer.seekToMillis(milliseconds);
        // Logs the position both as a formatted timer and in raw milliseconds.
        Log.i("YouTube Video", "Seek to " + Utils.parseTimer(milliseconds) + " (" + milliseconds + ")");
    }

    @Override
    public void muteVideo() {
        if (youTubePlayer == null)
            return;

        // The player itself is not muted; the request is only logged
        Log.i("YouTube Video", "Mute");
    }

    @Override
    public void unmuteVideo() {
        if (youTubePlayer == null)
            return;

        // The player itself is not unmuted; the request is only logged
        Log.i("YouTube Video", "Unmute");
    }

    private final class MyPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener {

        @Override
        public void onLoading() {
            Log.i("YouTube Video", "Loading");
            // LOADING and then LOADED go to the shared status; the observer ignores both.
            playbackStatus.getStatus().set(PlaybackStatus.LOADING);
        }

        @Override
        public void onLoaded(String videoId) {
            Log.i("YouTube Video", "Loaded (" + videoId + ")");
            playbackStatus.getStatus().set(PlaybackStatus.LOADED);
        }

        @Override
        public void onAdStarted() {
            Log.i("YouTube Video", "Ad Started");
        }

        @Override
        public void onVideoStarted() {
            Log.i("YouTube Video", "Video Started");

            // Only the first start after loading is handled: the video is paused, moved to the
            // time kept in the status and marked READY 1000 ms later. For example, a stored time
            // of 45000 seeks to 45 s, and READY follows one second after that.
            if (playbackStatus.getStatus().get().equals(PlaybackStatus.LOADED)) {
                pauseVideo();
                int currentTime = playbackStatus.getCurrentTime().get();
                seekVideo(currentTime);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("YouTube Video", "Ready");
                        playbackStatus.getStatus().set(PlaybackStatus.READY);
                    }
                }, 1000);
            }
        }

        @Override
        public void onVideoEnded() {
            Log.i("YouTube Video", "Video Ended");
            playbackStatus.getStatus().set(PlaybackStatus.END);
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            String reason = errorReason.toString();
            // The literal "null" is sent when the content or its id is missing or empty.
            sendYTVideoErrorAnalytics((content != null && content.getId() != null && !content.getId().isEmpty()) ? content.getId() : "null", reason);
            // The reason is matched by its enum constant name. The first group is only reported.
            // The second group releases the player and retries initialization after 2000 ms. Names
            // in neither group are only reported.
            switch (reason) {
                case "EMPTY_PLAYLIST":
                case "AUTOPLAY_DISABLED":
                case "NOT_PLAYABLE":
                case "PLAYER_VIEW_TOO_SMALL":
                case "PLAYER_VIEW_NOT_VISIBLE":
                case "UNAUTHORIZED_OVERLAY":
                case "USER_DECLINED_RESTRICTED_CONTENT":
                case "USER_DECLINED_HIGH_BANDWIDTH":
                    break;
                case "INTERNAL_ERROR":
                case "UNKNOWN":
                case "UNEXPECTED_SERVICE_DISCONNECTION":
                case "NETWORK_ERROR":
                    if (youTubePlayer != null) {
                        youTubePlayer.release();
                        youTubePlayer = null;
                    }

                    // After the delay, initialize runs again; since wasRestored is then false, the
                    // video reloads from getStartAt.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (googleApiKey == null || googleApiKey.isEmpty())
                                return;

                            YoutubeVideoPlayerFragment.this.initialize(googleApiKey, YoutubeVideoPlayerFragment.this);
                        }
                    }, 2000);
                    break;
            }
        }
    }

    private final class MyPlaybackEventListener implements YouTubePlayer.PlaybackEventListener {

        @Override
        public void onBuffering(boolean buffering) {
            Log.i("YouTube Video", "Video Buffering (" + buffering + ")");
            // getView() may be null, in which case findProgressBar returns null and nothing
            // changes.
            final ProgressBar indicator = findProgressBar(getView());
            if (indicator != null) {
                indicator.setVisibility(buffering ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public void onPaused() {
            Log.i("YouTube Video", "Video Paused");
            playbackStatus.getStatus().set(PlaybackStatus.PAUSED);
        }

        @Override
        public void onPlaying() {
            String status = playbackStatus.getStatus().get();
            // Playback is stopped by pausing while the status is LOADED or STOPPED, and PLAYING is
            // not recorded; otherwise PLAYING is written, which the observer turns into the PLAY
            // intent.
            if (status.equals(PlaybackStatus.LOADED) || status.equals(PlaybackStatus.STOPPED)) {
                pauseVideo();
            }
            else {
                Log.i("YouTube Video", "Video Playing");
                playbackStatus.getStatus().set(PlaybackStatus.PLAYING);
            }
        }

        @Override
        public void onSeekTo(int newPositionMillis) {
            Log.i("YouTube Video", "Video Seeked (" + Utils.parseTimer(newPositionMillis) + ") (" + newPositionMillis + ")");
            // SEEKED makes the observer write the remembered play or pause intent back.
            playbackStatus.getStatus().set(PlaybackStatus.SEEKED);
        }

        @Override
        public void onStopped() {
            Log.i("YouTube Video", "Video Stopped");
            playbackStatus.getStatus().set(PlaybackStatus.STOPPED);
        }

        /**
         * Searches the view tree depth-first and returns the first ProgressBar it finds; a null
         * view or a tree without one yields null.
         */
        private ProgressBar findProgressBar(View v) {
            if (v instanceof ProgressBar) {
                return (ProgressBar) v;
            } else if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    ProgressBar inner = findProgressBar(vg.getChildAt(i));
                    if (inner != null) {
                        return inner;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Sends a "YT video error" event to Mixpanel with a fixed host, localLibrary set to false, the
     * media id and the reason; a JSON failure is only printed.
     */
    private void sendYTVideoErrorAnalytics(String mediaId, String error) {
        JSONObject props = new JSONObject();
        try {
            props.put("host", "youtube.com");
            props.put("localLibrary", false);
            props.put("mediaId", mediaId);
            props.put("errorMessage", error);

            Utils.trackMixpanel((this.getContext() == null) ? LanteTecApp.getAppContext() : this.getContext(), "YT video error", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
