/*
 * Holds typed references to a card layout's title view, content layout and three nested bindings,
 * so that a concrete binding can fill them from the array it maps. The constructor passes the root
 * and local field count up to ViewDataBinding, then stores each field.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ChangeCardBase extends ViewDataBinding {
    /* layout_card 포함 바인딩 */
    public final CardItemBaseBinding noneCard;
    public final NotoMediumTextView titleView;
    public final LinearLayout contentLayout;
    /* layout_none_card 포함 바인딩 */
    public final CardViewBindingBase commonHeader;
    /* common_header 포함 바인딩 */
    public final TitleBarBaseBinding cardBinding;

    public ChangeCardBase(Object bindingComponent, View root, int localFieldCount
        , CardItemBaseBinding noneCard
        , NotoMediumTextView titleView
        , LinearLayout contentLayout
        , CardViewBindingBase commonHeader
        , TitleBarBaseBinding cardBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.noneCard = noneCard;
        // Each nested binding is registered as contained right after it is stored, so that the
        // rebinds it requests go through this parent binding.
        setContainedBinding(this.noneCard);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.commonHeader = commonHeader;
        setContainedBinding(this.commonHeader);
        this.cardBinding = cardBinding;
        setContainedBinding(this.cardBinding);
    }
}
