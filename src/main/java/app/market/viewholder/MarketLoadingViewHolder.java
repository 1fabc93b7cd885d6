/*
 * Shows a looping loading animation as a list row. create inflates loading_animation, and bind
 * stores the context and calls startAnimation. startAnimation sets the animation_loading drawable
 * as the image background and starts it. onClick records only a monitoring start/end event pair.
 */
package app.market.viewholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

import io.ralvotro.mpm.IMQAMpmAgent;

public class MarketLoadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView animationImage;

    public Context context;

    public static MarketLoadingViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.loading_animation, parent, false);
        return new MarketLoadingViewHolder(view);
    }

    public MarketLoadingViewHolder(View itemView) {
        super(itemView);
        animationImage = itemView.findViewById(R.id.image_dialog_animation);
    }

    /**
     * 로딩 이미지 애니메이션 실행
     */
    public final void startAnimation() {
        // The background is set before the cast because getBackground must return the
        // AnimationDrawable that this resource produces; a non-animation drawable here would make
        // the cast throw ClassCastException.
        animationImage.setBackgroundResource(R.drawable.animation_loading);
        ((AnimationDrawable)animationImage.getBackground()).start();
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketCategoryLoading", "onClick");
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketCategoryLoading", "onClick");
    }

    /**
     * Each bind sets the background again and calls start, so a recycled holder runs the animation
     * from its current drawable rather than relying on earlier state.
     */
    public void bind(Context context) {
        this.context = context;
        startAnimation();
    }
}
