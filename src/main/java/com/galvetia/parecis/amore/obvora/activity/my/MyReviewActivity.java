/*
 * Lists the signed-in user's own product reviews in a pull-to-refresh RecyclerView and reloads
 * them when another screen reports a change. onCreate inflates the data binding, wires the header
 * and empty layout, then calls setupRecyclerView before requesting page 1. Every network request
 * goes through AsyncCall with a callback object that receives this activity, and the static
 * accessors give those outside classes the binding, the adapter and requestReviewList. binding is
 * only usable once onCreate has assigned it; before that, getBinding and setupRecyclerView throw.
 */
package com.galvetia.parecis.amore.obvora.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.review.MyProdReviewInfoDto;

import app.ui.databinding.MarketReviewBaseBinding;
import app.profile.listener.BackClickListener;
import app.profile.listener.CloseClickListener;
import app.profile.listener.MyReviewDetailCallback;
import app.profile.listener.ReviewDeleteCallback;
import app.profile.listener.ReviewItemHandler;
import app.profile.listener.ReviewListCallback;
import app.profile.listener.ReviewScrollListener;
import app.curation.adapter.MyReviewAdapter;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;

import kotlin.jvm.internal.Intrinsics;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

public final class MyReviewActivity extends AppCompatActivity implements android.view.View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned once in onCreate from the inflated layout; every other method reads it and throws
     * if it is still null.
     */
    public MarketReviewBaseBinding binding;
    /**
     * Replaced by a new adapter on every setupRecyclerView call, so onRefresh starts from an empty
     * adapter.
     */
    public MyReviewAdapter adapter;

    /**
     * Never returns null: before onCreate has run it throws an uninitialized-property exception
     * instead.
     */
    public static final MarketReviewBaseBinding getBinding(MyReviewActivity activity) {
        MarketReviewBaseBinding marketReviewBaseBinding = activity.binding;
        if (marketReviewBaseBinding != null) {
            return marketReviewBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Unlike getBinding, this returns null until setupRecyclerView has run.
     */
    public static final MyReviewAdapter getAdapter(MyReviewActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String prdSn;
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 with RESULT_OK goes on to fetch one review's details; request 2000 with
        // RESULT_OK reloads the list from page 1; any other code, or a result other than OK, is
        // ignored.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    prdSn = data.getStringExtra("prdSn");
                } else {
                    // A successful result for request 1000 must carry an Intent, because the
                    // product and review keys are read from it.
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                return;
            }
        } else if (requestCode != 2000) {
            return;
        } else {
            if (resultCode == RESULT_OK) {
                onRefresh();
                return;
            }
            return;
        }
        // Both extras must be present; a missing prdSn or prdRevwSn throws here rather than
        // sending a request with a null key.
        Intrinsics.checkExpressionValueIsNotNull(prdSn, "data!!.getStringExtra(\"prdSn\")");
        if (data != null) {
            String prdRevwSn = data.getStringExtra("prdRevwSn");
            Intrinsics.checkExpressionValueIsNotNull(prdRevwSn, "data!!.getStringExtra(\"prdRevwSn\")");
            fetchReviewDetail(prdSn, prdRevwSn);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onClick(android.view.View v) {
        // The start and end event calls bracket the click so the monitoring agent can time it.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/MyReviewActivity", "onClick");
        Intrinsics.checkParameterIsNotNull(v, "v");
        // Only the empty-review layout id is handled; a click from any other view just ends the
        // monitored event.
        if (v.getId() == R.id.layout_market_review_empty) {
            AppUtils.openMyPage(this, "FSHP001");
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/MyReviewActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing starts before super.onCreate so the measurement covers the layout
        // inflation below.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        // The layout's generated binding must be a MarketReviewBaseBinding, otherwise the cast
        // below throws ClassCastException.
        ViewDataBinding contentView = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_my_review);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "DataBindingUtil.setConte…ayout.activity_my_review)");
        this.binding = (MarketReviewBaseBinding) contentView;
        MarketReviewBaseBinding marketReviewBaseBinding = this.binding;
        if (marketReviewBaseBinding != null) {
            TextView titleText = marketReviewBaseBinding.headerBinding.titleText;
            Intrinsics.checkExpressionValueIsNotNull(titleText, "binding.top.title");
            titleText.setText("나의 구매후기");
            MarketReviewBaseBinding marketReviewBaseBinding2 = this.binding;
            if (marketReviewBaseBinding2 != null) {
                marketReviewBaseBinding2.headerBinding.backButton.setOnClickListener(new BackClickListener(this));
                MarketReviewBaseBinding marketReviewBaseBinding3 = this.binding;
                if (marketReviewBaseBinding3 != null) {
                    marketReviewBaseBinding3.emptyLayout.setOnClickListener(new CloseClickListener(this));
                    TrackerHelper.sendPageView("나의 구매후기", "My Review");
                    // The adapter and scroll listener are set up before page 1 is requested, so
                    // the list exists when the first response comes back.
                    setupRecyclerView();
                    requestReviewList(1, getSupportFragmentManager());
                    IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Static bridge that lets classes outside this activity ask for another page.
     */
    public static final void callRequestReviewList(MyReviewActivity activity, int page, FragmentManager fragmentManager) {
        activity.requestReviewList(page, fragmentManager);
    }

    /**
     * Order matters: the refresh listener is registered, then a new adapter is created, then the
     * layout manager is attached before the adapter and scroll listener; each step re-reads
     * binding and throws if it is unset.
     */
    public final void setupRecyclerView() {
        MarketReviewBaseBinding marketReviewBaseBinding = this.binding;
        if (marketReviewBaseBinding != null) {
            marketReviewBaseBinding.refreshLayout.setOnRefreshListener(this);
            this.adapter = new MyReviewAdapter(this, new ReviewItemHandler(this));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            MarketReviewBaseBinding marketReviewBaseBinding2 = this.binding;
            if (marketReviewBaseBinding2 != null) {
                RecyclerView recyclerView = marketReviewBaseBinding2.recyclerView;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
                recyclerView.setLayoutManager(linearLayoutManager);
                MarketReviewBaseBinding marketReviewBaseBinding3 = this.binding;
                if (marketReviewBaseBinding3 != null) {
                    RecyclerView recyclerView2 = marketReviewBaseBinding3.recyclerView;
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "binding.recyclerView");
                    recyclerView2.setAdapter(this.adapter);
                    MarketReviewBaseBinding marketReviewBaseBinding4 = this.binding;
                    if (marketReviewBaseBinding4 != null) {
                        // The same vertical layout manager is passed twice, so the listener can
                        // read scroll positions from the manager that lays out the list.
                        marketReviewBaseBinding4.recyclerView.addOnScrollListener(new ReviewScrollListener(this, linearLayoutManager, linearLayoutManager));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The page number is sent as a string and also handed to ReviewListCallback, so the callback
     * knows which page the response belongs to.
     */
    public final void requestReviewList(int page, FragmentManager fragmentManager) {
        DebugLog.log("xxxxxxxxxxx  requestReview  " + page);
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().getList(String.valueOf(page)), new ReviewListCallback(this, page), fragmentManager);
    }

    /**
     * The delete request carries a single field, prdRevwSn, taken from the DTO; a null review
     * number throws a NullPointerException at toString.
     */
    public final void deleteReview(MyProdReviewInfoDto myProdReviewList) {
        Intrinsics.checkParameterIsNotNull(myProdReviewList, "myProdReviewList");
        Map<String, String> newMap = new HashMap<>();
        newMap.put("prdRevwSn", myProdReviewList.prodReviewInfo.prdRevwSn.toString());
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().deleteProdReview(newMap), new ReviewDeleteCallback(this));
    }

    @Override
    public void onRefresh() {
        setupRecyclerView();
        requestReviewList(1, null);
    }

    /**
     * Sends the product and review keys as a two-entry map and leaves the response to
     * MyReviewDetailCallback.
     */
    public final void fetchReviewDetail(String prdSn, String prdRevwSn) {
        Map<String, String> newMap = new HashMap<>();
        newMap.put("prdSn", prdSn);
        newMap.put("prdRevwSn", prdRevwSn);
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().getOnceList(newMap), new MyReviewDetailCallback(this));
    }

    @Override
    public void onResume() {
        // Same pattern as onCreate: render timing brackets super.onResume.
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
}
