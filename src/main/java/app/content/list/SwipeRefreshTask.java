/*
 * Keeps the video callback and, when run, passes the list view from the fragment's binding to that
 * same fragment's playVisibleVideo.
 */
package app.content.list;

/**
 * Runs after a pull-to-refresh of the video list has brought page 1 back: the refresh reset the
 * playing row, so the row now shown the most starts playing.
 */
public final class SwipeRefreshTask implements Runnable {

    public final ContentListVideoCallback owner;

    public SwipeRefreshTask(ContentListVideoCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.getFragment().playVisibleVideo(owner.getFragment().getBinding().contentList);
    }
}
