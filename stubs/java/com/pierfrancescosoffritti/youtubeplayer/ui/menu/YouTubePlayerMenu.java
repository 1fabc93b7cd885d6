package com.pierfrancescosoffritti.youtubeplayer.ui.menu;

import android.view.View;

/** Stand-in for the android-youtube-player library, 7.x package: the player's menu. */
public interface YouTubePlayerMenu {

    void show(View anchorView);
}
