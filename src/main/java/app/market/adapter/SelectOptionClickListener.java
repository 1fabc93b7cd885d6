/*
 * Handles a tap on a selectable option row. If the model at the holder's current position is
 * already selected, it shows a toast; otherwise it passes that position to the adapter's listener.
 * The work is wrapped in a start/end event pair on IMQAMpmAgent.
 */
package app.market.adapter;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

public class SelectOptionClickListener implements View.OnClickListener {
    public final SelectOptionAdapter adapter;
    public final SelectOptionAdapter.SelectViewHolder holder;

    public SelectOptionClickListener(SelectOptionAdapter adapter, SelectOptionAdapter.SelectViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketOptionSelectAdapter$1", "onClick");
        // The position is read at tap time, not at bind time, so it follows items that moved since
        // the row was bound; the same value is passed on in the else branch.
        if(((SelectOptionModel)SelectOptionAdapter.getSelectOptions(adapter).get(holder.getAdapterPosition())).isSelect()) {
            AppUtils.showStyledToast(SelectOptionAdapter.getContext(adapter), "이미 추가한 옵션입니다.");
        } else {
            SelectOptionAdapter.getListener(adapter).onOptionSelected(holder.getAdapterPosition());
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketOptionSelectAdapter$1", "onClick");
    }
}
