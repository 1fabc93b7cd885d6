/*
 * Holds four final view references, two images, a LinearLayout and a WebView, assigned once in the
 * constructor after ViewDataBinding is initialised with the root and local field count;
 * WebViewBinding supplies them from its mapped array in parameter order.
 */
package app.ui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public final ImageView backButton;
    public final ImageView shadowImage;
    public final LinearLayout topLayout;
    public final WebView webView;

    /**
     * This constructor is called by the generated subclass.
     */
    public WebViewBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView backButton, ImageView shadowImage, LinearLayout topLayout, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.shadowImage = shadowImage;
        this.topLayout = topLayout;
        this.webView = webView;
    }
}
