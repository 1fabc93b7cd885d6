/*
 * Reports a click on one content row to the tracker and opens ContentDetailActivity for that
 * content. The event label uses the text the row's title view shows at click time, and the detail
 * screen receives the item's cntsSn under ContentDetailActivity.contentSnKey.
 */
package app.content.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.TrackerHelper
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain

class ContentClickListener(private val titleRef: ContentListAdapter.ContentViewHolder,
                           private val contentRef: ResponseContentsMain.Contents,
                           private val holder: RecyclerView.ViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        // The label follows the bound title text rather than contentRef, while the event value is
        // contentRef.cntsNm.
        TrackerHelper.sendClickEvent("라운지메인_라운지상세_" + this.titleRef.titleView.text.toString(), "etc", "라운지", "콘텐츠 클릭", this.contentRef.cntsNm)

        // ContentListAdapter passes the same holder object as both titleRef and holder, so the
        // context comes from the row that was clicked.
        val intent = Intent(this.holder.itemView.context, ContentDetailActivity::class.java)
        intent.putExtra(ContentDetailActivity.contentSnKey, this.contentRef.cntsSn)
        this.holder.itemView.context.startActivity(intent)
    }
}
