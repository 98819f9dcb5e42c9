/*
 * Contract for controlling a video player and reading its current and buffered positions; a seek
 * position is given in milliseconds.
 */
package com.lantetec.app.fragments;

public interface VideoPlayerInstance {
    void playVideo();
    void pauseVideo();
    void seekVideo(int milliseconds);
    void muteVideo();
    void unmuteVideo();
    int getCurrentTime();
    int getBufferedTime();
}
