/*
 * Shows the clover-status screen. onCreate reads the clover count passed in the "clover" extra,
 * displays it, wires the history, ranking and back buttons to onClick, and requests guide data.
 * The reply goes to CloverInfoCallback, which is given this activity; the static setGuide passes
 * the result to showRankPercent, which fills in the ranking-percent text. The history and ranking
 * buttons each send a click event before opening CloverHistoryActivity or RankingTopActivity.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoRegularTextView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.guide.RankingTopActivity;
import com.galvetia.parecis.amore.obvora.activity.my.point.CloverHistoryActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.guide.RegGuideVO;

import app.screen.ReceiverHostActivity;
import app.reward.listener.CloverInfoCallback;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CloverInfoActivity extends ReceiverHostActivity implements View.OnClickListener{
    public String cloverCount = "0";
    public NotoRegularTextView rankButton;
    public NotoRegularTextView listButton;
    public NotoBoldTextView cloverText;
    public NotoBoldTextView rankingPointText;
    public ImageView backButton;
    public RegGuideVO.GuideResponse guideResponse;

    public final void requestGuide() {
        AsyncCall<RegGuideVO> guide = new AsyncCall<>();
        // Unlike the attendance requests, no fragment manager is passed here. The result reaches
        // the screen only through CloverInfoCallback.
        guide.enqueue(NetworkModule.beautyQAPI().guide(), new CloverInfoCallback(this));
    }

    /**
     * This static entry point lets the callback, which holds the activity, hand over the response.
     */
    public static void setGuide(CloverInfoActivity activity, RegGuideVO vo) {
        activity.showRankPercent(vo);
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/CloverInfoActivity", "onClick");
        Intent intent;
        switch(v.getId()) {
            case R.id.btn_list:
                TrackerHelper.sendClickEvent("홈_클로버안내", "main", "홈", "클로버현황", "내역보기");
                intent = new Intent(this, CloverHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_rank:
                TrackerHelper.sendClickEvent("홈_클로버안내", "main", "홈", "클로버현황", "랭킹보기");
                intent = new Intent(this, RankingTopActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/CloverInfoActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, which replaces the "0" default.
        cloverCount = intent.getStringExtra("clover");

        setContentView(R.layout.activity_clover_info);

        // 클로버 안내 페이지 analytics PV 태깅
        TrackerHelper.sendPageView("홈_클로버안내", "main");



        // The clover count shows immediately, but rankingPointText stays empty until the guide
        // reply reaches showRankPercent.
        cloverText = (NotoBoldTextView)findViewById(R.id.txt_clover);
        cloverText.setText(cloverCount);
        rankingPointText =(NotoBoldTextView)findViewById(R.id.user_ranking_point);

        listButton = (NotoRegularTextView)findViewById(R.id.btn_list);
        listButton.setOnClickListener(this);
        rankButton = (NotoRegularTextView)findViewById(R.id.btn_rank);
        rankButton.setOnClickListener(this);
        backButton = (ImageView)findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        requestGuide();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }


    /**
     * A null or empty rate leaves 0 and shows "0%". Otherwise the string is parsed and floored, so
     * "12.7" becomes 12.0 and shows "12%". A non-numeric string would throw NumberFormatException
     * from parseDouble.
     */
    public final void showRankPercent(RegGuideVO vo){
        guideResponse = vo.getResponse();
        double rankPercent = 0;
        if(null != guideResponse.getClvrRnkRat() && guideResponse.getClvrRnkRat().length() > 0){
            rankPercent = Double.parseDouble(guideResponse.getClvrRnkRat());
            rankPercent = Math.floor(rankPercent);
        }
        System.out.println("tester rankpercent : " + (int)rankPercent);
        // The int cast drops the ".0" left by Math.floor, so the text reads "12%" and not "12.0%".
        rankingPointText.setText((int)rankPercent+"%");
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
}
