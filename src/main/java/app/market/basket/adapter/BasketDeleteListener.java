/*
 * Builds a delete request for one basket product and hands it to the adapter's listener. The
 * product is found from two things: the group index given at construction and the index stored in
 * the view's id. The IMQA agent's start and end calls wrap the handler so the click is timed.
 */
package app.market.basket.adapter;

import android.view.View;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.net.parse.market.CartPrdReq;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class BasketDeleteListener implements View.OnClickListener
{
    public final MarketBasketAdapter adapter;
    public final int position;
    public final TextView view;

    public BasketDeleteListener(final MarketBasketAdapter adapter, final int position, final TextView view)
    {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$10", "onClick");
        // 뷰 id를 장바구니 상품 인덱스로 사용한다
        int rltnPrdSn = adapter.getCartSubProductList().get(position).cartProducts.get(view.getId()).rltnPrdSn;
        ArrayList<CartPrdReq.CartPrdReqDTO> list = new ArrayList<>();
        CartPrdReq.CartPrdReqDTO cartPrdReqDTO = new CartPrdReq.CartPrdReqDTO();
        cartPrdReqDTO.caPrdNo = adapter.getCartSubProductList().get(position).cartProducts.get(view.getId()).caPrdNo;
        cartPrdReqDTO.prdSplTyCd = adapter.getCartSubProductList().get(position).cartProducts.get(view.getId()).prdSplTyCd;
        cartPrdReqDTO.rltnPrdSn = rltnPrdSn;
        list.add(cartPrdReqDTO);

        // The list holds exactly one entry, so only the clicked product is sent.
        // DeleteAllClickListener sends the same "D" code with quantity 0, but with a non-empty
        // type and the adapter's full request list.
        adapter.getListener().updateCart(list, "D", 0, "");
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$10", "onClick");
    }
}
