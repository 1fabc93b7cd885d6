/*
 * Wraps one image download as a Callable that RemoteImageLoader.load submits. A malformed URL, or
 * any exception the loader does not catch, surfaces from the Future as an ExecutionException. A
 * download that yields nothing returns null.
 */
package app.push.notification;

import android.graphics.Bitmap;

import java.net.URL;
import java.util.concurrent.Callable;

public class ImageFetchTask implements Callable<Bitmap> {
    public final RemoteImageLoader loader;
    public final ImageRequest.ImageSource source;

    public ImageFetchTask(RemoteImageLoader loader, ImageRequest.ImageSource source) {
        this.loader = loader;
        this.source = source;
    }

    public Bitmap fetch() throws Exception {
        return RemoteImageLoader.fetch(loader, new URL(source.getUrl()));
    }

    @Override
    public Bitmap call() throws Exception {
        return fetch();
    }
}
