/*
 * Glide target that sets a loaded bitmap as the background of the view identified by viewId in
 * ScratchActivity. A failed load logs the url, shows a toast and finishes the activity; url is
 * kept only for these log lines.
 */
package app.reward.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.util.AppUtils;
import app.util.DebugLog;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;

public class ScratchImageTarget extends SimpleTarget<Bitmap> {

    public final ScratchActivity activity;

    public final String url;

    public final int viewId;

    public ScratchImageTarget(ScratchActivity activity, String url, int viewId) {

        this.activity = activity;
        this.url = url;
        this.viewId = viewId;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        DebugLog.log("xxxxxxxxxxxxxxxx  onLoadFailed  " + url);
        AppUtils.showStyledToast(activity, "스크래치 이미지를 가져오지 못 하였습니다.");
        // The activity is finished before delegating to the superclass, so the screen closes
        // whatever the base handler does.
        activity.finish();
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

        DebugLog.log("xxxxxxxxxxxxxxxx  onResourceReady  " + url);

        Drawable drawable = new BitmapDrawable(activity.getResources(), resource);
        // viewId must name a view in the activity's current layout; if it does not, findViewById
        // returns null and setBackground throws NullPointerException.
        activity.findViewById(viewId).setBackground(drawable);
    }
}
