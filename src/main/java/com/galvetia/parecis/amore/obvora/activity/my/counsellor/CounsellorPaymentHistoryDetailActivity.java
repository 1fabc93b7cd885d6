/*
 * Shows the detail of one settlement request. onCreate builds the data-bound layout and reads an
 * OstdBalanceRequestListRes from the launching Intent. It then sends that request's number to the
 * server's approvedView call, and PaymentDetailCallback handles the reply with this activity. The
 * create, start and resume stages are each bracketed by IMQAMpmAgent startRender and endRender
 * calls.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceRequestListRes;

import app.counsellor.payment.DetailBackClickListener;
import app.counsellor.payment.PaymentDetailCallback;
import app.ui.databinding.PaymentSummaryBindingBase;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 정산 내역서 상세
 */
public class CounsellorPaymentHistoryDetailActivity extends AppCompatActivity {

    /**
     * Public, with a static accessor below, so code given this activity, such as the callbacks
     * built here, can reach the bound views.
     */
    public PaymentSummaryBindingBase binding;

    public static PaymentSummaryBindingBase getBinding(CounsellorPaymentHistoryDetailActivity activity) {
        return activity.binding;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Render timing starts before super.onCreate, so the measured CREATED stage includes the
		// layout inflation below.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);


		super.onCreate(savedInstanceState);
		
		// Binding stays null until this runs, so it must come after super.onCreate and before any
		// binding access.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_counsellor_payment_history_detail);

		binding.commonHeader.titleText.setText("상세 내역");

        binding.commonHeader.backButton.setOnClickListener(new DetailBackClickListener(this));

        // The extra key is Class.toString() of this activity, meaning "class " plus the full class
        // name, so the sender must use the same key. The extra must be present, because request is
        // dereferenced on the next line without a null check.
        OstdBalanceRequestListRes request =
                (OstdBalanceRequestListRes) getIntent().getSerializableExtra(CounsellorPaymentHistoryDetailActivity.class.toString());

        loadApprovedView(request.caCsnsStlmRqNo);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

    /**
     * 카운셀러 미정산금 상세
     */
	public final void loadApprovedView(String caCsnsStlmRqNo) {

	    // Only the request number is sent; the reply is delivered asynchronously to
	    // PaymentDetailCallback, not returned here.
	    Map<String, String> param = new HashMap<>();
        param.put("caCsnsStlmRqNo", caCsnsStlmRqNo);

        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().approvedView(param), new PaymentDetailCallback(this));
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
