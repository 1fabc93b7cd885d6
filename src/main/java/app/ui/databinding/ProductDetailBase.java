/*
 * Holds typed references to a product detail screen: a nested scroll view, a content layout, a
 * recycler list, twelve text views in bold, medium and regular weights, and one nested title-bar
 * binding. The constructor forwards the root and local field count to ViewDataBinding, then stores
 * each view in order. Only the nested binding is registered as contained, so it is the one child
 * whose rebind requests reach this binding.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductDetailBase extends ViewDataBinding {
    /*
     스크롤 처리
     */
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final RecyclerView listView;
    public final NotoBoldTextView nameText;
    public final NotoMediumTextView brandText;
    public final NotoRegularTextView pointText;
    public final NotoMediumTextView saleText;
    public final NotoRegularTextView deliveryText;
    public final NotoMediumTextView sellerText;
    public final NotoBoldTextView reviewText;
    public final NotoRegularTextView countText;

    public final NotoRegularTextView stockText;
    public final NotoRegularTextView benefitText;
    public final NotoRegularTextView ingredientText;
    public final NotoBoldTextView headingText;
    /* 공통 타이틀 임포트 */
    public final TitleBarBaseBinding cardBinding;
    /**
     * A subclass must pass the views already cast, in this exact parameter order. Several
     * neighbouring parameters share a type, for example nameText and reviewText are both
     * NotoBoldTextView, so the compiler cannot catch two swapped arguments.
     */
    public ProductDetailBase(Object bindingComponent, View root, int localFieldCount
        , NestedScrollView scrollView
        , LinearLayout contentLayout
        , RecyclerView listView
        , NotoBoldTextView nameText
        , NotoMediumTextView brandText
        , NotoRegularTextView pointText
        , NotoMediumTextView saleText
        , NotoRegularTextView deliveryText
        , NotoMediumTextView sellerText
        , NotoBoldTextView reviewText
        , NotoRegularTextView countText
        , NotoRegularTextView stockText
        , NotoRegularTextView benefitText
        , NotoRegularTextView ingredientText
        , NotoBoldTextView headingText
        , TitleBarBaseBinding cardBinding) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.nameText = nameText;
        this.brandText = brandText;
        this.pointText = pointText;
        this.saleText = saleText;
        this.deliveryText = deliveryText;
        this.sellerText = sellerText;
        this.reviewText = reviewText;
        this.countText = countText;
        this.stockText = stockText;
        this.benefitText = benefitText;
        this.ingredientText = ingredientText;
        this.headingText = headingText;
        this.cardBinding = cardBinding;
        // Registering the nested binding right after it is stored lets its requested rebinds
        // travel up to this parent.
        setContainedBinding(this.cardBinding);
    }
}
