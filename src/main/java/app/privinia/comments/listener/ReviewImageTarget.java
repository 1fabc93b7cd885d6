/*
 * Glide target that receives one loaded bitmap for a review photo slot and shows it in
 * views[index]. It also saves the bitmap to a file named from the current time, storing the
 * returned value in the activity's mReviewImageFileNames at the same index.
 */
package app.privinia.comments.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;

import app.util.BitmapUtils;

public class ReviewImageTarget extends SimpleTarget<Bitmap> {
    public final PriviNiaCommentsActivity activity;
    public final ImageView[] views;
    public final int index;

    public ReviewImageTarget(PriviNiaCommentsActivity activity, ImageView[] views, int index) {
        this.activity = activity;
        this.views = views;
        this.index = index;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // A load that finishes after the activity has started closing returns here without
        // touching the views or writing a file.
        if (activity.isFinishing()) {
            return;
        }

        BitmapDrawable bd = new BitmapDrawable(activity.getResources(), resource);
        views[index].setImageDrawable(bd);
        // index must be valid for both views and mReviewImageFileNames, because both arrays are
        // written at that position.
        activity.mReviewImageFileNames[index] = BitmapUtils.saveBitmapFile(activity.context, resource, "" + System.currentTimeMillis(), 100);
    }
}
