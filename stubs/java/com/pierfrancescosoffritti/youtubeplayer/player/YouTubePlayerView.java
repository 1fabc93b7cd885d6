package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the android-youtube-player library, 7.x package (not served by the registry): a
 * view that hands its init listener a player which keeps the loaded video id, play state and
 * volume and reports them to its listeners; full-screen listeners are kept. Nothing is streamed or rendered.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    public static final int PLAYING = 1;
    public static final int PAUSED = 2;

    private final Set<YouTubePlayerFullScreenListener> fullScreenListeners = new HashSet<>();
    private final Controls controls = new Controls();
    private Player player;
    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, which loads a web player and calls the init listener and then onReady
     * later, this stub calls both before returning; handleNetworkEvents is ignored.
     */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        player = new Player();
        if (initListener == null) {
            return;
        }
        initListener.onInitSuccess(player);
        for (YouTubePlayerListener listener : new ArrayList<>(player.listeners)) {
            listener.onReady();
        }
    }

    /** Replaces the player's controls with the given layout and returns its root. */
    public View inflateCustomPlayerUI(int layoutId) {
        removeAllViews();
        return LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public void toggleFullScreen() {
        // The library also resizes the view to fill the screen; this stub only flips the flag and
        // tells the listeners.
        fullScreen = !fullScreen;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            if (fullScreen) {
                listener.onYouTubePlayerEnterFullScreen();
            } else {
                listener.onYouTubePlayerExitFullScreen();
            }
        }
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void exitFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
                listener.onYouTubePlayerExitFullScreen();
            }
        }
    }

    public void release() {
        if (player != null) {
            player.listeners.clear();
        }
        fullScreenListeners.clear();
    }

    public PlayerUIController getPlayerUIController() {
        return controls;
    }

    private static final class Player implements YouTubePlayer {
        final List<YouTubePlayerListener> listeners = new ArrayList<>();
        int volume = 100;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            for (YouTubePlayerListener listener : listeners) {
                listener.onVideoId(videoId);
            }
            // In the library, states come later from the web player; here loadVideo reports
            // PLAYING at once, and startSeconds is ignored.
            setState(PLAYING);
        }

        @Override
        public void play() {
            setState(PLAYING);
        }

        @Override
        public void pause() {
            setState(PAUSED);
        }

        @Override
        public void seekTo(float time) {
            for (YouTubePlayerListener listener : listeners) {
                listener.onCurrentSecond(time);
            }
        }

        @Override
        public void setVolume(int volumePercent) {
            volume = volumePercent;
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }

        @Override
        public boolean removeListener(YouTubePlayerListener listener) {
            return listeners.remove(listener);
        }

        private void setState(int state) {
            for (YouTubePlayerListener listener : listeners) {
                listener.onStateChange(state);
            }
        }
    }

    private static final class Controls implements PlayerUIController {
        boolean youTubeButton = true;
        boolean fullscreenButton = true;
        boolean currentTime = true;

        @Override
        public void showYouTubeButton(boolean show) {
            youTubeButton = show;
        }

        @Override
        public void showFullscreenButton(boolean show) {
            fullscreenButton = show;
        }

        @Override
        public void showCurrentTime(boolean show) {
            currentTime = show;
        }
    }
}
