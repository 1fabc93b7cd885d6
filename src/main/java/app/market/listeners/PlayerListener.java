/*
 * Moves a YouTube player between its list row and the detail screen's footer. On entry, the
 * original row and player are saved on the activity before the player is reparented and the window
 * is switched to full screen. On exit, control goes to onBackPressed. The saved references are
 * what let the player be returned to its row.
 */
package app.market.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import app.adapter.contents.ContentsAdapter;

/**
 * Full-screen switching for a YouTube row of the product detail contents: the player moves from
 * its row into the detail screen's footer layout, in landscape without the status bar. Leaving
 * full screen goes through the screen's back handling, which puts it back into its row.
 */
public final class PlayerListener implements ContentsAdapter.ContentsListener {

    public final MarketDetailActivity activity;

    public PlayerListener(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreenEnter(RelativeLayout playerLayout, YouTubePlayerView youTubePlayerView) {
        // Saved before reparenting, so the back handling knows which row to return the player to.
        activity.setVideoParent(playerLayout);
        activity.setVideoContainer(youTubePlayerView);

        // The player must leave its row before addView, because a view that still has a parent
        // cannot be added to another.
        playerLayout.removeView(youTubePlayerView);
        // MATCH_PARENT on both axes makes the player fill the footer.
        MarketDetailActivity.getBinding(activity).footerLayout.addView(youTubePlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MarketDetailActivity.getBinding(activity).footerLayout.setVisibility(View.VISIBLE);
        // The price bar is hidden so it does not overlay the full-screen video.
        MarketDetailActivity.getBinding(activity).priceLayout.setVisibility(View.GONE);

        // The window flag and the orientation are set last, after the view tree has been
        // rearranged.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onFullscreenExit() {
        // Both the player's exit control and the back key go through onBackPressed, so the restore
        // logic sits in one place.
        activity.onBackPressed();
    }
}
