/*
 * Applies a choice from the delivery-message list dialog to the order's delivery address. The
 * chosen entry's code is stored. Its description becomes the request text, unless the code is
 * "04", in which case the text is emptied. The address view is then refreshed with the updated
 * DTO.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;

import app.dialog.ListSelectDialog;

/**
 * 배송 메시지 선택 리스너
 */
public class DeliveryMessageSelectListener implements ListSelectDialog.OnItemSelectListener {

    public final MarketOrderActivity activity;

    public DeliveryMessageSelectListener(MarketOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(String item, int index) {
        // index goes straight into dlvMsgCdList, so it must be within that list's range.
        MarketOrderActivity.getOrderDetail(this.activity).bscsDlplDto.caDlvMsgCd = MarketOrderActivity.getOrderDetail(this.activity).dlvMsgCdList.get(index).cd;
        if ("04".equals(MarketOrderActivity.getOrderDetail(this.activity).dlvMsgCdList.get(index).cd)) {
            // For code "04" any earlier text is replaced with an empty string rather than a canned
            // description.
            MarketOrderActivity.getOrderDetail(this.activity).bscsDlplDto.dlvRqtrTxt = "";
        } else {
            MarketOrderActivity.getOrderDetail(this.activity).bscsDlplDto.dlvRqtrTxt = MarketOrderActivity.getOrderDetail(this.activity).dlvMsgCdList.get(index).dscr;
        }

        // The refresh runs after both the code and the text are set, so the view shows the new
        // pair together.
        this.activity.setDeliveryAddress(MarketOrderActivity.getOrderDetail(this.activity).bscsDlplDto);
    }
}
