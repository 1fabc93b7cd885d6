/*
 * Picks a loader from the source's type and starts loading the bitmap, returning a Future whose
 * value may be null.
 */
package app.push.notification;

import android.content.Context;
import android.graphics.Bitmap;

import com.pridalio.android.push.message.SourceType;

import java.util.concurrent.Future;

import app.toast.core.FutureUtils;

/**
 * 이미지를 읽어오기 위한 요청을 나타내는 클래스
 */
public class ImageRequest {
    public ImageSource source;

    public ImageRequest(ImageSource source) {
        this.source = source;
    }

    public Future<Bitmap> load(Context context) {
        ImageLoader imageLoader = null;
        switch (source.getType()) {
            case REMOTE:
                // Two retries give up to three download attempts.
                imageLoader = new RemoteImageLoader(2);
                break;
            case LOCAL:
                imageLoader = new LocalImageLoader();
                break;
        }
        try {
            // An exception while starting the load becomes a Future that is already completed with
            // null, so callers must handle a null bitmap rather than an exception.
            return imageLoader.load(context, source);
        } catch (Exception e) {
            return FutureUtils.completedFuture(null);
        }
    }

    /**
     * Pairs a source type with its location string; for remote sources, ImageFetchTask turns the
     * string into a URL.
     */
    public static class ImageSource {
        public SourceType type;
        public String url;

        public ImageSource(SourceType type, String url) {
            this.type = type;
            this.url = url;
        }

        public SourceType getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
