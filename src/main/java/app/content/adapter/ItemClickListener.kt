/*
 * Handles a tap on a video card. It opens an IMQA performance event, then sends a click-tracking
 * event built from the row's displayed title and the entry's name. Next it starts
 * ContentDetailActivity with the entry's serial number and closes the event with the same key.
 */
package app.content.adapter

import android.content.Intent
import android.view.View

import app.util.TrackerHelper

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity
import app.content.adapter.ContentListVideoAdapter.ItemViewHolder
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain.Contents

import io.ralvotro.mpm.IMQAMpmAgent

class ItemClickListener(
    private val itemViewHolderRef: ItemViewHolder,
    private val contentsRef: Contents
) : View.OnClickListener {
    override fun onClick(view: View) {
        IMQAMpmAgent.getInstance()
            .startEvent("com/galvetia/parecis/amore/obvora/adapter/content/ContentListVideoAdapter\$onBindViewHolder\$1",
                "onClick")
        TrackerHelper.sendClickEvent(
            "라운지메인_라운지상세_" + itemViewHolderRef.titleView.text.toString(),
            "etc",
            "라운지",
            "콘텐츠 클릭",
            contentsRef.cntsNm
        )
        val intent = Intent(
            itemViewHolderRef.itemView.context,
            ContentDetailActivity::class.java
        )
        // The detail screen receives only cntsSn under its contentSnKey extra.
        intent.putExtra(ContentDetailActivity.contentSnKey, contentsRef.cntsSn)
        itemViewHolderRef.itemView.context.startActivity(intent)
        // The key and method name match the startEvent call so the agent can pair both calls.
        IMQAMpmAgent.getInstance()
            .endEvent("com/galvetia/parecis/amore/obvora/adapter/content/ContentListVideoAdapter\$onBindViewHolder\$1",
                "onClick")
    }

}
