/*
 * Binds a product detail layout: the root RelativeLayout at slot 0, a content LinearLayout at slot
 * 1 that includes layout_item_detail at slot 2, and eight views found by id. The layout is mapped
 * into 11 slots and passed to AbstractBasketDetailBinding, which keeps the included binding as
 * layoutDetail. The lifecycle methods handle this binding's dirty flag and then forward to that
 * child.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class ProductDetailBinding
        extends AbstractBasketDetailBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(11);
        includes.setIncludes(1
                , new String[] {"layout_item_detail"}
                , new int[] {2}
                , new int[] {R.layout.layout_item_detail});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nonVideoLayout, 3);
        viewsWithIds.put(R.id.floatingView, 4);
        viewsWithIds.put(R.id.prdCnslRqCntView, 5);
        viewsWithIds.put(R.id.prdCnslRqCntText, 6);
        viewsWithIds.put(R.id.prdCnslRqPsblYnView, 7);
        viewsWithIds.put(R.id.floatingButton, 8);
        viewsWithIds.put(R.id.text_market_detail_payment, 9);
        viewsWithIds.put(R.id.videoLayout, 10);
    }

    public long dirtyFlags = -1L;

    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The superclass field names do not follow the view ids, so go by slot. floatingButton (8)
        // becomes thumbnailImage, floatingView (4) itemLayout, nonVideoLayout (3) priceLayout and
        // prdCnslRqCntText (6) priceText. prdCnslRqPsblYnView (7) becomes deliveryLayout,
        // text_market_detail_payment (9) deliveryText and videoLayout (10) footerLayout.
        super(bindingComponent, root, 1
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[4]
                , (MainBaseBinding) bindings[2]
                , (RelativeLayout) bindings[3]
                , (NotoMediumTextView) bindings[6]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (NotoMediumTextView) bindings[9]
                , (RelativeLayout) bindings[10]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        // Stores this binding as the root's tag. The invalidateAll that follows relies on
        // layoutDetail, which the super call has already set.
        setRootTag(root);

        // call after bind
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (0x2) is the invalidate-all flag here.
            dirtyFlags = 0x2L;
        }
        layoutDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included detail layout's pending work counts as this binding's own.
        if (layoutDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(layoutDetail);
    }
}
