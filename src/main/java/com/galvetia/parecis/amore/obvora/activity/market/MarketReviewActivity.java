/*
 * Shows a product's purchase reviews in a pull-to-refresh list and lets the user change the sort
 * order, delete a review or report one with a reason code. The product tag and the starting sort
 * index come from the launching intent, and each list request pairs the tag with the key from
 * sortKeys at sortType. onCreate sets up the list, loads the report reason codes and requests page
 * 1, in that order. Network replies go to the listener classes, which are handed this activity and
 * can reach its state through the static accessors.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.BeautyQAPI;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import app.dialog.DialogHelper;
import app.market.adapter.ReviewAdapter;
import app.market.listeners.ReviewActionListener;
import app.market.listeners.ReviewCloseClickListener;
import app.market.listeners.ReviewDeleteCallback;
import app.market.listeners.ReviewLoadCallback;
import app.market.listeners.ReviewListCallback;
import app.market.listeners.ReviewReasonCallback;
import app.market.listeners.ReviewSortSelectListener;
import app.market.listeners.ReviewReportCallback;
import app.market.listeners.ReviewScrollListener;
import app.ui.databinding.MarketReviewBindingBase;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MarketReviewActivity extends AppCompatActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the intent extra keyed by this class's simple name and sent unchanged as the
     * product argument of every reviewList request.
     */
    public String launchTag;
    /**
     * Index shared by sortKeys and the three sort menu labels, so only 0 to 2 are valid; any other
     * value taken from the intent makes the label lookup and the key lookup throw.
     */
    public int sortType = 0;

    /**
     * Parallel to the menu labels built in onCreate and onClick: sortType 1 selects the second
     * label and sends "db", and sortType 2 selects the third label and sends "dp".
     */
    public String[] sortKeys = {

            "dn", "db", "dp"};
    public ReviewAdapter reviewAdapter;

    public MarketReviewBindingBase binding;

    /**
     * Stays null until setStmRsnDto stores the reason code list, which loadStmRsnCodes requests at
     * startup.
     */
    public ResponseCommentStmRsnDto stmRsnDto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //START_PVD
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
        //END_PVD
        super.onCreate(savedInstanceState);
        // The layout must be bound before the header and list views below are reached through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_review);
        binding.commonHeader.titleText.setText("전체 구매후기");
        binding.commonHeader.backButton.setOnClickListener(new ReviewCloseClickListener(this));
        TrackerHelper.sendPageView("마켓메인_마켓상품상세_구매후기", "prd");
        launchTag = getIntent().getStringExtra(MarketReviewActivity.class.getSimpleName());
        sortType = getIntent().getIntExtra("sortType", 0);

        List<String> sortMenus = new ArrayList<>();
        sortMenus.add("최신순");
        sortMenus.add("베스트후기");
        sortMenus.add("포토후기");

        // Shows the label for the sortType read just above, e.g. index 0 shows the first entry.
        binding.selectText.setText(sortMenus.get(sortType));

        // The adapter and scroll listener are installed before page 1 is requested.
        initReviewList();
        loadStmRsnCodes();
        requestReview(1, getSupportFragmentManager());
        //START_PVD
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
        //END_PVD
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK is handled, and data is read without a null check,
        // so the returning screen must set a result intent carrying prdSn and prdRevwSn.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            String prdSn = data.getStringExtra("prdSn");
            String prdRevwSn = data.getStringExtra("prdRevwSn");
            fetchSingleReview(prdSn, prdRevwSn);
        }
    }

    @Override
    public void onRefresh() {
        // A new adapter replaces the old one, dropping every loaded page, and page 1 is then
        // requested with a null fragment manager, unlike the call in onCreate.
        initReviewList();
        requestReview(1, null);
    }

    @Override
    public void onClick(final View view) {
        //START_PVD
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketReviewActivity", "onClick");
        //END_PVD
        final int id = view.getId();
        if (id == R.id.selectlayout) {
            // Same labels in the same order as in onCreate, because the selected index is used as
            // a sortKeys index.
            final ArrayList<String> sortMenus = new ArrayList<>();
            sortMenus.add("최신순");
            sortMenus.add("베스트후기");
            sortMenus.add("포토후기");

            // The current sortType is passed as the preselected row of the dialog.
            DialogHelper.showListSelectDialogAt(this, sortMenus,
                    new ReviewSortSelectListener(this, sortMenus), sortType);

        } else if (id == R.id.layout_market_review_empty) {
            // A tap on the empty-list view opens the user's page with the "FSHP001" argument.
            AppUtils.openMyPage(this, "FSHP001");
        }
        //START_PVD
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketReviewActivity", "onClick");
        //END_PVD
    }

    /**
     * The reason code reply is handled by ReviewReasonCallback, which gets this activity.
     */
    public final void loadStmRsnCodes() {
        AsyncCall requestCall = new AsyncCall<>();
        BeautyQAPI api = NetworkModule.encryptBeautyQAPI();
        requestCall.enqueue(api.getStmRsnCdList(), new ReviewReasonCallback(this));
    }

    /**
     * position is used both as the page number of the request and as an argument to
     * ReviewListCallback; for example, with sortType 0 page 2 requests (2, launchTag, "dn").
     */
    public final void requestReview(final int position, final FragmentManager fm) {
        DebugLog.log("xxxxxxxxxxx  requestReview  " + position);
        AsyncCall requestCall = new AsyncCall<>();
        BeautyQAPI api = NetworkModule.encryptBeautyQAPI();
        String sortKey = sortKeys[sortType];
        requestCall.enqueue(api.reviewList(position, launchTag, sortKey), new ReviewListCallback(this, position), fm);
    }

    public final void initReviewList() {
        binding.refreshlayout.setOnRefreshListener(this);
        reviewAdapter = new ReviewAdapter(this, new ReviewActionListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(reviewAdapter);
        binding.recyclerView.addOnScrollListener(new ReviewScrollListener(this, manager, manager));
    }

    /**
     * Only prdRevwSn goes to the server, but the whole DTO is handed to ReviewDeleteCallback.
     */
    public final void deleteReview(final ProductReviewDTO productReviewDTO) {
        final Map<String, String> requestData = new HashMap<>();
        requestData.put("prdRevwSn", productReviewDTO.prdRevwSn);
        AsyncCall requestCall = new AsyncCall<>();
        BeautyQAPI api = NetworkModule.encryptBeautyQAPI();
        requestCall.enqueue(api.deleteProdReview(requestData),
                new ReviewDeleteCallback(this, productReviewDTO));
    }

    /**
     * Sends the review id together with the chosen reason code; the reply goes to
     * ReviewReportCallback.
     */
    public final void reportReview(final String prdRevwSn, final String stmRsnCd) {
        final Map<String, String> requestData = new HashMap<>();
        requestData.put("prdRevwSn", prdRevwSn);
        requestData.put("stmRsnCd", stmRsnCd);
        AsyncCall requestCall = new AsyncCall<>();
        BeautyQAPI api = NetworkModule.encryptBeautyQAPI();
        requestCall.enqueue(api.insertProdRevwStmDls(requestData), new ReviewReportCallback(this));
    }

    /**
     * Static form of requestReview, for callers that hold the activity as an argument.
     */
    public static final void requestReviewOf(final MarketReviewActivity activity, final int position, final FragmentManager fm) {
        activity.requestReview(position, fm);
    }

    /**
     * Requests one review by product and review id, as done after an edit screen returns in
     * onActivityResult.
     */
    public final void fetchSingleReview(final String prdSn, final String prdRevwSn) {
        final Map<String, String> requestData = new HashMap<>();
        requestData.put("prdSn", prdSn);
        requestData.put("prdRevwSn", prdRevwSn);
        AsyncCall requestCall = new AsyncCall<>();
        BeautyQAPI api = NetworkModule.encryptBeautyQAPI();
        requestCall.enqueue(api.getOnceList(requestData), new ReviewLoadCallback(this));
    }

    public static final void setStmRsnDto(final MarketReviewActivity activity, final ResponseCommentStmRsnDto dto) {
        activity.stmRsnDto = dto;
    }

    public static final ResponseCommentStmRsnDto getStmRsnDto(final MarketReviewActivity activity) {
        return activity.stmRsnDto;
    }

    /**
     * Only stores the index and does not reload the list or change the label.
     */
    public static final void setSortType(final MarketReviewActivity activity, final int type) {
        activity.sortType = type;
    }

    /* 뷰바인딩 */
    public static final MarketReviewBindingBase getBinding(final MarketReviewActivity activity) {
        return activity.binding;
    }

    public static final ReviewAdapter getReviewAdapter(final MarketReviewActivity activity) {
        return activity.reviewAdapter;
    }

    //START_PVD
    @Override
    public void onStart() {
        // startRender and endRender mark the start and end of each lifecycle step, wrapping the
        // super call.
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
        super.onStart();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
    }
    //END_PVD
    //START_PVD
    @Override
    public void onResume() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
        super.onResume();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
    }
    //END_PVD
}
