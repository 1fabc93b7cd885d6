/*
 * Shows one of four product information pages, chosen by a MarketInfoType passed as a serializable
 * extra keyed by the enum's simple name. The product serial and type code extras are used for the
 * server requests. onCreate hands all three values to loadInfoPage, which binds the views and then
 * switches on the type. The card benefit page is static layout that is simply made visible. The
 * other pages each queue a server request whose callback receives this activity.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import androidx.appcompat.app.AppCompatActivity;
import CustomTextView.NotoMediumTextView;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.adapter.market.type.MarketInfoType;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import app.market.listeners.IngredientInfoCallback;
import app.market.listeners.ProductIngredientCallback;
import app.market.listeners.ReturnPolicyCallback;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class MarketInfoActivity extends AppCompatActivity implements View.OnClickListener{

	/**
	 * These are public but not final, so any code can reassign the keys that callers and onCreate
	 * must agree on.
	 */
	public static String EXTRA_PRODUCT_SN = "PUT_EXTRA_PRDSN";
	public static String EXTRA_PRODUCT_TYPE_CODE = "PUT_EXTRA_PRDSPLTYCD";


	public ImageView backButton;
	public NotoMediumTextView titleText;
	public NestedScrollView benefitScrollView;
	public RecyclerView ingredientList; // 전성분, 배송/반품/교환 정보

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_market_info);

		// The type extra is required: switching on a null enum in loadInfoPage throws
		// NullPointerException.
		MarketInfoType infoType = (MarketInfoType) getIntent().getSerializableExtra(MarketInfoType.class.getSimpleName());
		String productSn = getIntent().getStringExtra(EXTRA_PRODUCT_SN);
		String productTypeCode = getIntent().getStringExtra(EXTRA_PRODUCT_TYPE_CODE);
		// Either string extra may be null when absent; it is passed through to the request without
		// a check.
		loadInfoPage(infoType, productSn, productTypeCode);

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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
	 * Views are looked up here rather than in onCreate, so the fields stay null until this has run
	 * once.
	 */
	public final void loadInfoPage(MarketInfoType type, String productSn, String productTypeCode){
		backButton = (ImageView)findViewById(R.id.btn_market_info_back);
		backButton.setOnClickListener(this);

		titleText = (NotoMediumTextView)findViewById(R.id.text_market_info_title);
		benefitScrollView = (NestedScrollView)findViewById(R.id.scroll_market_info_card_benefit);
		ingredientList = (RecyclerView)findViewById(R.id.recycler_market_info);

		switch (type){
			//카드 혜택 정보
			case CARD_BENEFIT:
				titleText.setText("카드사 혜택정보");
				benefitScrollView.setVisibility(View.VISIBLE);
				backButton.setImageResource(R.mipmap.icon_close_1);
				break;
			//전성분
			case INGREDIENT:
				TrackerHelper.sendPageView("마켓메인_마켓상품상세_전성분", "prd");
				titleText.setText("전성분");
				new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().productIngredient(productSn), new IngredientInfoCallback(MarketInfoActivity.this));
				break;
			// 상품정보 제공고시
			case INFO_SERVICE_DISCLOSURE:
				titleText.setText("상품정보제공고시");
				TrackerHelper.sendPageView("마켓메인_마켓상품상세_정보제공고시", "prd");
				// Disclosure data is fetched through productNtfDls but handled by
				// ProductIngredientCallback, while the ingredient page uses
				// IngredientInfoCallback.
				new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().productNtfDls(productSn), new ProductIngredientCallback(MarketInfoActivity.this));
				break;
			case RETURN_POLICY:
				TrackerHelper.sendPageView("마켓메인_마켓상품상세_반품/교환안내", "prd");
				titleText.setText("배송 / 반품 / 교환 안내");
				// Return policy is the only page whose request also takes the product type code.
				new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().productDlvRtnXch(productSn, productTypeCode), new ReturnPolicyCallback(MarketInfoActivity.this));
				break;

		}
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketInfoActivity", "onClick");
		switch (v.getId()){
			case R.id.btn_market_info_back:
				// Routed through onBackPressed so the header button behaves like the system back
				// key.
				onBackPressed();
				break;
		}
		IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketInfoActivity", "onClick");
	}
}
