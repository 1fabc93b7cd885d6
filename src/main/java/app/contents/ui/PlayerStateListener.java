/*
 * Relays the YouTube player's full-screen changes to the fragment. Entering full screen also sends
 * a page view whose label includes the fragment's current title text.
 */
package app.contents.ui;

import app.util.TrackerHelper;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;

public class PlayerStateListener implements YouTubePlayerFullScreenListener {

    public final ContentDetailVideoFragment contentFragment;

    public PlayerStateListener(ContentDetailVideoFragment fragment) {
        this.contentFragment = fragment;
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        contentFragment.setFullScreenMode(false);
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {

        contentFragment.setFullScreenMode(true);

        // The title is read at the moment of entering full screen, so the label follows whatever
        // the title view shows then.
        TrackerHelper.sendPageView("라운지메인_라운지상세_" + contentFragment.titleText.getText().toString() +  "_라운지동영상플레이어", "etc");
    }
}
