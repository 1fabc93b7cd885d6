/*
 * Keeps the order-cancel screen in step when product checkboxes or cancel quantities change. Both
 * callbacks recalculate and then refresh the submit state, in the same order.
 */
package app.market.listeners;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;

import app.market.basket.adapter.MarketOrderCancelAdapter;

/**
 * 상품 리스트 체크박스 변경 및 수량 선택 시 리스너 클래스
 *
 * @category listener
 */
public class MarketOrderCancelCheckListener implements MarketOrderCancelAdapter.CancelSelectListener {

    public final CancelOrderCallback host;

    public MarketOrderCancelCheckListener(CancelOrderCallback host) {
        this.host = host;
    }

    @Override
    public void onItemChecked(CompoundButton button, boolean isChecked, int position) {
        //리스트 선택 여부 표시(전체선택)
        MarketOrderCancelActivity.getBinding(host.activity).bankInfo.allCheckBox.setChecked(MarketOrderCancelActivity.getProductAdapter(host.activity).isAllChecked());
        // Recalculation runs before the submit state is refreshed, so both callbacks use one order
        // of steps.
        MarketOrderCancelActivity.triggerRecalc(host.activity);
        MarketOrderCancelActivity.refreshSubmitState(host.activity);
    }

    @Override
    public void onQtySelected(int pos, String bPrdNo, int value) {
        // A quantity change does not alter which rows are checked, so the select-all checkbox is
        // left alone here.
        MarketOrderCancelActivity.triggerRecalc(host.activity);
        MarketOrderCancelActivity.refreshSubmitState(host.activity);
    }
}
