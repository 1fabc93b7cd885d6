/*
 * Shows a single fixed banner row: a card with a circular image, a title and an optional
 * reservation type label. bind keeps the context for FixedBannerClickListener and uses only the
 * first list entry. When that entry carries a banner, bind sets the click listener, title and
 * image. It then either shrinks the card and hides the label, or lets ReservationLoader fill the
 * label from the reservation id and the given mini response.
 */
package app.reward.viewholder;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.ReservationLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import java.util.List;

public class FixedBannerViewHolder extends RecyclerView.ViewHolder {
    public CardView container;
    public CircleImageView circleImage;
    public TextView titleText, typeText;
    /**
     * Set only in bind; the click listener reads it back through the static getContext.
     */
    public Context context;
    public FixedBannerViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        titleText = itemView.findViewById(R.id.text01);
        circleImage = itemView.findViewById(R.id.circleImageView);
        typeText = itemView.findViewById(R.id.tv_type);

    }

    public static Context getContext(FixedBannerViewHolder holder) {
        return holder.context;
    }

    public static FixedBannerViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_main_type_fixedbanner, parent, false);
        return new FixedBannerViewHolder(view);

    }

    public void bind(Context context, List<ExhibitionCornerDetailDTO> items, ResponseGripMini responseGripMini) {
        this.context = context;
        // Only the first entry is used, so the list must hold at least one item or get(0) throws.
        ExhibitionCornerDetailDTO item = items.get(0);
        // Without a banner nothing is bound, and the views keep whatever they showed before.
        if (item.getBannerDTO() != null) {

            PrdBannerDTO banner = item.getBannerDTO();
            container.setOnClickListener(new FixedBannerClickListener(this, banner));
            titleText.setText(banner.banrTtl1);

            Glide.with(context)
                    .load(banner.bnrImgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.img_small_01))
                    .into(circleImage);

            // With no reservation id, the card height is fixed at 74 dp (converted to pixels) and
            // the type label is removed from the layout.
            if (TextUtils.isEmpty(banner.gripRsvtId)) {
                ConstraintLayout.LayoutParams container_param = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                container_param.height = AppUtils.dpToPx(74);
                container.setLayoutParams(container_param);
                typeText.setVisibility(View.GONE);
            } else {
                ReservationLoader.loadReservations(typeText, banner.gripRsvtId, responseGripMini);
            }
        }
    }

}
