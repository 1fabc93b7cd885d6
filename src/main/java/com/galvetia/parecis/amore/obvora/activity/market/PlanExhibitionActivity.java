/*
 * Lists the products of one planned exhibition, identified by the bnrSn intent extra, in a
 * two-column grid with pull-to-refresh. onCreate checks the id, finds the views, sets up the grid
 * and its adapter, then loads page 1. Replies go to ExhibitionProductCallback with the page
 * number. The static getters give outside code the title, empty view, refresh layout and adapter.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.BeautyQAPI;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import app.decor.GridSpacingDecoration;
import app.market.adapter.MarketListAdapter;
import app.market.listeners.ExhibitionCloseClickListener;
import app.market.listeners.ExhibitionProductCallback;
import app.market.listeners.PlanProductClickListener;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class PlanExhibitionActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView exhibitionList;
    public MarketListAdapter exhibitionAdapter;
    /**
     * Stays null when the bnrSn extra is missing or empty.
     */
    public String bannerSn;
    public SwipeRefreshLayout refreshLayout;
    public TextView titleText;
    public View emptyView;

    public static TextView getTitleText(PlanExhibitionActivity activity) {
        return activity.titleText;
    }

    public static View getEmptyView(PlanExhibitionActivity activity) {
        return activity.emptyView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //START_PVD
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
        //END_PVD
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_exhibition);
        // The extra is read twice, and bannerSn is assigned only when it is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bnrSn"))){
            bannerSn = getIntent().getStringExtra("bnrSn");
        }
        // finish only asks for the screen to close: the rest of onCreate still runs, including the
        // loadExhibition call below.
        if (TextUtils.isEmpty(bannerSn)){
            AppUtils.showStyledToast(this, "해당 기획전이 없습니다.");
            finish();
        }
        titleText = (TextView) findViewById(R.id.titleView);
        emptyView = (View) findViewById(R.id.layout_market_list_empty);
        exhibitionList = (RecyclerView) findViewById(R.id.recycler_market_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_market_list);
        refreshLayout.setOnRefreshListener(this);
        // Eight dp converted to pixels for the spacing of the two-column grid; the column count of
        // 2 must match the GridLayoutManager below.
        int spaceInPixel = AppUtils.dpToPx(8);
        exhibitionList.addItemDecoration(new GridSpacingDecoration(2, spaceInPixel, true));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        exhibitionList.setLayoutManager(gridLayoutManager);
        // Product taps go to PlanProductClickListener, which is given this activity.
        exhibitionAdapter = new MarketListAdapter(new PlanProductClickListener(this));
        exhibitionList.setAdapter(exhibitionAdapter);
        findViewById(R.id.btn_back).setOnClickListener(new ExhibitionCloseClickListener(this));
        // Same first-page load as onRefresh.
        loadExhibition(1);
        //START_PVD
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
        //END_PVD
    }

    @Override
    public void onRefresh() {
        loadExhibition(1);
    }

    /**
     * Only bnrSn is sent in the request; page goes to the callback alone, so every call fetches
     * the same data.
     */
    public final void loadExhibition(int page){
        Map<String, String> params = new HashMap<>();
        params.put("bnrSn", bannerSn);
        AsyncCall requestCall = new AsyncCall<>();
        BeautyQAPI api = NetworkModule.encryptBeautyQAPI();
        // The support fragment manager is passed along with the request on both the first load and
        // a refresh.
        requestCall.enqueue(api.getPlanExhibition(params), new ExhibitionProductCallback(this, page), getSupportFragmentManager());
    }

    public static SwipeRefreshLayout getRefreshLayout(PlanExhibitionActivity activity) {
        return activity.refreshLayout;
    }

    public static MarketListAdapter getAdapter(PlanExhibitionActivity activity) {
        return activity.exhibitionAdapter;
    }

    //START_PVD
    @Override
    public void onStart() {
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
