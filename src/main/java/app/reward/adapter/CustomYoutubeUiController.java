/*
 * Drives a custom control overlay for a YouTubePlayer: it binds the overlay's views and applies
 * the starting mute state, then reacts to player callbacks, taps and seek-bar drags. Player
 * callbacks update the shared flags playing, buffering and pendingSeekPosition, along with the
 * play/pause icon. Taps go through one onClick to mute, play/pause, fullscreen or menu handling.
 * The seek bar counts whole seconds: onVideoDuration sets its maximum and onCurrentSecond moves
 * it. Dragging sets seeking, which stops player time updates from moving the bar, and a seek made
 * while playing holds those updates until the player reports the target time.
 */
package app.reward.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.R;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.ui.menu.YouTubePlayerMenu;
import com.pierfrancescosoffritti.youtubeplayer.utils.TimeUtilities;

import androidx.core.content.ContextCompat;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CustomYoutubeUiController extends AbstractYouTubePlayerListener
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable resetProgressTask = new ResetProgressRunnable(this);
    private final YouTubePlayer player;

    /**
     * Mirrors the state last reported to onStateChange; togglePlayPause reads it to choose between
     * pause and play.
     */
    private boolean playing         = false;
    /**
     * This default is replaced by the constructor's isMute before bindViews applies it.
     */
    private boolean muted           = true;
    private boolean showControls    = true;
    private boolean buffering       = false;
    private boolean showFullscreenButton = true;
    private boolean showPlayPauseButton  = true;
    private boolean showProgress         = true;

    private ImageView playPauseButton, menuButton, fullscreenButton;
    private ImageView muteButton;
    private ImageView youtubeButton, customLeftButton, customRightButton;
    private ImageView thumbnail;

    private TextView   videoTitle, videoCurrentTime, videoDuration, liveVideoIndicator;
    private ProgressBar progress;
    private SeekBar     seekBar;

    private LinearLayout extraViewsContainer;
    private View panel, controls_root;

    private View.OnClickListener fullscreenListener;
    private View.OnClickListener menuListener;

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch.
     */
    private boolean      seeking           = false;
    /**
     * Target second of a seek made while playing, or -1 when there is none; onCurrentSecond drops
     * updates until the player catches up, and any state change clears it.
     */
    private int          pendingSeekPosition = - 1;
    private YouTubePlayerMenu menuController;
    private Context context;
    private YouTubePlayerView playerView;
    /**
     * The youTubePlayerView argument is stored in playerView.
     */
    public CustomYoutubeUiController(Context context, View root, YouTubePlayer youTubePlayer, YouTubePlayerView youTubePlayerView, boolean isMute) {
        // These fields are set before bindViews because it reads muted and player to set the
        // starting volume.
        muted = isMute;
        this.context = context;
        this.player   = youTubePlayer;
        this.playerView = youTubePlayerView;

        bindViews(root);
    }

    public static void updateProgress(CustomYoutubeUiController controller, float progress) {
        controller.applyProgress(progress);
    }

    public static TextView getDurationText(CustomYoutubeUiController controller) {
        return controller.videoDuration;
    }

    /* -------------------- View 바인딩 -------------------- */
    private void bindViews(View root) {
        panel      = root.findViewById(R.id.panel);
        thumbnail  = root.findViewById(R.id.thumbanil);
        controls_root = root.findViewById(R.id.controls_root);

        extraViewsContainer = root.findViewById(R.id.extra_views_container);
        videoTitle = root.findViewById(R.id.video_title);

        videoCurrentTime = root.findViewById(R.id.video_current_time);
        videoDuration    = root.findViewById(R.id.video_duration);
        liveVideoIndicator = root.findViewById(R.id.live_video_indicator);
        progress         = root.findViewById(R.id.progress);

        menuButton       = root.findViewById(R.id.menu_button);
        playPauseButton  = root.findViewById(R.id.play_pause_button);
        youtubeButton    = root.findViewById(R.id.youtube_button);
        fullscreenButton = root.findViewById(R.id.fullscreen_button);
        customLeftButton = root.findViewById(R.id.custom_action_left_button);
        customRightButton= root.findViewById(R.id.custom_action_right_button);
        seekBar          = root.findViewById(com.elvelia.and.base.R.id.seek_bar);
        muteButton = root.findViewById(R.id.btn_mute);

        // Muting sets volume 0 and unmuting sets 100, so a level the player had before is not
        // restored.
        if(muted) {
            player.setVolume(0);
        } else {
            player.setVolume(100);
        }

        //음소거 여부 아이콘 초기화
        int muteIconResId = muted ? R.drawable.icon_volume_mute : R.drawable.icon_volume;
        muteButton.setImageResource(muteIconResId);

        /* 이벤트 바인딩 */
        seekBar.setOnSeekBarChangeListener(this);
        // Tapping anywhere on the panel toggles mute; the mute button itself gets no click
        // listener here.
        panel.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
    }

    /* -------------------- YouTube 이벤트 -------------------- */

    @Override
    public void onReady() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onStateChange(int state) {
        // Any state change cancels the pending seek filter, so onCurrentSecond resumes updating
        // the bar.
        pendingSeekPosition = -1;

        /* 재생·정지 상태 업데이트 */
        updatePlayingState(state);

        /* 패널·프로그레스 바 기본 설정 */
        if (state == 1
                || state == 2
                || state == 5) {

            // For state 1, updatePlayingState has just set playing and shown the play icon, and
            // this branch then swaps in the pause icon; states 2 and 5 keep the play icon. All
            // three states set buffering to true.
            panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            progress.setVisibility(View.GONE);

            if (showPlayPauseButton) playPauseButton.setVisibility(View.VISIBLE);
            buffering = true;
            updatePlayPauseIcon(state == 1);
        }
        else {
            /* 일반 상태 기본값 */
            updatePlayPauseIcon(false);
            applyProgress(1.0f);

            /* 상태별 예외 처리 */
            if (state == 3) {
                // State 3 hides the play/pause button with INVISIBLE, which keeps its layout
                // space, and clears buffering.
                panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                if (showPlayPauseButton) playPauseButton.setVisibility(View.INVISIBLE);
                buffering = false;
            }

            // State -1 has already reset the seek bar through updatePlayingState; here the button
            // is shown again.
            if (state == -1) {
                buffering = false;
                progress.setVisibility(View.GONE);
                if (showPlayPauseButton) playPauseButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCurrentSecond(float draggedSeconds) {
        // While the user drags, player time reports are ignored so they do not pull the thumb
        // away.
        if (seeking) return;

        // Times are compared after formatting, so a report counts as arrived when it formats the
        // same as the target. For example, after seeking to 90 while at 30, reports near 30 are
        // dropped until one near 90 matches. A target of 0 never arms this filter because the
        // check is greater than 0.
        if (pendingSeekPosition > 0) {
            String draggedTime = TimeUtilities.formatTime(draggedSeconds);
            String pendingTime = TimeUtilities.formatTime(pendingSeekPosition);
            if (!draggedTime.equals(pendingTime)) return;
        }

        pendingSeekPosition = -1;
        // Fractional seconds are truncated to match the whole-second maximum; this also triggers
        // onProgressChanged, which updates the current-time label.
        seekBar.setProgress((int) draggedSeconds);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onVideoDuration(float videoDuration) {
        // The seek bar works in whole seconds: a 125.7 s video gets a maximum of 125.
        this.videoDuration.setText(TimeUtilities.formatTime(videoDuration));
        this.seekBar.setMax((int) videoDuration);
    }

    /* -------------------- UI 액션 -------------------- */
    @Override
    public void onClick(View view) {
        // The same key string goes to startEvent and endEvent so the two calls pair up around the
        // dispatch.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/CustomYoutubeUiController", "onClick");

        // Views are matched by identity; only the four given this listener in bindViews can reach
        // here.
        if (view == panel) {
            toggleMute();
        }

        else if (view == playPauseButton) {
            togglePlayPause();
        }

        else if (view == fullscreenButton) {
            onFullscreenClick();
        }
        else if (view == menuButton) {
            onMenuClick();
        }

        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/CustomYoutubeUiController", "onClick");
    }


    /* -------------------- 내부 유틸 --------------------*/
    private void resetSeekBar() {
        // Progress and max both go to 0, so the bar stays empty until onVideoDuration sets a new
        // maximum; the duration label is cleared later through a task posted to its message queue.
        seekBar.setProgress(0);
        seekBar.setMax(0);
        videoDuration.post(new ClearDurationRunnable(this));
    }

    /**
     * Only states 1, 0 and 2 change playing; state -1 resets the seek bar, and other states leave
     * the flag as it is. The icon call passes !playing, so a playing player gets the play icon
     * here, and onStateChange may replace it right after.
     */
    private void updatePlayingState(int state) {
        switch (state) {
            case 1  : playing = true;  break;
            case 0  : playing = false; break;
            case 2  : playing = false; break;
            case -1 : resetSeekBar();   break;
            default: break; // 다른 상태는 유지
        }
        updatePlayPauseIcon(!playing);
    }

    private void toggleMute() {
        muted = !muted;

        if(muted) {
            player.setVolume(0);
        } else {
            player.setVolume(100);
        }


        int iconResId = muted ? R.drawable.icon_volume_mute : R.drawable.icon_volume;
        muteButton.setImageResource(iconResId);
    }

    private void togglePlayPause() {
        // Chooses by the playing flag rather than the icon; the icon changes only when the player
        // reports the new state.
        if (playing) player.pause();
        else         player.play();
    }

    private void updatePlayPauseIcon(boolean showPause) {
        int iconResId = showPause ? R.drawable.ic_pause_36dp : R.drawable.ic_play_36dp;
        playPauseButton.setImageResource(iconResId);
    }

    private void applyProgress(float progress) {
        // 진행 표시는 갱신하지 않음
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for programmatic setProgress alike, so the current-time label
        // follows the thumb during a drag before any seek happens.
        String videoTime = TimeUtilities.formatTime(progress);
        videoCurrentTime.setText(videoTime);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The pending filter is armed only while playing; seeking is cleared after seekTo so that
        // player reports resume moving the bar.
        if (playing) pendingSeekPosition = seekBar.getProgress();
        player.seekTo((float)seekBar.getProgress());


        seeking = false;
    }

    private void onMenuClick() {
        // A custom menuListener takes precedence and receives menuButton; otherwise menuController
        // shows its menu anchored to that button.
        if (menuListener == null) {
            menuController.show(menuButton);
        }
        else {

            menuListener.onClick(menuButton);
        }
    }

    private void onFullscreenClick() {
        if(fullscreenListener == null) {
            // With no custom listener, playerView is used.
            playerView.toggleFullScreen();
        } else {
            // A custom listener receives fullscreenButton as the clicked view.
            fullscreenListener.onClick(fullscreenButton);
        }
    }

}
