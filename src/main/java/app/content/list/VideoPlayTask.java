/*
 * Runnable that restarts playback on the video list: it clears the play index to -1 and asks the
 * fragment to play the visible video.
 */
package app.content.list;

import app.content.adapter.ContentListVideoAdapter;

/**
 * 어댑터에 항목이 있으면 재생 위치를 초기화하고 보이는 영상 재생
 */
public final class VideoPlayTask implements Runnable {

    public final ContentListVideoFragment owner;

    public VideoPlayTask(ContentListVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // With a null adapter or zero items nothing happens, so an empty list is left untouched.
        if (owner.getAdapter() != null) {
            ContentListVideoAdapter adapter = owner.getAdapter();
            if (adapter.getItemCount() > 0) {
                owner.setPlayIndex(-1);
                owner.playVisibleVideo(owner.getBinding().contentList);
            }
        }
    }
}
