/*
 * Shows the member's delivery address list in a RecyclerView, loading it from the server on create
 * and again whenever a started screen returns RESULT_OK. The CLASS_NAME and DLPL_SN intent extras
 * decide the screen title, whether the adapter shows delete controls, and which address the
 * adapter marks as selected. A TITLE extra overrides the chosen title. The add button opens
 * MarketAddressInputActivity with request code 9008 and tells it whether the list is empty. Static
 * accessors return the caller name, adapter and add button of a given instance.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import androidx.appcompat.app.AppCompatActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import app.market.listeners.MarketAddressListCallback;
import app.market.listeners.MarketAddressSelectCallback;
import app.util.TrackerHelper;
import app.market.adapter.MemberAddressAdapter;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * <PRE>
 * 마켓 배송지 목록 화면
 * </PRE>
 */
public class MarketAddressActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Compared against Class.toString() values, so a caller must pass e.g.
	 * MarketOrderActivity.class.toString() ("class " plus the full name), not getName(), or no
	 * branch below will match.
	 */
	public String callerClassName = "";
	/**
	 * The "0" default is overwritten in onCreate by the DLPL_SN extra, which becomes null when
	 * that extra is absent.
	 */
	public String dlplSn = "0"; // 넘어온 dlplSn 값 (체크할 디폴트 값 설정)
	public RecyclerView addressList;
	public MemberAddressAdapter adapter;
	public View addButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_address_list);
		TrackerHelper.sendPageView("마켓메인_주문하기_기본 배송지 정보", "prd");

		// 이벤트 설정
		findViewById(R.id.btn_shipping_back).setOnClickListener(this); //뒤로가기
		addButton = findViewById(R.id.add_addr);
		addButton.setOnClickListener(this);

		//배송지 목록
		addressList = (RecyclerView)findViewById(R.id.addr_recyclerview);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
		addressList.setLayoutManager(mLayoutManager);

		callerClassName = getIntent().getStringExtra("CLASS_NAME");
		dlplSn = getIntent().getStringExtra("DLPL_SN");

		// The constant is on the left of equals, so a missing (null) CLASS_NAME safely falls to
		// the "배송지 관리" title; only the order, return and exchange callers get "배송지 정보".
		if (MarketOrderActivity.class.toString().equals(callerClassName)
				|| MarketBasketReturn.class.toString().equals(callerClassName)
				|| MarketBasketOrderChange.class.toString().equals(callerClassName)) {
			((TextView)findViewById(R.id.address_title)).setText("배송지 정보");
		} else {
			((TextView)findViewById(R.id.address_title)).setText("배송지 관리");
		}

		// 넘어온 title 값으로 타이틀 변경
		if(getIntent().hasExtra("TITLE")){
			((TextView)findViewById(R.id.address_title)).setText(getIntent().getStringExtra("TITLE"));
		}

		// Delete controls are shown only for the same three order-flow callers that get the "배송지
		// 정보" title; every other caller hides them.
		adapter = new MemberAddressAdapter(new MarketAddressSelectCallback(this));
		if (MarketOrderActivity.class.toString().equals(callerClassName)
				|| MarketBasketOrderChange.class.toString().equals(callerClassName)
				|| MarketBasketReturn.class.toString().equals(callerClassName)) {
			adapter.setDeleteVisibility(View.VISIBLE);
		} else {
			adapter.setDeleteVisibility(View.GONE);
		}

		// 마켓 회원 배송지 목록 조회시 체크할 디폴트 값 (넘어온 dlplSn 값)
		adapter.setSelectedDlplSn(dlplSn);

		// The adapter and its selected serial are set up before the request is queued, because the
		// list result arrives asynchronously through MarketAddressListCallback.
		addressList.setAdapter(adapter);
		loadAddressList();


		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	public final void loadAddressList() {
		// Shared by onCreate and onActivityResult; the callback receives this activity and the
		// support fragment manager is handed to AsyncCall with the request.
		new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().getMemberDlplList(), new MarketAddressListCallback(MarketAddressActivity.this), getSupportFragmentManager());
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Any request code is accepted here; only RESULT_OK triggers a reload, and other result
		// codes leave the list as it is.
		switch(resultCode) {
			case Activity.RESULT_OK:
				// Order-flow callers keep the address they passed in as the selection after a
				// reload, while other callers clear it with an empty serial.
				if (MarketOrderActivity.class.toString().equals(callerClassName) ||
						MarketBasketOrderChange.class.toString().equals(callerClassName) ||
						MarketBasketReturn.class.toString().equals(callerClassName)) {
					adapter.setSelectedDlplSn(dlplSn);
				} else {
					adapter.setSelectedDlplSn("");
				}
				loadAddressList();

				break;
		}

	}

	@Override
	public void onBackPressed() {
		// Set before super so the caller always receives RESULT_CANCELED when this screen closes
		// by back, including via the back button in onClick.
		setResult(Activity.RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketAddressActivity", "onClick");
		switch (v.getId()) {
			case R.id.add_addr:
				Intent intent = new Intent(this, MarketAddressInputActivity.class); //배송지 등록화면
				intent.putExtra("INPUT_TYPE", "TYPE_A");
				// 디폴트 배송지 설정 체크박스 needCheck 여부
				intent.putExtra("INPUT_CHECK_TYPE", !adapter.hasAddress());
				startActivityForResult(intent, 9008);
				break;

			case R.id.btn_shipping_back:
				onBackPressed();
		}
		IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketAddressActivity", "onClick");
	}

	public static String getCallerClassName(MarketAddressActivity activity) {
		return activity.callerClassName;
	}

	public static MemberAddressAdapter getAdapter(MarketAddressActivity activity) {
		return activity.adapter;
	}

	public static View getAddButton(MarketAddressActivity activity) {
		return activity.addButton;
	}
}
