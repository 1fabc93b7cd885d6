/*
 * Downloads a bitmap over HTTP on the shared executor, retrying failed attempts with a half-second
 * pause after each one. load submits an ImageFetchTask, which calls back into fetchBitmap through
 * the static fetch.
 */
package app.push.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;

import app.toast.core.Logger2;
import app.toast.core.ExecutorHolder;
import app.toast.core.StreamUtils;

public class RemoteImageLoader implements ImageLoader {
    public static final String TAG = "g";

    /**
     * Number of extra attempts after the first; fetchBitmap makes retryCount + 1 tries.
     */
    public int retryCount = 1;

    public RemoteImageLoader(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * 주어진 로더로 URL 의 이미지를 읽어들인다.
     */
    public static Bitmap fetch(RemoteImageLoader loader, URL url) {
        return loader.fetchBitmap(url);
    }

    /**
     * URL로부터 이미지를 읽어들인다.
     *
     * @return 읽어들인 이미지를 나타내는 {@link android.graphics.Bitmap} 을 담은 {@link Future}
     */
    @Override
    public Future<Bitmap> load(Context context, ImageRequest.ImageSource imageSource) {
        return ExecutorHolder.getExecutor().submit(new ImageFetchTask(this, imageSource));
    }

    public final Bitmap fetchBitmap(URL pictureUrl) {
        Bitmap bitmap = null;

        // Retry a couple of times if image fetching is failed.
        for (int i = retryCount; i >= 0; i--) {
            InputStream inputStream = null;
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) pictureUrl.openConnection();
                inputStream = urlConnection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                Logger2.debug(TAG, "Fail to request a image", e);
            } finally {
                // prevent memory leak
                StreamUtils.closeQuietly(inputStream);
            }

            if (bitmap != null) {
                break;
            } else {
                try {
                    // The pause also follows the last failed attempt, so a fetch that fails all
                    // three times with retryCount 2 sleeps about 1.5 seconds before returning
                    // null.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // do nothing
                }
            }
        }
        return bitmap;
    }
}
