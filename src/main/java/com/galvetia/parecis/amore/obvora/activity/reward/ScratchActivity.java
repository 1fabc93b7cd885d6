/*
 * Loads one scratch card, identified by the serial passed in the launching intent, and builds its
 * screen from the server response. onCreate wires the views and the scratch listeners, shows a
 * loading dialog and calls requestScratch. showScratchResult then stores the response, sets the
 * prize texts, picks a layout by image type and closes the dialog. The image-grid layout fills six
 * slots with a default image and puts the prize image in three random slots on a win or two on a
 * loss; the other layout shows one full background. onBackPressed closes the screen only when both
 * scratch flags are set, and requestMissionChange needs the stored response.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestMissionChangeDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseScratchDTO;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import app.dialog.DialogHelper;
import app.reward.listener.MissionRefreshEvent;
import app.reward.listener.MissionBus;
import app.reward.listener.ScratchBitmapTarget;
import app.reward.listener.ScratchCloseListener;
import app.reward.listener.ScratchImageTarget;
import app.reward.listener.BottomScratchProgressListener;
import app.reward.listener.ScratchResultCallback;
import app.reward.listener.ScratchRewardTextCallback;
import app.reward.listener.BottomScratchTouchListener;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;

import in.myinnos.androidscratchcard.ScratchCard;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScratchActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Serial read from the intent under scratchSnExtra; null if the extra is missing.
	 */
	public String scrchSn;
	/**
	 * Holds the six grid slots in layout order, so indices 0 to 5 match what pickOtherIndex
	 * returns.
	 */
	public List<ImageView> imageViews = new ArrayList<>();
	public ScratchCard scratchCard;
	/**
	 * Scratch stroke width in dp; onCreate converts it to pixels.
	 */
	public final int scratchWidth = 60;
	/**
	 * Both flags start false and this class never sets them, so until other code does, back always
	 * opens the confirm dialog.
	 */
	public boolean scratchStarted = false;
	public boolean scratchFinished = false;
	/**
	 * Null until showScratchResult runs; requestMissionChange reads it without a check.
	 */
	public ResponseScratchDTO responseScratchDTO;
	public String prizeWinYn = "";
	public NestedScrollView scrollView;

	public static String scratchSnExtra = "scrchSn";

	@Override
	public void onBackPressed() {
		// Only a finished scratch posts the refresh event tagged with this class name and closes;
		// otherwise the user must confirm through the dialog.
		if (scratchStarted && scratchFinished){
			MissionRefreshEvent event = new MissionRefreshEvent();
			event.setTag(ScratchActivity.class.toString());
			event.setCode(0);
			MissionBus.getBus().post(event);
			finish();
		} else {
			DialogHelper.showAlertConfirmDialogWithTitle(getSupportFragmentManager(), "", getResources().getString(R.string.scratch_finish_text), new ScratchCloseListener(this));
		}
	}


	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/ScratchActivity", "onClick");
		if (v.getId() == R.id.btn_back){
			onBackPressed();
		}
		IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/ScratchActivity", "onClick");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_scratch);
		// The loading dialog stays up until showScratchResult dismisses it at its end.
		DialogHelper.showDialogById(getSupportFragmentManager(), R.drawable.animation_loading);
		scrchSn = getIntent().getStringExtra(scratchSnExtra);

		imageViews.add((ImageView) findViewById(R.id.sc_img1));
		imageViews.add((ImageView) findViewById(R.id.sc_img2));
		imageViews.add((ImageView) findViewById(R.id.sc_img3));
		imageViews.add((ImageView) findViewById(R.id.sc_img4));
		imageViews.add((ImageView) findViewById(R.id.sc_img5));
		imageViews.add((ImageView) findViewById(R.id.sc_img6));
		scrollView = (NestedScrollView) findViewById(R.id.nestedscrollview);

		findViewById(R.id.btn_back).setOnClickListener(this);
		scratchCard = findViewById(R.id.scratch_view_bottom);
		scratchCard.setScratchWidth(AppUtils.dpToPx(scratchWidth));
		scratchCard.setScratchDrawable(getResources().getDrawable(R.mipmap.scrathpattern1, null));
		scratchCard.setOnScratchListener(new BottomScratchProgressListener(this));
		scratchCard.setOnTouchListener(new BottomScratchTouchListener(this));
		setHtmlText(R.id.titletext, R.string.scratch_text3);
		requestScratch(scrchSn);
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onStart() {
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

	/**
	 * Redraws with a fresh Random until the draw differs from index, so the result is always in 0
	 * to 5 and never equal to index. Example: index 2 draws 2, recurses, draws 4, returns 4. An
	 * index outside 0 to 5 is returned on the first draw.
	 */
	public final int pickOtherIndex(int index) {
		Random rnd = new Random();
		int newIndex = rnd.nextInt(6);
		if (index == newIndex) {
			return pickOtherIndex(index);
		}
		return newIndex;
	}

	public final void requestScratch(String scratchSn) {
		new AsyncCall<ResponseScratchDTO>().enqueue(NetworkModule.encryptBeautyQAPI().scratch(scratchSn), new ScratchResultCallback(this));
	}

	public final void showScratchResult(ResponseScratchDTO response) {
		responseScratchDTO = response;

		TrackerHelper.sendPageView("홈_스크래치상세_"+responseScratchDTO.getScrchNm(), "main");
		TextView textView;

		textView = findViewById(R.id.scrchNm);
		// Prize kind "01" adds a "c" after the value; every other kind shows the bare value.
		if ("01".equals(responseScratchDTO.getResponseScratchDTO().getPrzKdCd())){
			textView.setText("당첨시 " + responseScratchDTO.getResponseScratchDTO().getPrzVl() + "c 지급");
		} else {
			textView.setText("당첨시 " + responseScratchDTO.getResponseScratchDTO().getPrzVl() + " 지급");
		}

        // Kind "02" shows the prize value in the przVl view; every other kind shows the fixed
        // clover label.
        if ("02".equals(responseScratchDTO.getResponseScratchDTO().getPrzKdCd())) {
        	TrackerHelper.sendPageView("스크래치 상세_아이콘형", "Scratch");
            textView = findViewById(R.id.przVl);
            textView.setText(responseScratchDTO.getResponseScratchDTO().getPrzVl() + " ");
        } else {
        	TrackerHelper.sendPageView("스크래치 상세_전체이미지형", "Scratch");
            textView = findViewById(R.id.przVl);
            textView.setText("클로버 ");
        }
        String prType = response.getResponseScratchDTO().getPwiImgTyCd();
        prizeWinYn = response.getResponseScratchDTO().getPrzWinYn();
		String pwiImgGrpId = response.getResponseScratchDTO().getPwiImgGrpId();
		String dfltImgGrpId = response.getResponseScratchDTO().getDfltImgGrpId();
		String bodyImgGrpId = response.getResponseScratchDTO().getBodyImgGrpId();

		LinearLayout rl = findViewById(R.id.scratch_view_top_layout);
		// Stops before any Glide load starts on an activity that is closing; the loading dialog is
		// not dismissed on this path.
		if (isFinishing()) {
			return;
		}
        RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
		builder.load(bodyImgGrpId);
        builder.apply(new RequestOptions().placeholder(R.mipmap.scrathpattern1)).into(new ScratchBitmapTarget(this, rl));
		// Image type "01" uses the six-slot grid; every other type hides the grid and uses one
		// background image.
		if ("01".equals(prType)){
			findViewById(R.id.scratch_img_view).setVisibility(View.VISIBLE);
			// Every slot first gets the default image; the later prize loads into the same views
			// replace these requests.
			Glide.with(this).load(dfltImgGrpId).into(imageViews.get(0));
			Glide.with(this).load(dfltImgGrpId).into(imageViews.get(1));
			Glide.with(this).load(dfltImgGrpId).into(imageViews.get(2));
			Glide.with(this).load(dfltImgGrpId).into(imageViews.get(3));
			Glide.with(this).load(dfltImgGrpId).into(imageViews.get(4));
			Glide.with(this).load(dfltImgGrpId).into(imageViews.get(5));

			//find random index 1
			int index1 = new Random().nextInt(6);
			// find different random index
			int index2 = pickOtherIndex(index1);

			if ("Y".equals(prizeWinYn)) {
				// find different random index
				int index3 = pickOtherIndex(index2);
				// pickOtherIndex already keeps index3 away from index2, and this loop also keeps
				// it away from index1, giving three distinct slots. Example: index1 4, index2 1, a
				// draw of 4 is rejected, a draw of 0 is kept.
				while (index3 == index1) {
					index3 = pickOtherIndex(index2);
				}
				Glide.with(this).load(pwiImgGrpId).into(imageViews.get(index1));
				Glide.with(this).load(pwiImgGrpId).into(imageViews.get(index2));
				Glide.with(this).load(pwiImgGrpId).into(imageViews.get(index3));
			} else {
				Glide.with(this).load(pwiImgGrpId).into(imageViews.get(index1));
				Glide.with(this).load(pwiImgGrpId).into(imageViews.get(index2));
			}
		} else {
			findViewById(R.id.scratch_img_view).setVisibility(View.GONE);
			if ("Y".equals(prizeWinYn)) {
				loadBackground(R.id.top_sc_layout, pwiImgGrpId);
			} else {
				loadBackground(R.id.top_sc_layout, dfltImgGrpId);
			}
		}
		int rewardBass = response.getResponseScratchDTO().getBassBnsClvrCo(); //기본지급
		int rewardAdd = response.getResponseScratchDTO().getBnsClvrCo(); //추가지급

		// A bonus above zero shows both amounts. Example: base 10 and bonus 5 show "10 클로버 + 5
		// 클로버"; bonus 0 shows "10 클로버".
		if (rewardAdd > 0){
			TextView titleTxt = findViewById(R.id.bottom_title);
			titleTxt.setText(R.string.scratch_win_bns_text);
			TextView txtv = findViewById(R.id.bottom_Clvr_cnt);
			txtv.setText(rewardBass+" 클로버 + " +rewardAdd+" 클로버");
		} else {
			TextView titleTxt = findViewById(R.id.bottom_title);
			titleTxt.setText(R.string.scratch_win_text);
			TextView txtv = findViewById(R.id.bottom_Clvr_cnt);
			txtv.setText(rewardBass+" 클로버");
		}
		DialogHelper.dismissAnimationDialog(getSupportFragmentManager());
	}

	/**
	 * Must run after showScratchResult, since it reads the serial, registration number and win
	 * flag from the stored response.
	 */
	public final void requestMissionChange() {
		RequestMissionChangeDTO dto = new RequestMissionChangeDTO();
		dto.setMssnFlxTySn(responseScratchDTO.getResponseScratchDTO().getScrchSn());
		dto.setMssnFlxDtlTyCd("0101");
		dto.setMssnFlxTyRgsNo(responseScratchDTO.getResponseScratchDTO().getRgsNo());
		dto.setPrzWinYn(responseScratchDTO.getResponseScratchDTO().getPrzWinYn());

		new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().missionClover(dto), new ScratchRewardTextCallback(this), getSupportFragmentManager());

	}

	/**
	 * Loads src as a bitmap and hands it with the target view id to ScratchImageTarget, which gets
	 * the finished image.
	 */
	public final void loadBackground(int id, final String src){
		DebugLog.log("xxxxxxxxxxxxxxxx  setBackground  "+src);
		RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
		builder.load(src);
		builder.into(new ScratchImageTarget(this, src, id));
	}

	/**
	 * Renders the string resource as HTML, so markup tags in it are applied rather than shown.
	 */
	public final void setHtmlText(int id, int stringId) {
		TextView view = findViewById(id);
		String msg = "";
		msg += getResources().getString(stringId);
		view.setText(Html.fromHtml(msg));
	}


}
