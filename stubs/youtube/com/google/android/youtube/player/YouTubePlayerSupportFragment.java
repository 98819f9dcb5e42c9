// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (that library is not
// served here).
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A black player area whose initialize hands out a player that plays a clock, not a video.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    /**
     * Succeeds with a new player, reported on the main looper.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored and initialize always succeeds, unlike the real player,
        // which checks the key with the YouTube service and can report onInitializationFailure.
        final ClockPlayer player = new ClockPlayer();
        player.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, player, false);
            }
        });
    }

    /**
     * The clock's time advances with the main looper's uptime while playing. Each call reports
     * its events to the listeners later on the main looper, as the real player's service does:
     * loadVideo starts playing and reports loading, loaded, video started and playing; play,
     * pause and seekToMillis report playing, paused and seek.
     */
    private static class ClockPlayer implements YouTubePlayer {
        final Handler handler = new Handler(Looper.getMainLooper());
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private int position;
        // Uptime when the clock last started from position, or -1 while it stands.
        private long playingSince = -1;

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(null);
            playingSince = -1;
        }

        @Override
        public void loadVideo(final String videoId, int timeMillis) {
            position = timeMillis;
            playingSince = SystemClock.uptimeMillis();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The posted callbacks use the listeners without a null check, so calling
                    // loadVideo before both listeners are set throws NullPointerException later on
                    // the main looper.
                    stateListener.onLoading();
                    stateListener.onLoaded(videoId);
                    stateListener.onVideoStarted();
                    playbackListener.onPlaying();
                }
            });
        }

        @Override
        public void play() {
            position = getCurrentTimeMillis();
            playingSince = SystemClock.uptimeMillis();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    playbackListener.onPlaying();
                }
            });
        }

        @Override
        public void pause() {
            position = getCurrentTimeMillis();
            playingSince = -1;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    playbackListener.onPaused();
                }
            });
        }

        @Override
        public void seekToMillis(final int milliSeconds) {
            position = milliSeconds;
            if (playingSince >= 0)
                playingSince = SystemClock.uptimeMillis();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    playbackListener.onSeekTo(milliSeconds);
                }
            });
        }

        @Override
        public int getCurrentTimeMillis() {
            if (playingSince < 0)
                return position;
            // The clock grows without end because no video length exists, so onVideoEnded is never
            // reported, unlike the real player at the end of a video.
            return position + (int) (SystemClock.uptimeMillis() - playingSince);
        }

        /**
         * This is an empty body: the flags have no effect here, unlike the real player.
         */
        @Override
        public void setFullscreenControlFlags(int controlFlags) {
        }

        /**
         * This is an empty body: the style is ignored, and the black area never shows controls.
         */
        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }
    }
}
