/*
 * When Glide delivers the cover bitmap, this target builds a ScratchCard inside the given layout
 * with that bitmap as the surface to scratch. It wires ScratchProgressListener to watch how much
 * is uncovered and ScratchTouchListener to keep the scroll view from taking the gesture. Both
 * listeners reach ScratchActivity through this target's public activity field.
 */
package app.reward.listener;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import app.util.AppUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;

import in.myinnos.androidscratchcard.ScratchCard;

public class ScratchBitmapTarget extends SimpleTarget<Bitmap> {

    public final ScratchActivity activity;

    public final LinearLayout layout;

    public ScratchBitmapTarget(ScratchActivity activity, LinearLayout layout) {

        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

        // Glide can deliver after the user has left the screen; in that case no card is built and
        // no view is added to the finishing activity.
        if(activity.isFinishing()){

            return;
        }

        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), resource);

        ScratchCard card = new ScratchCard(activity);

        // The 60 dp brush width is converted to pixels so the stroke is the same physical size at
        // any screen density.
        card.setScratchWidth(AppUtils.dpToPx(60));
        card.setScratchDrawable(drawable);
        card.setOnScratchListener(new ScratchProgressListener(this, card));

        // "#00000000" is fully transparent ARGB, which clears the layout's own background so only
        // the card shows.
        layout.setBackground(new ColorDrawable(Color.parseColor("#00000000")));
        layout.addView(card);

        // Set after addView, once the card is in the hierarchy and its touches can reach the
        // activity's scroll view.
        card.setOnTouchListener(new ScratchTouchListener(this));
    }
}
