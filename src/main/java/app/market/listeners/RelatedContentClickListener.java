/*
 * Opens the content detail screen for a related content item tapped in the market image list. The
 * item's cntsSn is passed as an intent extra under ContentDetailActivity.contentSnKey, which the
 * target screen uses to find the content.
 */
package app.market.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.RelCntsDTO;

import app.market.adapter.MarketImageListAdapter;

public final class RelatedContentClickListener implements MarketImageListAdapter.OnRelatedContentClickListener {

    public final MarketDetailActivity activity;

    public RelatedContentClickListener(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRelatedContentClick(RelCntsDTO mRelCntsDTO) {
        // A null item throws here through Intrinsics before any intent is built, rather than at
        // the field read below.
        Intrinsics.checkParameterIsNotNull(mRelCntsDTO, "mRelCntsDTO");
        Intent intent = new Intent(activity, ContentDetailActivity.class);
        intent.putExtra(ContentDetailActivity.contentSnKey, mRelCntsDTO.cntsSn);
        activity.startActivity(intent);
    }
}
