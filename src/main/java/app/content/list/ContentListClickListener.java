/*
 * Click listener that asks the content list fragment to scroll back to its top, wrapping the call
 * in a monitoring start and end event pair keyed by a class-path label and "onClick".
 */
package app.content.list;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 클릭 리스너
 * 클릭 시 맨 위로 스크롤
 */
public final class ContentListClickListener implements View.OnClickListener {

    public final ContentListFragment owner;

    public ContentListClickListener(ContentListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/content/ContentListFragment$initView$1", "onClick");
        owner.scrollToTop();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/content/ContentListFragment$initView$1", "onClick");
    }
}
