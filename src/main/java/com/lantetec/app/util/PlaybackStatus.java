/*
 * Holds the shared state of one media playback session. Each value that views may react to lives
 * in its own inner Observable, reached through a getter, so a listener can subscribe to just the
 * value it needs. Calling set stores the value and notifies observers on the calling thread;
 * setSilent, where it exists, stores without notifying. Plain flags such as loading, started and
 * ended have no notification and are mostly driven by Status.set. The inner classes are
 * non-static, so each one holds its PlaybackStatus and is serialized along with it.
 */
package com.lantetec.app.util;

import java.io.Serializable;
import java.util.Observable;

public class PlaybackStatus implements Serializable {

    /**
     * Status strings passed to Status.set. Only LOADING, READY, PLAYING, END and SEEKED change the
     * plain flags there.
     */
    public static final String UNSTARTED = "UNSTARTED";
    public static final String LOADING = "LOADING";
    public static final String LOADED = "LOADED";
    public static final String PLAY = "PLAY";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    public static final String PAUSED = "PAUSED";
    public static final String END = "END";
    public static final String READY = "READY";
    public static final String SEEK = "SEEK";
    public static final String SEEKED = "SEEKED";
    public static final String STOPPED = "STOPPED";
    public static final String SUBMITTED = "SUBMITTED";
    public static final String UNSUBMITTED = "UNSUBMITTED";
    public static final String VALIDATED = "VALIDATED";
    public static final String CLICKED = "CLICKED";
    /**
     * A field initializer, so the status exists before the constructor body runs; it starts as
     * UNSTARTED with an empty previous status.
     */
    private Status status = new Status(UNSTARTED);
    private VideoDuration videoDuration;
    private CurrentTime currentTime;
    private BufferedTime bufferedTime;
    private OpenQuiz openQuiz;
    private SkippableQuiz skippableQuiz;
    private QuizStatus quizStatus;
    private FullScreen fullScreen;
    private PlayingNotes playingNotes;
    private LastCardButton lastCardButton;
    private CardPosition cardPosition;
    private OnlyNotes onlyNotes;
    private int startAt;
    /**
     * Status.set sets loading for LOADING and READY, started for PLAYING and ended for END. Their
     * setters are public, however, and bypass that mapping and any notification.
     */
    private boolean loading;
    private boolean started;
    private boolean ended;
    private boolean interactions;
    private int seekTime;
    /**
     * seekTime and silentSeek are plain fields with no observers; changing them does not move
     * currentTime.
     */
    private boolean silentSeek;

    public static final int NOTE = 2;
    public static final int AUDIO_NOTE_OR_BOTH  = 1;

    /**
     * currentTime, bufferedTime and seekTime all start at startAt. openQuiz starts at -1, meaning
     * no quiz is open, and quizStatus starts at UNSUBMITTED.
     */
    public PlaybackStatus(int startAt, int duration) {
        this.videoDuration = new VideoDuration(duration);
        this.currentTime = new CurrentTime(startAt);
        this.bufferedTime = new BufferedTime(startAt);
        this.openQuiz = new OpenQuiz(-1);
        this.skippableQuiz = new SkippableQuiz(false);
        this.quizStatus = new QuizStatus(UNSUBMITTED);
        this.fullScreen = new FullScreen(false);
        this.playingNotes = new PlayingNotes(false);
        this.lastCardButton = new LastCardButton(false);
        this.cardPosition = new CardPosition(0);
        this.onlyNotes = new OnlyNotes(0);
        this.startAt = startAt;
        this.loading = false;
        this.started = false;
        this.ended = false;
        this.interactions = false;
        this.seekTime = startAt;
        this.silentSeek = false;
    }

    public Status getStatus() {return status;}

    public VideoDuration getVideoDuration() {
        return this.videoDuration;
    }

    public CurrentTime getCurrentTime() {
        return this.currentTime;
    }

    public BufferedTime getBufferedTime() {
        return this.bufferedTime;
    }

    public OpenQuiz getOpenQuiz() {
        return openQuiz;
    }

    public SkippableQuiz getSkippableQuiz() {
        return skippableQuiz;
    }

    public QuizStatus getQuizStatus() {
        return quizStatus;
    }

    public FullScreen getFullScreen() {
        return fullScreen;
    }

    public PlayingNotes getPlayingNotes() {
        return playingNotes;
    }

    public LastCardButton getLastCardButton() {
        return lastCardButton;
    }

    public CardPosition getCardPosition() {
        return cardPosition;
    }

    public OnlyNotes getOnlyNotes() {
        return onlyNotes;
    }

    public int getStartAt() {
        return startAt;
    }

    public boolean isLoading() {return loading;}

    public void setLoading(boolean loading) {this.loading = loading;}

    public boolean hasStarted() {return started;}

    public void setStarted(boolean started) {this.started = started;}

    public boolean hasEnded() {return ended;}

    public void setEnded(boolean ended) {this.ended = ended;}

    public boolean hasInteractions() {return interactions;}

    public void setInteractions(boolean interactions) {this.interactions = interactions;}

    public boolean isInteracting() {
        // True while notes are playing or while openQuiz holds anything other than -1.
        return getPlayingNotes().get()  || getOpenQuiz().isShowingQuiz();
    }

    public int getSeekTime() {return seekTime;}

    public void setSeekTime(int seekTime) {this.seekTime = seekTime;}

    public boolean isSeekingSilently() {return silentSeek;}

    public void setSeekingSilently(boolean silentSeek) {this.silentSeek = silentSeek;}

    /**
     * Observable is not Serializable, so its observer list and changed flag are not written out. A
     * deserialized copy starts with no observers, and the same holds for every inner class below.
     */
    public class Status extends Observable implements Serializable {
        private String status;
        private String previous;

        public Status(String status) {
            this.status = status;
            this.previous = "";
        }

        public String get() {return this.status;}

        /**
         * The switch updates the plain flags before observers are notified, so observers already
         * read isLoading, hasStarted or hasEnded matching the new status. A null status throws
         * NullPointerException from the switch.
         */
        public void set(String status) {
            switch(status) {
                case LOADING:
                    setLoading(true);
                    break;
                case READY:
                    setLoading(false);
                    break;
                case PLAYING:
                    setStarted(true);
                    break;
                case END:
                    setEnded(true);
                    break;
            }
            setSilent(status);
            setChanged();
            notifyObservers();

            // This reset runs after notifying, so observers of SEEKED still see hasEnded true;
            // afterwards both flags read false. Example: END sets ended, a later SEEKED clears
            // started and ended, and the next PLAYING sets started again.
            if (status.equals(SEEKED) && hasEnded()) {
                setStarted(false);
                setEnded(false);
            }
        }

        /**
         * Records the old status as previous even when the new one is the same. Example: after
         * PAUSED, set(PLAY) gives previous PAUSED and status PLAY; setting PLAY again gives
         * previous PLAY.
         */
        public void setSilent(String status) {
            this.previous = this.status;
            this.status = status;
        }

        public String getPrevious() {return this.previous;}
    }

    public class VideoDuration extends Observable implements Serializable {
        private int videoDuration;

        public VideoDuration(int videoDuration) {
            this.videoDuration = videoDuration;
        }

        public int get() {
            return this.videoDuration;
        }

        /**
         * Notifies on every call, even when the value is unchanged, because setChanged runs
         * unconditionally; each set below behaves the same way.
         */
        public void set(int videoDuration) {
            this.videoDuration = videoDuration;
            setChanged();
            notifyObservers();
        }

        /**
         * Only duration, current time and buffered time offer a silent setter; the other values
         * always notify when written.
         */
        public void setSilent(int videoDuration) {
            this.videoDuration = videoDuration;
        }
    }

    public class CurrentTime extends Observable implements Serializable {
        private int currentTime;

        public CurrentTime(int currentTime) {
            this.currentTime = currentTime;
        }

        public int get() {
            return this.currentTime;
        }

        /**
         * The value is not clamped to videoDuration or bufferedTime; any int is stored.
         */
        public void set(int currentTime) {
            this.currentTime = currentTime;
            setChanged();
            notifyObservers();
        }

        public void setSilent(int currentTime) {
            this.currentTime = currentTime;
        }
    }

    public class BufferedTime extends Observable implements Serializable {
        private int bufferedTime;

        public BufferedTime(int bufferedTime) {
            this.bufferedTime = bufferedTime;
        }

        public int get() {
            return this.bufferedTime;
        }

        public void set(int bufferedTime) {
            this.bufferedTime = bufferedTime;
            setChanged();
            notifyObservers();
        }

        public void setSilent(int bufferedTime) {
            this.bufferedTime = bufferedTime;
        }
    }

    public class OpenQuiz extends Observable implements Serializable {
        private int quizTime;

        public OpenQuiz(int quizTime) {
            this.quizTime = quizTime;
        }

        public int get() {
            return this.quizTime;
        }

        public boolean isShowingQuiz() {
            // -1 is the closed marker set by the constructor; any other value, including 0, counts
            // as showing a quiz.
            return this.quizTime != -1;
        }

        public void set(int quizTime) {
            this.quizTime = quizTime;
            setChanged();
            notifyObservers();
        }
    }

    public class SkippableQuiz extends Observable implements Serializable {
        private boolean skippable;

        public SkippableQuiz(boolean skippable) {
            this.skippable = skippable;
        }

        public boolean get() {
            return this.skippable;
        }

        public void set(boolean skippable) {
            this.skippable = skippable;
            setChanged();
            notifyObservers();
        }
    }

    /**
     * Starts at UNSUBMITTED; set stores any string without checking it against the constants.
     */
    public class QuizStatus extends Observable implements Serializable {
        private String status;

        public QuizStatus(String status) {
            this.status = status;
        }

        public String get() {
            return this.status;
        }

        public void set(String status) {
            this.status = status;
            setChanged();
            notifyObservers();
        }
    }

    public class FullScreen extends Observable implements Serializable {
        private boolean fullScreen;

        public FullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public boolean get() {
            return this.fullScreen;
        }

        public void set(boolean fullScreen) {
            this.fullScreen = fullScreen;
            setChanged();
            notifyObservers();
        }
    }

    /**
     * One of the two inputs to isInteracting.
     */
    public class PlayingNotes extends Observable implements Serializable {
        private boolean playingNotes;

        public PlayingNotes(boolean playingNotes) {
            this.playingNotes = playingNotes;
        }

        public boolean get() {
            return this.playingNotes;
        }

        public void set(boolean playingNotes) {
            this.playingNotes = playingNotes;
            setChanged();
            notifyObservers();
        }
    }

    public class LastCardButton extends Observable implements Serializable {
        private boolean lastCardButton;

        public LastCardButton(boolean lastCardButton) {
            this.lastCardButton = lastCardButton;
        }

        public boolean get() {
            return this.lastCardButton;
        }

        public void set(boolean lastCardButton) {
            this.lastCardButton = lastCardButton;
            setChanged();
            notifyObservers();
        }
    }

    /**
     * Starts at 0; set stores any int, including negatives, and notifies.
     */
    public class CardPosition extends Observable implements Serializable {
        private int cardPosition;

        public CardPosition(int cardPosition) {
            this.cardPosition = cardPosition;
        }

        public int get() {
            return this.cardPosition;
        }

        public void set(int cardPosition) {
            this.cardPosition = cardPosition;
            setChanged();
            notifyObservers();
        }
    }

    public class OnlyNotes extends Observable implements Serializable {
        private int onlyNotes;

        public OnlyNotes(int onlyNotes) {
            this.onlyNotes = onlyNotes;
        }

        public int get() {
            return this.onlyNotes;
        }

        public void set(int onlyNotes) {
            this.onlyNotes = onlyNotes;
            setChanged();
            notifyObservers();
        }
    }

}
