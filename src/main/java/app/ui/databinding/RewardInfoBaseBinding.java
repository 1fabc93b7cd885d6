/*
 * Holds typed references to the views of a reward-information layout for Android data binding: a
 * container, three bold texts, two images, a link text, a divider view and the binding of an
 * included help banner. RewardInfoBinding supplies them all through this constructor.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RewardInfoBaseBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final NotoBoldTextView titleText;

    public final NotoBoldTextView subtitleText;

    public final NotoBoldTextView amountText;

    public final ImageView leftImage;

    public final ImageView rightImage;

    /**
     * Typed as MyPageBinding. RewardInfoBinding casts the include in slot 1 to this type, so the
     * include's binding has to be a MyPageBinding for that cast to succeed at runtime.
     */
    public final MyPageBinding helpBanner;

    public final NotoRegularTextView linkText;

    /**
     * A plain View, so only View methods are available on it without a cast.
     */
    public final View dividerView;

    /**
     * The help banner is registered with setContainedBinding() before the remaining fields are assigned; the order
     * of these assignments does not affect registration.
     */
    public RewardInfoBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, NotoBoldTextView titleText, NotoBoldTextView subtitleText, NotoBoldTextView amountText, ImageView leftImage, ImageView rightImage, MyPageBinding helpBanner, NotoRegularTextView linkText, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.helpBanner = helpBanner;
        setContainedBinding(this.helpBanner);
        this.linkText = linkText;
        this.dividerView = dividerView;
    }
}
