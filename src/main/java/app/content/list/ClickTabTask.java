/*
 * Runnable that finds the view with the stored id in the owner fragment's root view and performs a
 * click on it, as if tapped.
 */
package app.content.list;

import android.view.View;

/**
 * 지정한 id의 뷰를 클릭하는 Runnable
 */
public final class ClickTabTask implements Runnable {

    public final ContentListSubFragment owner;
    public final int viewId;

    public ClickTabTask(ContentListSubFragment owner, int viewId) {
        this.owner = owner;
        this.viewId = viewId;
    }

    @Override
    public final void run() {
        // The fragment must have a view and the id must exist in it when this runs, or the call
        // chain throws.
        View view = owner.getView();
        view.findViewById(viewId).performClick();
    }
}
