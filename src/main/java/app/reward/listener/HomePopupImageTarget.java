/*
 * Glide target that shows the home popup only once its image has loaded. The bitmap goes into the
 * imgUrl view, home_layout gets the bg_popup_image background with clipping to its outline, and
 * only then is home_layout made visible.
 */
package app.reward.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.reward.HomePopupActivity;

public class HomePopupImageTarget extends SimpleTarget<Bitmap> {

    public final HomePopupActivity activity;

    public HomePopupImageTarget(HomePopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        final ImageView imgUrl = (ImageView) activity.findViewById(R.id.imgUrl);
        imgUrl.setImageBitmap(resource);

        // The cast needs bg_popup_image to inflate as a GradientDrawable; any other drawable type
        // would throw ClassCastException.
        final GradientDrawable gradientDrawable = (GradientDrawable) activity.getDrawable(R.drawable.bg_popup_image);
        final View homeLayout = activity.findViewById(R.id.home_layout);
        homeLayout.setBackground(gradientDrawable);
        // With clipping to the outline, children such as the image are cut to the background
        // drawable's shape instead of drawing past its edges.
        homeLayout.setClipToOutline(true);

        // Made visible only after the bitmap and background are in place, so the layout never
        // appears empty.
        activity.findViewById(R.id.home_layout).setVisibility(View.VISIBLE);
    }
}
