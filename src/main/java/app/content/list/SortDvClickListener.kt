/*
 * Handles a tap on sortReviewText: it stores sort type "dv" on the selected subcategory, restyles
 * the sort bar and asks the ContentListFragment in contentSubFrame to change its sort, with the
 * whole tap bracketed by startEvent and endEvent on the agent singleton.
 */
package app.content.list

import android.view.View
import com.galvetia.parecis.amore.obvora.R
import io.ralvotro.mpm.IMQAMpmAgent

internal class SortDvClickListener(private val fragment: ContentListSubFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        IMQAMpmAgent.getInstance()
            .startEvent("com/galvetia/parecis/amore/obvora/fragment/content/ContentListSubFragment\$initSort\$1", "onClick")
        // Saved on the category entry, so selectIndex shows this sort again when the tab is
        // reselected.
        fragment.subCategories!![fragment.selectedIndex].sortType = "dv"
        fragment.updateSortStyles(fragment.selectedIndex)
        val content = fragment.childFragmentManager.findFragmentById(R.id.contentSubFrame)
        // With an empty frame, the event is closed before the exception is thrown, so start and
        // end stay paired.
        if (content == null) {
            val error = TypeCastException("null cannot be cast to non-null type com.galvetia.parecis.amore.obvora.fragment.content.ContentListFragment")
            IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/content/ContentListSubFragment\$initSort\$1", "onClick")
            throw error
        }
        // The sort bar is only visible when selectIndex has installed a ContentListFragment in
        // this frame.
        val contentList = content as ContentListFragment
        if (contentList != null) {
            contentList.changeSort("dv")
        }
        IMQAMpmAgent.getInstance()
            .endEvent("com/galvetia/parecis/amore/obvora/fragment/content/ContentListSubFragment\$initSort\$1", "onClick")
    }
}
