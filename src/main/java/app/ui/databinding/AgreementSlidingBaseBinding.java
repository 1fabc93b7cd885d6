/*
 * Holds typed references to the views of an agreement screen built around a sliding panel: three
 * checkboxes, each with a link image, an all-agree card, a continue card, a back button, a title,
 * a view pager and a drag layout. Every field is final and is set once by the constructor from
 * arguments a subclass supplies, so nothing here looks views up itself. AgreementSlidingBinding
 * finds the views by id and passes them in.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.activity.MainViewpager;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;

public abstract class AgreementSlidingBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout allBtnColor;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LinearLayout btnContinue;
    @NonNull
    public final CheckBox checkbox1;
    @NonNull
    public final CheckBox checkbox2;
    @NonNull
    public final CheckBox checkbox3;
    @NonNull
    public final CardView greationAllButton;
    @NonNull
    public final CardView greationContinueButton;
    @NonNull
    public final LinearLayout layoutDrag;
    /**
     * link1 to link3 share their numbering with checkbox1 to checkbox3. In
     * AgreementSlidingBinding, each link's slot comes directly after its checkbox's slot.
     */
    @NonNull
    public final ImageView link1;
    @NonNull
    public final ImageView link2;
    @NonNull
    public final ImageView link3;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final SlidingUpPanelLayout slidingLayout;
    @NonNull
    public final NotoBoldTextView titleView;
    @NonNull
    public final MainViewpager viewPager;
    /**
     * Stores each argument as given, without null checks. A caller that passes a wrong view
     * therefore fails only when the field is later used, not here. The first three values go
     * straight to ViewDataBinding.
     */
    public AgreementSlidingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout allBtnColor
        , ImageView btnBack
        , LinearLayout btnContinue
        , CheckBox checkbox1
        , CheckBox checkbox2
        , CheckBox checkbox3
        , CardView greationAllButton
        , CardView greationContinueButton
        , LinearLayout layoutDrag
        , ImageView link1
        , ImageView link2
        , ImageView link3
        , LinearLayout topLayout
        , SlidingUpPanelLayout slidingLayout
        , NotoBoldTextView titleView
        , MainViewpager viewPager
    ) {
        // ViewDataBinding must be initialised before any field is assigned, which Java requires
        // anyway for a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.allBtnColor = allBtnColor;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.greationAllButton = greationAllButton;
        this.greationContinueButton = greationContinueButton;
        this.layoutDrag = layoutDrag;
        this.link1 = link1;
        this.link2 = link2;
        this.link3 = link3;
        this.topLayout = topLayout;
        this.slidingLayout = slidingLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }
}
