/*
 * Click handler for a content page in ScrollerAdapter: it logs the click with the content name,
 * then opens ContentDetailActivity for that content, and the whole handling is wrapped in a
 * start/end pair on the monitoring agent.
 */
package app.reward.adapter;

import android.content.Intent;
import android.view.View;

import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseContentsDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ContentClickListener implements View.OnClickListener {
    public final ScrollerAdapter parent;
    public final ResponseContentsDTO content;

    public ContentClickListener(ScrollerAdapter rewardScrollerAdapter, ResponseContentsDTO responseContentsDTO) {
        this.parent = rewardScrollerAdapter;
        this.content = responseContentsDTO;
    }

    @Override
    public void onClick(View v) {
        // The same event key string opens and closes the monitoring event, so a change to it must
        // be made on both calls.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/RewardScrollerAdapter$2", "onClick");
        TrackerHelper.sendClickEvent("홈", "main", "홈", "가변콘텐츠", content.cntsNm);

        Intent intent = new Intent(ScrollerAdapter.getContext(parent), ContentDetailActivity.class);

        // Only the serial number travels in the intent, keyed by ContentDetailActivity's own
        // constant so that sender and receiver share one key.
        intent.putExtra(ContentDetailActivity.contentSnKey, content.cntsSn);
        ScrollerAdapter.getContext(parent).startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/RewardScrollerAdapter$2", "onClick");
    }
}
