package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the reward info layout; its root is a LinearLayout, and it embeds a help banner
 * binding.
 */
public abstract class RewardInfoBaseBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final NotoBoldTextView titleText;

    public final NotoBoldTextView subtitleText;

    public final NotoBoldTextView amountText;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final MyPageBinding helpBanner;

    public final NotoRegularTextView linkText;

    public final View dividerView;

    /**
     * The help banner is registered with setContainedBinding() before the remaining fields are assigned; the order
     * of these assignments does not affect registration.
     */
    public RewardInfoBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, NotoBoldTextView notoBoldTextView, NotoBoldTextView notoBoldTextView2, NotoBoldTextView notoBoldTextView3, ImageView imageView, ImageView imageView2, MyPageBinding myPageBinding, NotoRegularTextView notoRegularTextView, View view2) {
        super(bindingComponent, root, localFieldCount);
        this.container = linearLayout;
        this.titleText = notoBoldTextView;
        this.subtitleText = notoBoldTextView2;
        this.amountText = notoBoldTextView3;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.helpBanner = myPageBinding;
        // Makes the included banner a child binding so it rebinds with this one.
        setContainedBinding(this.helpBanner);
        this.linkText = notoRegularTextView;
        this.dividerView = view2;
    }
}
