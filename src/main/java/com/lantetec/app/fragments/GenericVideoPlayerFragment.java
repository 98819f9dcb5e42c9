/*
 * Drives an Android MediaPlayer from the fragment lifecycle and reflects its state in the
 * PlaybackStatus received as an argument. onCreate finds the content and registers on the status
 * an observer built with this fragment. onResume builds and prepares a new player and onStop
 * releases it, so a player exists only between those two calls. The status becomes LOADING on
 * prepare, then READY after the seek to the stored current time is requested, and SEEKED when each
 * seek completes. The control and time methods check that the player is prepared and otherwise
 * fall back to the values kept in the status.
 */
package com.lantetec.app.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lantetec.app.R;
import com.lantetec.app.entities.Content;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.util.PlaybackStatus;

import java.io.IOException;

/**
 * Plays the content's video URL (LanteTec or Vimeo) with the platform's media player and reports
 * its progress through the shared status: LOADING, READY, PLAYING, PAUSED, SEEKED and END.
 */
public class GenericVideoPlayerFragment extends Fragment implements VideoPlayerInstance {

    private Content content;
    /**
     * Stays null when onCreate returned early; onResume and onDestroy then leave the player and
     * observer alone.
     */
    PlaybackStatus playbackStatus;
    String lastStatus;
    ProgressBar spinner;

    private GenericVideoPlayerStatusObserver statusObserver;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    /**
     * Last percent reported by the buffering listener, from 0 to 100, and reset for each new
     * player.
     */
    private int bufferedPercent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the argument by its literal key, the same value as
        // VideoPlayerActivity.ASSIGNMENT_ID.
        StudentAssignment assignment = AssignmentModel.findById(this.getArguments().getString("assignmentId"));
        if (assignment == null || !assignment.isValid())
            return;

        this.content = assignment.getContent();
        if (this.content == null || !this.content.isValid())
            return;

        this.playbackStatus = (PlaybackStatus) this.getArguments().getSerializable("playbackStatus");
        this.lastStatus = PlaybackStatus.PAUSED;
        this.statusObserver = new GenericVideoPlayerStatusObserver(this);
        // Paired with the deleteObserver call in onDestroy.
        this.playbackStatus.getStatus().addObserver(this.statusObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generic_video_player, container, false);
        this.spinner = (ProgressBar) view.findViewById(R.id.spinner);

        // The video shows once the surface exists; playback does not wait for it.
        SurfaceView surface = (SurfaceView) view.findViewById(R.id.video_surface);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Kept so that a player created later in onResume can attach to it.
                surfaceHolder = holder;
                if (mediaPlayer != null)
                    mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                // Detaches the display when the surface goes away, so the player is not left
                // holding a destroyed surface.
                if (mediaPlayer != null)
                    mediaPlayer.setDisplay(null);
            }
        });
        return view;
    }

    /**
     * Loads the video afresh on each resume, as the YouTube player initializes on each resume. Once
     * prepared it moves to the current time, then is READY.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.playbackStatus == null)
            return;

        // A new player starts with nothing buffered.
        this.bufferedPercent = 0;
        this.mediaPlayer = new MediaPlayer();
        // The holder may still be null if the surface is not yet created; surfaceCreated then
        // attaches it.
        this.mediaPlayer.setDisplay(this.surfaceHolder);
        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // READY is set right after the seek is requested, so SEEKED follows it once the
                // seek completes.
                mp.seekTo(playbackStatus.getCurrentTime().get());
                playbackStatus.getStatus().set(PlaybackStatus.READY);
            }
        });
        this.mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Fires for the initial seek in onPrepared as well as for seekVideo.
                playbackStatus.getStatus().set(PlaybackStatus.SEEKED);
            }
        });
        this.mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferedPercent = percent;
            }
        });
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The content's end may have been reported already.
                if (!playbackStatus.hasEnded())
                    playbackStatus.getStatus().set(PlaybackStatus.END);
            }
        });

        try {
            // On failure it logs and returns before LOADING is set and before prepareAsync runs.
            this.mediaPlayer.setDataSource(this.content.getVideoURL());
        } catch (IOException e) {
            Log.e("Generic Video", "Cannot play " + this.content.getVideoURL(), e);
            return;
        }
        // LOADING is set before prepareAsync, so isPrepared reports false until onPrepared moves
        // the status on.
        this.playbackStatus.getStatus().set(PlaybackStatus.LOADING);
        this.mediaPlayer.prepareAsync();
    }

    @Override
    public void onStop() {
        // Released on stop, so each onResume starts from a fresh player.
        if (this.mediaPlayer != null)
            this.mediaPlayer.release();
        // Cleared so that isPrepared and the mute methods see no player until the next onResume.
        this.mediaPlayer = null;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.playbackStatus != null)
            this.playbackStatus.getStatus().deleteObserver(this.statusObserver);
    }

    /**
     * True once the player is prepared, until it is released.
     */
    private boolean isPrepared() {
        // Depends on the status leaving LOADING in onPrepared, so a player still preparing counts
        // as not prepared.
        return this.mediaPlayer != null && !this.playbackStatus.isLoading();
    }

    @Override
    public void playVideo() {
        if (!this.isPrepared())
            return;

        this.mediaPlayer.start();
        Log.i("Generic Video", "Play");
        // Playing and pausing are reported by these methods, not by player callbacks.
        this.playbackStatus.getStatus().set(PlaybackStatus.PLAYING);
    }

    @Override
    public void pauseVideo() {
        if (!this.isPrepared())
            return;

        this.mediaPlayer.pause();
        Log.i("Generic Video", "Pause");
        this.playbackStatus.getStatus().set(PlaybackStatus.PAUSED);
    }

    @Override
    public void seekVideo(int milliseconds) {
        if (!this.isPrepared())
            return;

        // The status changes to SEEKED only when the seek-complete listener fires.
        this.mediaPlayer.seekTo(milliseconds);
    }

    @Override
    public void muteVideo() {
        // Only the null check applies here, so volume is set even on a player that is still
        // preparing.
        if (this.mediaPlayer != null)
            this.mediaPlayer.setVolume(0, 0);
    }

    @Override
    public void unmuteVideo() {
        if (this.mediaPlayer != null)
            this.mediaPlayer.setVolume(1, 1);
    }

    /**
     * Until the player is prepared, the current time stays where it is.
     */
    @Override
    public int getCurrentTime() {
        if (!this.isPrepared())
            return this.playbackStatus.getCurrentTime().get();
        return this.mediaPlayer.getCurrentPosition();
    }

    /**
     * What the player reports as buffered, and at least what has played.
     */
    @Override
    public int getBufferedTime() {
        if (!this.isPrepared())
            return this.playbackStatus.getBufferedTime().get();
        // For example, a 200000 ms duration at 25 percent gives 50000, but if 60000 has already
        // played the result is 60000. Multiplying before dividing keeps integer division from
        // dropping small percentages to zero.
        return Math.max(this.mediaPlayer.getCurrentPosition(), this.mediaPlayer.getDuration() * this.bufferedPercent / 100);
    }
}
