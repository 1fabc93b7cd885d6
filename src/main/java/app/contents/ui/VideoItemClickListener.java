/*
 * Opens another content item from the related-video list. It starts a new ContentDetailActivity
 * for the captured content serial and then finishes the current activity, so the new detail screen
 * replaces the current one instead of stacking on it. The monitoring agent records start and end
 * events around these steps.
 */
package app.contents.ui;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class VideoItemClickListener implements View.OnClickListener {

    public final ContentDetailVideoFragment.VideoListAdapter adapter;
    public final String contentSn;

    public VideoItemClickListener(ContentDetailVideoFragment.VideoListAdapter adapter, String contentSn) {
        this.adapter=adapter;
        this.contentSn = contentSn;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/contents/ContentDetailVideoFragment$VideoListAdapter$1", "onClick");
        Intent intent = new Intent(adapter.mContext, ContentDetailActivity.class);
        intent.putExtra(ContentDetailActivity.contentSnKey, contentSn);

        adapter.mContext.startActivity(intent);
        ((android.app.Activity) adapter.mContext).finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/contents/ContentDetailVideoFragment$VideoListAdapter$1", "onClick");
    }
}
