/*
 * Takes the index chosen in the option dialog and adds that option to the activity's option
 * adapter. If the adapter already holds more than two items, the header layout is first fixed at
 * 320 dp high. The option is added only if checkOrderQty accepts the quantity that would result,
 * and then the scroll view listing chosen options is shown.
 */
package app.market.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.dialog.option.OptionSelectDialog;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOptionActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductOptionDTO;

import java.util.List;

/**
 * 옵션 아이템 클릭 리스너
 */
public class OptionItemClickListener implements OptionSelectDialog.OptionSelectListener {

    public final OptionButtonClickListener parent;
    /**
     * The same list the dialog rows were built from, so index maps directly to an option.
     */
    public final List options;

    public OptionItemClickListener(OptionButtonClickListener parent, List options) {
        this.parent = parent;
        this.options = options;
    }

    @Override
    public void onSelect(int index) {
        // The item count is read before the add, so the header is resized starting from the fourth
        // pick onward.
        if (MarketOptionActivity.getOptionAdapter(this.parent.optionCallback.activity).getItemCount() > 2) {
            MarketOptionActivity.getBinding(this.parent.optionCallback.activity).headerLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(320)
            );
            MarketOptionActivity.getBinding(this.parent.optionCallback.activity).headerLayout.setLayoutParams(layoutParams);
        }
        // The quantity checked is the count already held for this option plus one; for example, an
        // option held twice is checked at 3. If the check is refused, nothing changes.
        if (parent.optionCallback.activity.checkOrderQty(
                MarketOptionActivity.getOptionAdapter(this.parent.optionCallback.activity).getOptionCount((ProductOptionDTO) options.get(index)) + 1,
                (ProductOptionDTO) options.get(index)
        )) {
            MarketOptionActivity.getOptionAdapter(this.parent.optionCallback.activity).addOption((ProductOptionDTO) options.get(index));
            MarketOptionActivity.getBinding(this.parent.optionCallback.activity).scrollView.setVisibility(View.VISIBLE);
        }
    }
}
