/*
 * Fills the delivery-message choices on the address input screen from a server list of
 * code/description pairs. Each entry becomes an unselected SelectOptionModel. In edit mode the
 * entry whose code matches the member's saved message code is marked selected and attached as the
 * tag of the message text view.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressInputActivity;
import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.DeliveryMessageDto;

import app.util.AppUtils;

import java.util.ArrayList;

/**
 * 배송 메시지 목록 조회 콜백 클래스<br/>
 * 수정 모드에서는 저장된 배송 메시지를 선택 상태로 표시
 *
 * @category listeners
 */
public class DeliveryMessageCallback implements AsyncCallback<DeliveryMessageDto> {

    public final MarketAddressInputActivity activity;

    public DeliveryMessageCallback(MarketAddressInputActivity host) {
        this.activity = host;
    }

    @Override
    public void onSuccess(DeliveryMessageDto response) {
        // Swaps in a new empty list first, so a repeated response replaces the options instead of
        // appending to the old ones.
        MarketAddressInputActivity.setMessageOptions(activity, new ArrayList<>());
        for (int i = 0; i < response.getResponse().size(); i++) {

            SelectOptionModel item = new SelectOptionModel(response.getResponse().get(i).getDscr(), false, false, response.getResponse().get(i).getCd());

            // Edit mode is recognised only by the "INPUT_TYPE" extra being "TYPE_M", which
            // MarketAddressSelectCallback sets when it opens an address for editing.
            if (activity.getIntent().hasExtra("INPUT_TYPE") && "TYPE_M".equals(activity.getIntent().getStringExtra("INPUT_TYPE"))) {
                // If several entries share the saved code, each is marked selected and the last
                // one ends up as the view's tag.
                if (response.getResponse().get(i).getCd().equals(MarketAddressInputActivity.getMemberDlpl(activity).caDlvMsgCd)) {
                    item.setSelect(true);
                    MarketAddressInputActivity.getMessageText(activity).setTag(item);
                }
            }

            MarketAddressInputActivity.getMessageOptions(activity).add(item);
        }
    }

    @Override
    public void onError(DeliveryMessageDto response) {
        // Server errors show the server's message; HTTP errors and failures are silent.
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onHttpError(int code) {

    }
}
