/*
 * Keeps the page counter under the detail screen's card pager in step with the selected page. Only
 * page selection is handled; both scroll callbacks do nothing. The items list is used only for its
 * size.
 */
package app.market.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import java.util.ArrayList;


public final class ProductPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MarketDetailActivity activity;
    public final ArrayList items;

    public ProductPageChangeListener(MarketDetailActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Shows the current page number out of the total item count.
    @Override
    public void onPageSelected(int position) {
        TextView view = MarketDetailActivity.getBinding(activity).layoutDetail.cardCnt;
        Intrinsics.checkExpressionValueIsNotNull(view, "binding.layoutDetail.cardCnt");
        StringBuilder sb = new StringBuilder();
        // The position is zero-based, so it is shown plus one. Selecting position 2 with 5 items
        // gives "3  /  5", with two spaces on each side of the slash.
        sb.append(position + 1);
        sb.append("  /  ");
        // A null items list makes Intrinsics throw after the text is partly built, and the counter
        // keeps its old text.
        if (items != null) {
            sb.append(items.size());
            view.setText(sb.toString());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
