package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final ImageView imageView2;

    public final WebView webView;

    public final NotoMediumTextView titleTextView;


    /**
     * imageView and imageView2 share a type, so callers must keep them in this order.
     */
    public WebViewBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ImageView imageView2, WebView webView, NotoMediumTextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.webView = webView;
        this.titleTextView = titleTextView;

    }


}
