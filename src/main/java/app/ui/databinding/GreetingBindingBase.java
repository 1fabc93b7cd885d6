/*
 * Holds the seven view references of the greeting layout as final fields, assigned once in the
 * constructor after ViewDataBinding has been set up with the root view and the local field count.
 * GreetingBinding fills every field from its mapped array in parameter order, so reordering these
 * parameters must be matched in that super call.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class GreetingBindingBase extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final ImageView bgImage;
    public final CardView greetingCard;
    public final View divider;
    public final LinearLayout infoLayout;
    public final RelativeLayout topBar;
    public final LinearLayout bottomLayout;

    /**
     * This constructor is called by the generated subclass.
     */
    public GreetingBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, ImageView bgImage, CardView greetingCard, View divider, LinearLayout infoLayout, RelativeLayout topBar, LinearLayout bottomLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bgImage = bgImage;
        this.greetingCard = greetingCard;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.topBar = topBar;
        this.bottomLayout = bottomLayout;
    }
}
