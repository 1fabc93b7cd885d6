/*
 * Shows the user's order history as a paged list, filterable by order product status. onCreate
 * wires the back listener and pull-to-refresh, may open an order detail screen on top when an
 * order number arrives, then loads page 1. Reloads also happen on onNewIntent and when request
 * 9014 returns RESULT_OK. Responses go to OrderListCallback and paging to
 * OrderHistoryScrollListener, both given this activity. The keyword, response and adapter are
 * shared with other classes through the static accessors.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListRes;

import app.market.listeners.OrderHistoryBackListener;
import app.market.listeners.OrderListCallback;
import app.market.listeners.OrderSelectListener;
import app.market.listeners.OrderHistoryScrollListener;
import app.market.basket.adapter.MarketOrderHistoryAdapter;
import app.ui.databinding.MarketOrderHistoryBinding;
import app.dialog.DialogHelper;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.util.DebugLog;
import app.market.fragment.OrderDetailFragment;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class MarketOrderHistoryActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private MarketOrderHistoryBinding binding;
    /**
     * Current filter. It starts as "" and is reused by onRefresh, so a reload keeps the last
     * filter.
     */
    private String keyword = "";
    private MyOrderListRes orderList;
    private MarketOrderHistoryAdapter adapter;

    public void loadOrderHistory(String keyword, int pageNo) {
        this.keyword = keyword;
        // The second argument is always the fixed "M". Only the keyword and page number vary
        // between calls.
        new AsyncCall<MyOrderListRes>().enqueue(NetworkModule.encryptBeautyQAPI().orderHistoryList(this.keyword, "M", pageNo), new OrderListCallback(this, pageNo));
    }

    @Override
    public void onRefresh() {
        // A new layout manager moves the list back to the top. The scroll listener is built
        // against that same manager before page 1 is requested.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new OrderHistoryScrollListener(this, layoutManager));
        loadOrderHistory(keyword, 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9014 with RESULT_OK reloads the list. A cancelled result or any other
        // request code leaves the current list as is.
        if (requestCode == 9014
                && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderHistoryActivity",
                "onClick");
        if (v.getId() == R.id.messagebtn) {
            // The activity is finished before the my-page screen opens.
            // overridePendingTransition(0, 0) then suppresses the transition animation for this
            // switch.
            finish();
            AppUtils.openMyPage(this, "FSHP001");
            overridePendingTransition(0, 0);
        } else if (v.getId() == R.id.selectlayout) {
            int currentIndex = 0;
            // The emptyLayout tag holds the index to preselect in the dialog and defaults to 0.
            // The cast expects an Integer tag.
            if (binding.emptyLayout.getTag() != null) {
                currentIndex = (int) binding.emptyLayout.getTag();
            }

            ArrayList<String> stringList = new ArrayList<>();
            if (orderList != null && orderList.ordPrdStCdList != null) {
                // 목록 맨 앞에 "전체" 항목을 한 번만 추가
                if (orderList.ordPrdStCdList.size() > 0
                        && !"전체".equals(orderList.ordPrdStCdList.get(0).getCdNm())) {
                    ResponseCommentStmRsnDto.CommonCodeDto tempCode = new ResponseCommentStmRsnDto.CommonCodeDto();
                    tempCode.setCdNm("전체");
                    tempCode.setCd("");
                    orderList.ordPrdStCdList.add(0, tempCode);
                }
                // Labels follow list order, so a dialog index matches the same position in
                // ordPrdStCdList.
                for (ResponseCommentStmRsnDto.CommonCodeDto deliveryCode : orderList.ordPrdStCdList) {
                    stringList.add(deliveryCode.getCdNm());
                }
                DialogHelper.showListSelectDialogAt(this, stringList, new OrderSelectListener(this, stringList), currentIndex);
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderHistoryActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_order_history);
        // Back taps go to OrderHistoryBackListener, not to onClick.
        binding.imageView.setOnClickListener(new OrderHistoryBackListener(this));
        binding.swipeRefresh.setOnRefreshListener(this);

        TrackerHelper.sendPageView("\ub9c8\uc774\uba54\uc778_\uc8fc\ubb38\ub0b4\uc5ed\uc870\ud68c", "etc");

        // 주문번호가 전달되면 바로 주문내역상세로 진입
        final String orderNumber = getIntent().getStringExtra("ordNo");
        // There is no savedInstanceState check here, so recreating the activity with the same
        // intent opens the detail screen again.
        if (!TextUtils.isEmpty(orderNumber)) {


            DebugLog.log("xxxxxxxxxxx    222222222222 ordNo " + getIntent().getStringExtra("ordNo"));
            Intent intent1 = new Intent(this, OrderActivity.class);
            intent1.putExtra(OrderActivity.fragmentTypeKey, OrderDetailFragment.class.toString());
            // Reads the extra again, which is the same value as orderNumber. The detail screen
            // opens on top, and this list still loads through onRefresh below.
            intent1.putExtra("ordNo", getIntent().getStringExtra("ordNo"));
            startActivity(intent1);
        }
        onRefresh();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // The base onNewIntent does not replace getIntent(), so the new intent's extras are not
        // read here. Only page 1 is reloaded.
        super.onNewIntent(intent);
        onRefresh();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    /**
     * The static accessors below let other classes read and replace the private adapter, binding,
     * keyword and orderList fields.
     */
    public static MarketOrderHistoryAdapter getAdapter(MarketOrderHistoryActivity marketOrderHistoryActivity) {
        return marketOrderHistoryActivity.adapter;
    }

    public static MarketOrderHistoryBinding getBinding(MarketOrderHistoryActivity marketOrderHistoryActivity) {
        return marketOrderHistoryActivity.binding;
    }

    public static String getKeyword(MarketOrderHistoryActivity marketOrderHistoryActivity) {
        return marketOrderHistoryActivity.keyword;
    }

    public static MyOrderListRes getOrderList(MarketOrderHistoryActivity marketOrderHistoryActivity) {
        return marketOrderHistoryActivity.orderList;
    }

    public static void setAdapter(MarketOrderHistoryActivity marketOrderHistoryActivity, MarketOrderHistoryAdapter value) {
        marketOrderHistoryActivity.adapter = value;
    }

    public static void setOrderList(MarketOrderHistoryActivity marketOrderHistoryActivity, MyOrderListRes value) {
        marketOrderHistoryActivity.orderList = value;
    }

    public static void setKeyword(MarketOrderHistoryActivity marketOrderHistoryActivity, String value) {
        marketOrderHistoryActivity.keyword = value;
    }
}
