/*
 * Click listener bound to one category view: a click forwards the stored position to the owning
 * fragment's selectIndex, bracketed by monitoring start and end events that share a class-path
 * label.
 */
package app.content.list;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 각 카테고리 클릭 리스너
 */
public final class CategoryClickListener implements View.OnClickListener {

    public final ContentListSubFragment owner;
    /**
     * Fixed at construction, so each category view needs its own listener instance carrying its
     * index.
     */
    public final int position;

    public CategoryClickListener(ContentListSubFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/content/ContentListSubFragment$setCategoryTitles$1", "onClick");
        owner.selectIndex(position);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/content/ContentListSubFragment$setCategoryTitles$1", "onClick");
    }
}
