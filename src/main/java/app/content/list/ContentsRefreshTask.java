/*
 * Runnable that re-renders the contents screen by reading the owner fragment's stored view and
 * data through static accessors at run time and passing both to refreshContents.
 */
package app.content.list;

import app.fragment.content.ContentMainFragment;

/**
 * 저장된 값으로 콘텐츠 화면을 갱신하는 Runnable
 */
public final class ContentsRefreshTask implements Runnable {

    public final ContentMainFragment owner;

    public ContentsRefreshTask(ContentMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.refreshContents(ContentMainFragment.getContentsView(owner), ContentMainFragment.getContentsData(owner));
    }
}
