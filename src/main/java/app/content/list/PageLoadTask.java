/*
 * Runnable posted by ContentListScrollListener that increments the fragment's page number and then
 * loads contents for the new value, so page 1 becomes 2 before the request.
 */
package app.content.list;

/**
 * 페이지 증가, API 재요청 Runnable
 */
public final class PageLoadTask implements Runnable {

    public final ContentListScrollListener owner;

    public PageLoadTask(ContentListScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ContentListFragment fragment = owner.fragment;
        fragment.setPageNo(fragment.getPageNo() + 1);
        fragment.loadContents(fragment.getPageNo());
    }
}
