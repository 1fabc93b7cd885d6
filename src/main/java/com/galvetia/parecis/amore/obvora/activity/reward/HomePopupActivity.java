/*
 * Decides whether to show a home popup by comparing popup JSON passed in the launching Intent with
 * a copy stored in AppPrefs under KEY_HOME_POPUP, and then either fills the popup or finishes.
 * onCreate parses both strings with Gson and walks a chain of checks on the stored entry's seq and
 * clickBtnTypeCd, and any one of them leads to showPopup or finish. showPopup loads the image
 * through Glide, wires the image link, sets up the button row from btnTypeCd and attaches both
 * close listeners. Each lifecycle override is bracketed by IMQA render start and end calls.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseHomePopup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import app.reward.listener.HomePopupCloseOnlyListener;
import app.reward.listener.HomePopupDismissListener;
import app.reward.listener.HomePopupImageTarget;
import app.reward.listener.HomePopupLinkListener;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.Calendar;

public class HomePopupActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_popup);

        // Hidden before any decision is made, so nothing shows if the activity finishes right
        // away; this class itself never makes it visible again.
        findViewById(R.id.home_layout).setVisibility(View.INVISIBLE);

        // The extra key is this class's fully qualified name, so the launcher must put the popup
        // JSON under that same key.
        String homeData = getIntent().getStringExtra(HomePopupActivity.class.getName());

        try {
            String prefsPopup = AppPrefs.getString("KEY_HOME_POPUP");
            Gson jsonConverter = new Gson();
            // Gson returns null for a null string, so an absent extra or absent stored value
            // yields null here rather than an exception.
            ResponseHomePopup newData = jsonConverter.fromJson(homeData, ResponseHomePopup.class);
            ResponseHomePopup currentData = jsonConverter.fromJson(prefsPopup, ResponseHomePopup.class);

            // 보관된 홈 팝업 정보가 없을 경우 최신 팝업을 노출한다.
            if(currentData == null) {
                showPopup(newData);
            }

            // 저장된 팝업 일련번호와 새로 호출한 팝업의 일련번호가 다를경우 저장된 데이터를 삭제하고 최신팝업을 보여준다.
            else if(!currentData.getResponse().getSeq().equals(newData.getResponse().getSeq())) {
                AppPrefs.removeKey("KEY_HOME_POPUP");
                showPopup(newData);
            }

            // 저장된데이터가 “NONE” 이면 보여준다.
            else if("NONE".equals(currentData.getResponse().getClickBtnTypeCd())) {
                showPopup(newData);
            }

            // 저장된데이터가 “NOT_SNG_FROM” 이면 보여주지 않는다.
            else if("NOT_SNG_FROM".equals(currentData.getResponse().getClickBtnTypeCd())) {
                finish();
            }

            // 저장된데이터가 날짜의 일차인 경우 현재 날짜와 비교해서 다르면 보여준다.
            else if(!(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)+"").equals(currentData.getResponse().getClickBtnTypeCd())) {
                showPopup(newData);
            } else {
                finish();
            }
        } catch (Exception e) {
            // Any failure above, such as unparsable stored JSON or a null field in either
            // response, clears the stored entry and shows the new popup, so a bad stored entry
            // cannot keep hiding popups.
            e.printStackTrace();
            AppPrefs.removeKey("KEY_HOME_POPUP");
            showPopup(new Gson().fromJson(homeData, ResponseHomePopup.class));
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Needs a non-null data with a non-null response; every field below is read from it.
     */
    public final void showPopup(ResponseHomePopup data) {

        // 팝업 이미지 설정
        RequestBuilder<Bitmap> requestBuilder = Glide.with(HomePopupActivity.this).asBitmap();
        requestBuilder.load(data.getResponse().getImgUrl());
        // The bitmap goes to HomePopupImageTarget, which receives this activity, and img_card is
        // shown until the load completes.
        requestBuilder.apply(new RequestOptions().placeholder(R.drawable.img_card)).into(new HomePopupImageTarget(this));

        // 팝업 이미지 클릭 이벤트 정의
        String type = data.getResponse().getLinkUrlCd();
        String url = data.getResponse().getLinkUrl();
        String title = data.getResponse().getTitle();

        findViewById(R.id.imgUrl).setOnClickListener(new HomePopupLinkListener(this, type, url));

        // 팝업의 일련번호
        String seq = data.getResponse().getSeq();

        // 팝업 노출시 버튼 타입
        TextView clodeTextView = (TextView) findViewById(R.id.close_btn1);
        // "01" hides the button row, "02" shows it labelled as hide for today, "03" shows it
        // labelled as hide from now on; any other code leaves btn_layout and the label as the
        // layout defines them.
        String btnType = data.getResponse().getBtnTypeCd();
        if ("01".equals(btnType)) {
            findViewById(R.id.btn_layout).setVisibility(View.GONE);
        } else if ("02".equals(btnType)) {
            findViewById(R.id.btn_layout).setVisibility(View.VISIBLE);
            clodeTextView.setText("오늘 하루 안보기");
        } else if ("03".equals(btnType)) {
            findViewById(R.id.btn_layout).setVisibility(View.VISIBLE);
            clodeTextView.setText("다음부터 안보기");
        }

        // “닫기” 버튼 클릭 이벤트 정의
        findViewById(R.id.close_btn1).setOnClickListener(new HomePopupDismissListener(this, data, title));

        // “닫기” 버튼 클릭 이벤트 정의
        findViewById(R.id.close_btn2).setOnClickListener(new HomePopupCloseOnlyListener(this, data, title));
    }

    @Override
    public void onStart() {
        // The super call sits between the render start and end calls so the agent times exactly
        // this lifecycle step.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }
}
