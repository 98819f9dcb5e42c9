// Stand-in for the YouTube Android Player API's YouTubePlayer (that library is not served here).
package com.google.android.youtube.player;

/**
 * A player handed out by a Provider once initialized. Times are in milliseconds. The stand-in
 * (YouTubePlayerSupportFragment's) plays a clock, not a video.
 */
public interface YouTubePlayer {

    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 8;

    void release();

    void loadVideo(String videoId, int timeMillis);

    void play();

    void pause();

    void seekToMillis(int milliSeconds);

    int getCurrentTimeMillis();

    void setFullscreenControlFlags(int controlFlags);

    void setPlayerStyle(PlayerStyle style);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    enum ErrorReason {
        EMPTY_PLAYLIST, AUTOPLAY_DISABLED, NOT_PLAYABLE, PLAYER_VIEW_TOO_SMALL, PLAYER_VIEW_NOT_VISIBLE,
        UNAUTHORIZED_OVERLAY, USER_DECLINED_RESTRICTED_CONTENT, USER_DECLINED_HIGH_BANDWIDTH, INTERNAL_ERROR,
        UNKNOWN, UNEXPECTED_SERVICE_DISCONNECTION, NETWORK_ERROR
    }
}
