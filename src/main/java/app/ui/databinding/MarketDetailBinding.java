/*
 * Binds the market product-detail screen, which has no included layouts. The static ID table tells
 * ViewDataBinding.mapBindings which of 56 views goes into which array slot. The constructor then
 * casts each slot into the parameter order of MainBaseBinding and keeps the root coordinator
 * layout from slot 0. The dirty-flag methods only track one bit: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without setting any view values.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.HeightWrappingViewPager;

/*
 마켓 > 상품상세 정보 영역
 */
public class MarketDetailBinding extends MainBaseBinding {
    /* include ... */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout ID to its slot in the array that mapBindings fills. The slots run from 1 to
     * 56 with no gaps, which leaves slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.btn_market_detail_back, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.cart_view, 4);
        sViewsWithIds.put(R.id.cart_cnt, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.market_banner_layout, 7);
        sViewsWithIds.put(R.id.pager_item_detail_image, 8);
        sViewsWithIds.put(R.id.card_cnt, 9);
        sViewsWithIds.put(R.id.timeView, 10);
        sViewsWithIds.put(R.id.text_item_detail_timer, 11);
        sViewsWithIds.put(R.id.prdMgntBsenNm, 12);
        sViewsWithIds.put(R.id.prdNm, 13);
        sViewsWithIds.put(R.id.btn_market_detail_search, 14);
        sViewsWithIds.put(R.id.text_market_detail_point_rate, 15);
        sViewsWithIds.put(R.id.text_market_detail_sale_price, 16);
        sViewsWithIds.put(R.id.text_market_detail_sale_price_p, 17);
        sViewsWithIds.put(R.id.salEdTextView, 18);
        sViewsWithIds.put(R.id.reViewCntLine, 19);
        sViewsWithIds.put(R.id.reViewCntTextView, 20);
        sViewsWithIds.put(R.id.invnQtyCntLine, 21);
        sViewsWithIds.put(R.id.invnQtyCntTextView, 22);
        sViewsWithIds.put(R.id.adultView, 23);
        sViewsWithIds.put(R.id.adultViewLine, 24);
        sViewsWithIds.put(R.id.layout_item_detail_point_benefit, 25);
        sViewsWithIds.put(R.id.text_item_detail_point_benefit, 26);
        sViewsWithIds.put(R.id.text_item_detail_delivery, 27);
        sViewsWithIds.put(R.id.text_item_detail_delivery2, 28);
        sViewsWithIds.put(R.id.text_seller_info1, 29);
        sViewsWithIds.put(R.id.text_seller_info2, 30);
        sViewsWithIds.put(R.id.reviewView, 31);
        // This ID comes from the R class of another package, but it still fills slot 32, the last
        // argument passed to the superclass.
        sViewsWithIds.put(com.elvelia.and.base.R.id.title, 32);
        sViewsWithIds.put(R.id.btn_more, 33);
        sViewsWithIds.put(R.id.reviewPager, 34);
        sViewsWithIds.put(R.id.reviewEmptView, 35);
        sViewsWithIds.put(R.id.reviewWouView, 36);
        sViewsWithIds.put(R.id.reviewWouText, 37);
        sViewsWithIds.put(R.id.iconMore6, 38);
        sViewsWithIds.put(R.id.reviewWouPoint, 39);
        sViewsWithIds.put(R.id.prdInfoText, 40);
        sViewsWithIds.put(R.id.prdInfoPager, 41);
        sViewsWithIds.put(R.id.prdInfoView, 42);
        sViewsWithIds.put(R.id.recycler_market_detail_contents, 43);
        sViewsWithIds.put(R.id.gradation, 44);
        sViewsWithIds.put(R.id.prdInfoViewMoreBtn, 45);
        sViewsWithIds.put(R.id.layout_item_detail_ingredient, 46);
        sViewsWithIds.put(R.id.purInfo1, 47);
        sViewsWithIds.put(R.id.purInfo2, 48);
        sViewsWithIds.put(R.id.purInfo3, 49);
        sViewsWithIds.put(R.id.purInfo4, 50);
        sViewsWithIds.put(R.id.bannerLayout, 51);
        sViewsWithIds.put(R.id.bannerImageView, 52);
        sViewsWithIds.put(R.id.recommendRootView, 53);
        sViewsWithIds.put(R.id.prdCtgNm, 54);
        sViewsWithIds.put(R.id.recommendMoreView, 55);
        sViewsWithIds.put(R.id.heightWrappingViewPager, 56);
    }
    // views
    public final CoordinatorLayout rootLayout;
    /**
     * Starts with all bits set, so the binding counts as pending until its first pass.
     */
    public long mDirtyFlags = -1;
    /**
     * 처리
     * @see ViewDataBinding#executeBindings()
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so a later invalidateAll is kept for the
        // next pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * 여부
     * @see ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding has no nested bindings, so only its own flags decide whether work is
            // pending.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    /**
     * 변경
     * @see ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is used because the superclass receives zero local fields, so no lower bits
            // are reserved.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    public MarketDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 57 is the array length: the root in slot 0 plus the 56 ID slots.
        this(bindingComponent, root
            , ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds)
        );
    }
    public MarketDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of MainBaseBinding, not slot order. The first view
        // passed is slot 23 (adultView) and the third is slot 1 (appbar). Moving one entry shifts
        // every later argument, and a mismatched type fails at runtime with ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[23]
            , (View) bindings[24]
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[52]
            , (LinearLayout) bindings[51]
            , (ImageView) bindings[2]
            , (ImageView) bindings[14]
            , (NotoMediumTextView) bindings[33]
            , (ImageView) bindings[3]
            , (NotoRegularTextView) bindings[9]
            , (NotoRegularTextView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[44]
            , (HeightWrappingViewPager) bindings[56]
            , (ImageView) bindings[38]
            , (NotoMediumTextView) bindings[21]
            , (NotoMediumTextView) bindings[22]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[7]
            , (NestedScrollView) bindings[6]
            , (HeightWrappingViewPager) bindings[8]
            , (NotoBoldTextView) bindings[54]
            , (ViewPager2) bindings[41]
            , (NotoRegularTextView) bindings[40]
            , (FrameLayout) bindings[42]
            , (CardView) bindings[45]
            , (NotoBoldTextView) bindings[12]
            , (NotoBoldTextView) bindings[13]
            , (LinearLayout) bindings[47]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[49]
            , (LinearLayout) bindings[50]
            , (NotoMediumTextView) bindings[19]
            , (NotoMediumTextView) bindings[20]
            , (NotoMediumTextView) bindings[55]
            , (LinearLayout) bindings[53]
            , (RecyclerView) bindings[43]
            , (NotoRegularTextView) bindings[35]
            , (ViewPager2) bindings[34]
            , (LinearLayout) bindings[31]
            , (NotoBoldTextView) bindings[39]
            , (NotoBoldTextView) bindings[37]
            , (CardView) bindings[36]
            , (NotoMediumTextView) bindings[18]
            , (NotoMediumTextView) bindings[27]
            , (NotoRegularTextView) bindings[28]
            , (NotoMediumTextView) bindings[26]
            , (NotoBoldTextView) bindings[11]
            , (NotoBoldTextView) bindings[15]
            , (NotoBoldTextView) bindings[16]
            , (NotoBoldTextView) bindings[17]
            , (NotoMediumTextView) bindings[29]
            , (NotoRegularTextView) bindings[30]
            , (LinearLayout) bindings[10]
            , (NotoBoldTextView) bindings[32]
        );
        // views
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root view's tag once mapping has used it. setRootTag then stores this binding
        // on the root view so it can be looked up from there.
        this.rootLayout.setTag(null);
        // root
        this.setRootTag(root);
        // loads
        this.invalidateAll();
    }
}
