/*
 * Declares eight final view fields: an image, two linear layouts, a bold title text view, three
 * NotoMediumTextView fields and a ViewPager, set once in the constructor after ViewDataBinding
 * receives the root and local field count. UserCenterBinding passes its mapped views by position,
 * so the parameter order here decides which view each field gets; for instance firstTabText
 * receives the view at index 8.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class MemberPageBinding extends ViewDataBinding {

    public final ImageView topImage;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final NotoBoldTextView titleText;
    public final NotoMediumTextView firstTabText;
    public final NotoMediumTextView secondTabText;
    public final NotoMediumTextView thirdTabText;
    public final ViewPager viewPager;

    /**
     * This constructor is called by the generated subclass.
     */
    public MemberPageBinding(Object bindingComponent, View root, int localFieldCount, ImageView topImage, LinearLayout topLayout, LinearLayout bottomLayout, NotoBoldTextView titleText, NotoMediumTextView firstTabText, NotoMediumTextView secondTabText, NotoMediumTextView thirdTabText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.topImage = topImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
        this.thirdTabText = thirdTabText;
        this.viewPager = viewPager;
    }
}
