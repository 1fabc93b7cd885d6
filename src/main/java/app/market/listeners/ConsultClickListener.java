/*
 * When the consult area is tapped, logs a page view for the product and sends the
 * checkRequestCounsel request with the product's prdSn and type "P". ConsultRequestCallback
 * handles the reply, opening the inquiry screen on success or showing the server message.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.BeautyQAPI;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class ConsultClickListener implements View.OnClickListener {
    public final ProductDetailCallback callback;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$requestMarketDetail$1$onSuccess$2",
                        "onClick");
        MarketDetailActivity marketDetailActivity = this.callback.activity;
        StringBuilder sb = new StringBuilder();
        // The page name is a fixed prefix, the product name and a fixed suffix; it uses the same
        // prefix that ProductDetailCallback uses for the product page view.
        sb.append("마켓메인_마켓상품상세_");
        sb.append(MarketDetailActivity.getProduct(marketDetailActivity).prdNm);
        sb.append("_상품문의");
        TrackerHelper.sendPageView(sb.toString(), "prd");
        AsyncCall asyncCall = new AsyncCall();
        // The request is queued and onClick returns before any reply, so the end event below fires
        // before ConsultRequestCallback runs.
        BeautyQAPI encryptBeautyQAPI = NetworkModule.encryptBeautyQAPI();
        asyncCall.enqueue(encryptBeautyQAPI.checkRequestCounsel(MarketDetailActivity.getProduct(marketDetailActivity).prdSn, "P"), new ConsultRequestCallback(this));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$requestMarketDetail$1$onSuccess$2",
                        "onClick");
    }

    public ConsultClickListener(ProductDetailCallback productDetailCallback) {
        this.callback = productDetailCallback;
    }
}
