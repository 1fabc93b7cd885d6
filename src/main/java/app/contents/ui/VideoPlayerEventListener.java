/*
 * Keeps the fragment's playback state in step with the YouTube player. It loads the requested
 * video once the player is ready, records the current second as the playback position, and reacts
 * to a few state codes. Every field it writes belongs to the fragment reached through the init
 * listener, which also supplies the video id and start time.
 */
package app.contents.ui;

import android.view.View;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerListener;

import app.util.DebugLog;

public class VideoPlayerEventListener implements YouTubePlayerListener {

    public final VideoPlayerInitListener initListener;

    public VideoPlayerEventListener(VideoPlayerInitListener listener) {
        initListener = listener;
    }

    @Override
    public void onStateChange(int state) {
        DebugLog.log("xxxxxxxxxxxxx  onStateChange  " + state);

        // Every state code is stored in resumePosition before any branch runs.
        initListener.fragment.resumePosition = state;

        // State 0 resets position to zero and state 1 hides the player background. States 3 and 5,
        // and all other codes, change nothing more.
        if (state == 0) {
            initListener.fragment.position = 0;
        } else if (state != 3) {
            if (state != 5) {
                if (state == 1) {
                    initListener.fragment.playerBackground.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onReady() {
        DebugLog.log("xxxxxxxxxxxxx  onReady  ");
        // fullScreenState is set first, and then the video is loaded from the init listener's
        // start seconds.
        initListener.fragment.fullScreenState = true;
        initListener.fragment.videoPlayer.loadVideo(initListener.videoId, initListener.startSeconds);

    }

    @Override
    public void onApiChange() {
    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onVideoLoadedFraction(float fraction) {

    }

    @Override
    public void onPlaybackQualityChange(String quality) {
        DebugLog.log("xxxxxxxxxxxxx  onPlaybackQualityChange  " + quality);
    }

    @Override
    public void onPlaybackRateChange(String rate) {
        DebugLog.log("xxxxxxxxxxxxx  playbackRate  " + rate);
    }

    @Override
    public void onVideoDuration(float duration) {
        DebugLog.log("xxxxxxxxxxxxx  onVideoDuration  " + duration);
    }

    @Override
    public void onCurrentSecond(float seconds) {
        // Only positive values are kept, truncated to whole seconds, so 12.8 becomes 12. A report
        // of zero leaves the last position unchanged.
        if (seconds > 0) {
            initListener.fragment.position = (int)seconds;
        }
    }

    @Override
    public void onVideoId(String id) {
        DebugLog.log("xxxxxxxxxxxxx  onVideoId  " + id);
    }
}
