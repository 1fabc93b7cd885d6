/*
 * Resolves a drawable by name within the app's own package and hands back the decoded bitmap as an
 * already finished future.
 */
package app.push.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.Future;

import app.toast.core.FutureUtils;

/**
 * Loads an image bundled with the app: the source names a drawable resource. A name that is not
 * found gives null.
 */
public class LocalImageLoader implements ImageLoader {

    @Override
    public Future<Bitmap> load(Context context, ImageRequest.ImageSource imageSource) {
        // getIdentifier returns 0 when no drawable of that name exists, and the next line turns
        // that 0 into a null bitmap.
        int resId = context.getResources().getIdentifier(
                imageSource.getUrl(), "drawable", context.getPackageName());
        Bitmap bitmap = resId != 0 ? BitmapFactory.decodeResource(context.getResources(), resId) : null;
        return FutureUtils.completedFuture(bitmap);
    }
}
