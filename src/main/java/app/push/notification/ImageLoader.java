/*
 * Contract for loading a bitmap from an image source asynchronously, returning a Future.
 */
package app.push.notification;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.Future;

public interface ImageLoader {
    Future<Bitmap> load(Context context, ImageRequest.ImageSource imageSource);
}
