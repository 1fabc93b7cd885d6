/*
 * Shows a paged list of order change records and lets the user filter it by change type. onCreate
 * binds the layout, may first open OrderActivity on a detail screen chosen from intent extras,
 * then calls onRefresh, which loads page 1 through loadChangeList. Results come back to
 * ChangeHistoryCallback, and paging goes through ChangeHistoryScrollListener; both receive this
 * activity. The keyword, last response and adapter are shared with other classes through the
 * static accessors at the end. Every method that touches binding assumes onCreate has already run.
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

import app.market.basket.adapter.MarketOrderChangeHistoryAdapter;
import app.market.listeners.ChangeHistoryCallback;
import app.market.listeners.ChangeHistoryTagSelectListener;
import app.market.listeners.ChangeHistoryScrollListener;
import app.ui.databinding.ListScreenBaseBinding;
import app.dialog.DialogHelper;
import app.market.fragment.OrderCancelDetailFragment;
import app.market.fragment.ExchangeDetailFragment;
import app.market.fragment.ReturnDetailFragment;
import app.util.TrackerHelper;
import app.util.DebugLog;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class MarketOrderChangeHistoryActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreate by setContentView. onClick, onRefresh and getBinding all dereference it
     * without a null check.
     */
    private ListScreenBaseBinding binding;
    /**
     * Current filter sent to the API. It starts empty, so the first load sends "". onRefresh
     * passes it back in, so a pull-to-refresh keeps whatever filter was last loaded.
     */
    private String keyword = "";
    /**
     * Last list response, stored from outside through setOrderList. While it is null, tapping the
     * select layout shows no dialog.
     */
    private MyOrderListRes orderList;
    private MarketOrderChangeHistoryAdapter adapter;
    private String orderNo;
    private String changeTypeCode;

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderChangeHistoryActivity",
                "onClick");
        DebugLog.log("xxxxxxxxxxxxx  onClick  " + v.getId());
        DebugLog.log("xxxxxxxxxxxxx  R.id.selectlayout  " + R.id.selectlayout);
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.selectlayout) {
            // The messageLayout tag holds the index to preselect in the dialog and falls back to 0
            // when no tag is set. The cast unboxes an Integer, so a tag of any other type would
            // throw ClassCastException.
            int currentIndex = 0;
            if (binding.messageLayout.getTag() != null) {
                currentIndex = (int) binding.messageLayout.getTag();
            }

            ArrayList<String> stringList = new ArrayList<>();
            if (orderList != null && orderList.ordPrdChgTpCdList != null) {
                // 목록 맨 앞에 "전체" 항목을 한 번만 추가
                if (orderList.ordPrdChgTpCdList.size() > 0
                        && !"전체".equals(orderList.ordPrdChgTpCdList.get(0).getCdNm())) {
                    ResponseCommentStmRsnDto.CommonCodeDto tempCode = new ResponseCommentStmRsnDto.CommonCodeDto();
                    tempCode.setCdNm("전체");
                    tempCode.setCd("");
                    // Inserts into the stored response's own list, so every later reader of
                    // ordPrdChgTpCdList sees the extra entry at index 0.
                    orderList.ordPrdChgTpCdList.add(0, tempCode);
                }
                // Labels are added in list order, so a dialog index points at the same position in
                // ordPrdChgTpCdList.
                for (ResponseCommentStmRsnDto.CommonCodeDto deliveryCode : orderList.ordPrdChgTpCdList) {
                    stringList.add(deliveryCode.getCdNm());
                }
                DialogHelper.showListSelectDialogAt(this, stringList, new ChangeHistoryTagSelectListener(this, stringList), currentIndex);
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderChangeHistoryActivity",
                "onClick");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_order_change_history);
        binding.refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.backButton.setOnClickListener(this);
        // Sends a page-view event with a fixed screen label and the "etc" category.
        TrackerHelper.sendPageView("\ub9c8\uc774\uba54\uc778_\ucde8\uc18c/\uad50\ud658/\ubc18\ud488 \uc870\ud68c", "etc");

        orderNo = getIntent().getStringExtra("ordNo");
        //교환 : caOrdPrdChgTpCd =2000
        // 반품 : caOrdPrdChgTpCd = 3000
        //취소 : caOrdPrdChgTpCd =1000
        changeTypeCode = getIntent().getStringExtra("caOrdPrdChgTpCd");

        //직접접근처리
        if (savedInstanceState == null && !TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(changeTypeCode)) {
            // Any code other than the three checked below falls back to the cancel detail
            // fragment. For example, "2000" opens ExchangeDetailFragment and "9999" opens
            // OrderCancelDetailFragment.
            String viewClass = OrderCancelDetailFragment.class.toString();
            if ("1000".equalsIgnoreCase(changeTypeCode)) {
                viewClass = OrderCancelDetailFragment.class.toString();
            } else if ("2000".equalsIgnoreCase(changeTypeCode)) {
                viewClass = ExchangeDetailFragment.class.toString();
            } else if ("3000".equalsIgnoreCase(changeTypeCode)) {
                viewClass = ReturnDetailFragment.class.toString();
            }

            // Class.toString() yields "class " plus the qualified name, so OrderActivity has to
            // match the fragment type in that same form.
            Intent intent1 = new Intent(this, OrderActivity.class);
            intent1.putExtra(OrderActivity.fragmentTypeKey, viewClass);
            intent1.putExtra("ordNo", orderNo);
            // This activity is not finished, so it stays underneath the detail screen and still
            // loads its list at onRefresh below.
            startActivity(intent1);

            // The direct jump happens only on first creation, not when the activity is
            // recreated from saved state.
            orderNo = null;
            changeTypeCode = null;
        }
        // Runs on every creation, jump or not, and loads page 1 with the current keyword.
        onRefresh();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Stores the keyword before queuing the request, so later refreshes and paging reuse it. The
     * callback receives this activity and the requested page number.
     */
    public void loadChangeList(String keyword, int pageNo) {
        this.keyword = keyword;
        new AsyncCall<MyOrderListRes>().enqueue(NetworkModule.encryptBeautyQAPI().changeOrderList(pageNo, this.keyword), new ChangeHistoryCallback(this, pageNo));
    }

    @Override
    public void onRefresh() {
        // Installs a fresh layout manager, which puts the list back at the top. The new scroll
        // listener is bound to that same manager, so it reads positions from the one the list is
        // actually using.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new ChangeHistoryScrollListener(this, layoutManager));
        loadChangeList(keyword, 1);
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
     * The static accessors from here to the end let other classes read and replace keyword,
     * orderList and adapter, which are private to this activity.
     */
    public static MarketOrderChangeHistoryAdapter getAdapter(MarketOrderChangeHistoryActivity marketOrderChangeHistoryActivity) {
        return marketOrderChangeHistoryActivity.adapter;
    }

    public static ListScreenBaseBinding getBinding(MarketOrderChangeHistoryActivity marketOrderChangeHistoryActivity) {
        return marketOrderChangeHistoryActivity.binding;
    }

    public static String getKeyword(MarketOrderChangeHistoryActivity marketOrderChangeHistoryActivity) {
        return marketOrderChangeHistoryActivity.keyword;
    }

    public static MyOrderListRes getOrderList(MarketOrderChangeHistoryActivity marketOrderChangeHistoryActivity) {
        return marketOrderChangeHistoryActivity.orderList;
    }

    public static void setAdapter(MarketOrderChangeHistoryActivity marketOrderChangeHistoryActivity, MarketOrderChangeHistoryAdapter value) {
        marketOrderChangeHistoryActivity.adapter = value;
    }

    public static void setOrderList(MarketOrderChangeHistoryActivity marketOrderChangeHistoryActivity, MyOrderListRes value) {
        marketOrderChangeHistoryActivity.orderList = value;
    }

    public static void setKeyword(MarketOrderChangeHistoryActivity marketOrderChangeHistoryActivity, String value) {
        marketOrderChangeHistoryActivity.keyword = value;
    }
}
