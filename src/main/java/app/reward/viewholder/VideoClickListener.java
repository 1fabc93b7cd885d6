/*
 * Handles a tap on a banner by opening it through AppUtils and then sending a click event that
 * carries the banner's name. Both steps run inside matching start and end monitoring events.
 */
package app.reward.viewholder;

import android.content.Context;
import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

public class VideoClickListener implements View.OnClickListener {
    public final Context context;
    /**
     * Captured at construction, so a tap always acts on the banner given when this listener was
     * made.
     */
    public final PrdBannerDTO banner;
    public final RewardVideoViewHolder holder;

    public VideoClickListener(RewardVideoViewHolder rewardVideoViewHolder, Context context, PrdBannerDTO prdBannerDTO) {
        this.holder = rewardVideoViewHolder;
        this.context = context;
        this.banner = prdBannerDTO;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderVideo$1", "onClick");
        AppUtils.openBanner(this.context, this.banner);
        // Sent after the banner is opened, with bnrNm as the last argument.
        TrackerHelper.sendClickEvent("\ubbf8\uc158\uba54\uc778", "main", "\ud648", "\ub3d9\uc601\uc0c1 \ucf58\ud150\uce20 \ubc30\ub108", this.banner.bnrNm);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderVideo$1", "onClick");
    }
}
