/*
 * Collects every checked basket product into a fresh delete-request list and updates the adapter's
 * select-all flag. It then shows either a "nothing selected" alert or a delete confirmation
 * dialog, and both dialog handlers receive this listener.
 */
package app.market.basket.adapter;

import android.view.View;

import app.dialog.DialogHelper;

import com.galvetia.parecis.amore.obvora.net.parse.market.CartPrdReq;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketList;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class BasketDeleteClickListener implements View.OnClickListener {
    final MarketBasketAdapter adapter;

    public BasketDeleteClickListener(MarketBasketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$2",
                "onClick");
        // The list is replaced on each click, so selections from an earlier click are not counted
        // again.
        adapter.setCartRequestList(new ArrayList<CartPrdReq.CartPrdReqDTO>());
        // 체크여부 확인 후 모두 체크상태이면 전체선택도 모두 true 변경
        int checkCount = 0;
        // checkCount totals all products in every group, while the request list gains only those
        // whose isCheckYn is "Y".
        for (int i = 0; i < adapter.getCartSubProductList().size(); i++) {
            List<MarketBasketList.CartProducts> list = adapter.getCartSubProductList().get(i).cartProducts;
            checkCount = checkCount + list.size();
            for (int j = 0; j < list.size(); j++) {
                 if (list.get(j).isCheckYn.equals("Y")) {
                    CartPrdReq.CartPrdReqDTO dto = new CartPrdReq.CartPrdReqDTO();
                    dto.caPrdNo = list.get(j).caPrdNo;
                    dto.prdSplTyCd = list.get(j).prdSplTyCd;
                    dto.rltnPrdSn = list.get(j).rltnPrdSn;
                    adapter.getCartRequestList().add(dto);
                }
            }
        }
        // With groups of 2, 1 and 2 products, checkCount is 5, so select-all becomes true only
        // when all 5 are checked. An empty basket gives 0 equals 0, which is also true.
        if(checkCount == adapter.getCartRequestList().size()) {
            adapter.setSelectAll(true);
        } else  {
            adapter.setSelectAll(false);
        }
        // An empty request list shows the alert with EmptyClickListener. Any other size asks for
        // confirmation through DeleteAllClickListener.
        if (adapter.getCartRequestList().size() == 0) {
            //선택된 상품이 없음
            DialogHelper.showAlertDialogWithTexts(adapter.getFragmentManager(), "선택된 상품이 없습니다.", "확인", new EmptyClickListener(this));
        } else{
            DialogHelper.showAlertConfirmDialogWithTitle(adapter.getFragmentManager(),"","선택한 상품을 장바구니에서\n삭제하시겠습니까?",new DeleteAllClickListener(this));

        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$2",
                "onClick");
    }
}
