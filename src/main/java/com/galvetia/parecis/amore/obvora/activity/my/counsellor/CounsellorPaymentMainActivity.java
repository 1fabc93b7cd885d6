/*
 * Main screen for a counsellor's outstanding balance. onCreate builds a newest-first list of
 * yyyyMM months and the bottom-sheet month picker, then requests the balance summary. onResume
 * requests card info each time the screen returns. Picking a month or tapping the previous-month
 * view changes selectedDate and requests that month's payment history. Server replies go to
 * callback objects given this activity, which can read binding and balance through the static
 * getters. selectedDate is the shared state tying the picker, the month labels and the history
 * request together.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceMain;

import app.counsellor.payment.CounsellorNameCallback;
import app.counsellor.payment.MainBackClickListener;
import app.counsellor.payment.MainPaymentCallback;
import app.counsellor.payment.PaymentRequestCallback;
import app.counsellor.yearmonth.YearMonthLabels;
import app.curation.adapter.BottomSheetDatePickerAdapter;
import app.ui.databinding.PaymentHistoryBaseBinding;
import app.util.DateUtils;
import app.util.DebugLog;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 미정산금
 */
public class CounsellorPaymentMainActivity extends AppCompatActivity
    implements View.OnClickListener, BottomSheetDatePickerAdapter.OnDateSelectListener {

    /**
     * Inflated once in onCreate and kept; each showDatePicker call fills its RecyclerView again.
     */
    public View datePickerView;

    public BottomSheetDialog datePickerDialog;

	public PaymentHistoryBaseBinding binding;

	public String placeholder = "";

    /**
     * Newest first: index 0 is the current month, and each later index is one month older.
     */
    public List<YearMonthLabels> dateItems;

    /**
     * Always a yyyyMM string; it starts at the current month and changes through the picker or the
     * previous-month click.
     */
    public String selectedDate;

    /**
     * Read in onClick with null checks; when it or its cardInfo is null, an empty card name is
     * passed on.
     */
    public OstdBalanceMain balance;

    public static PaymentHistoryBaseBinding getBinding(CounsellorPaymentMainActivity activity) {
        return activity.binding;
    }

    public static OstdBalanceMain getBalance(CounsellorPaymentMainActivity activity) {
        return activity.balance;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);


		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_counsellor_payment_main);

		binding.headerBinding.titleText.setText("카운셀러 대금결제");

		binding.headerBinding.backButton.setOnClickListener(new MainBackClickListener(this));


		dateItems = new ArrayList<YearMonthLabels>();

        // 36 months are tried, but only those not before 202008 are kept. For example, if the
        // current month is 202103, offsets 0 to 7 give 202103 down to 202008, so 8 items remain.
        int totMm = 3 * 12; // 기본 3년
        for(int min = 0; min < totMm; min ++) {
            // 오늘에서 min개월 빼기
            String result = DateUtils.formatNowPlusMonths("yyyyMM", -1 * min);
            DebugLog.log("xxx COUNSELLOR_PAYMENT_STARTDAY 202008 dateString " + result);
            if(Integer.parseInt("202008") <= Integer.parseInt(result)) {
                dateItems.add(new YearMonthLabels(result));
            }
        }

        // 최근 년월 Y표시
        dateItems.get(0).setStatus("Y");

        selectedDate = dateItems.get(0).getRawDate();
        datePickerView =
                LayoutInflater.from(this).inflate(R.layout.bottomsheet_datepicker, null);

        datePickerDialog = new BottomSheetDialog(this);
        datePickerDialog.setContentView(datePickerView);

        ((FrameLayout) datePickerDialog.findViewById(R.id.design_bottom_sheet)).setBackground((GradientDrawable) getDrawable(R.drawable.bg_popup_image));

        binding.cardView.setOnClickListener(this);
        binding.historyView.setOnClickListener(this);
        binding.noneText.setOnClickListener(this);

        // Labels are set from the initial selectedDate before the balance request is sent.
        refreshDateLabels();

        loadBalance();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

    @Override
    public void onDateSelected(int position) {
	    // The sheet closes on every pick. A reload happens only when the picked month differs, so
	    // picking the current selection does nothing more.
	    datePickerDialog.dismiss();
	    String date = dateItems.get(position).getRawDate();
        if(!selectedDate.equals(date)) {
            // change setting
            selectedDate = date;
            loadPayHistory(selectedDate);
        }
    }

    /**
     * 카드 정보 요청
     */
    public final void loadCardInfo() {
        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().getOstdBalanceCardInfo(), new CounsellorNameCallback(this));
    }

    /**
     * countText shows the month number of selectedDate, and noneText offers the previous month.
     * For selectedDate 202101, countText is "1" and noneText begins "12". The previous-month view
     * shows only when selectedDate is after 202008, so it is hidden at 202008.
     */
    public final void refreshDateLabels() {
	    binding.countText.setText(parseMonth(selectedDate) + "");

	    int prevValue = parseMonth(DateUtils.addMonthsToDate(selectedDate, "yyyyMM", -1));

	    binding.noneText.setText(prevValue  + "월 내역 보기");

        DebugLog.log(" xxxxxxxxx  searchDate " + selectedDate + "  COUNSELLOR_PAYMENT_STARTDAY  202008");

        if(Integer.parseInt("202008") < Integer.parseInt(selectedDate)) {
            binding.noneText.setVisibility(View.VISIBLE);
        }else {
            binding.noneText.setVisibility(View.GONE);
        }
    }

    /**
     * Reads characters 4 and 5 of a yyyyMM string, so "202012" gives 12. The input needs at least
     * 6 characters, or substring throws.
     */
    public final int parseMonth(String src) {
	    return Integer.parseInt(src.substring(4, 6));
    }

    /**
     * 결제 내역 요청
     */
    public final void loadPayHistory(String targetDate) {

	    Map<String, String> param = new HashMap<>();
        param.put("srchDate", targetDate);
        // The search type is always "M" and only the month varies; the reply goes to
        // PaymentRequestCallback.
        param.put("srchType", "M");

        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().getOstdBalancePayHistory(param), new PaymentRequestCallback(this));
    }

    /**
     * 결제대상 정보 요청
     */
    public final void loadBalance() {

        // Unlike loadCardInfo, this enqueue also receives the support FragmentManager.
        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().getOstdBalanceMain(), new MainPaymentCallback(this), this.getSupportFragmentManager());
    }

    public void showDatePicker() {

	    // A new adapter is built on every call from the current dateItems, and it receives this
	    // activity as its OnDateSelectListener before the sheet is shown.
	    BottomSheetDatePickerAdapter adapter = new BottomSheetDatePickerAdapter(this, dateItems);
	    RecyclerView pickerView = datePickerView.findViewById(R.id.datePickerRecyclerView);
	    pickerView.setLayoutManager(new LinearLayoutManager(this));
	    pickerView.setAdapter(adapter);

	    adapter.setListener(this);

        datePickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);


        // Card info is requested on each resume, including the first one after onCreate, so it is
        // fetched again after returning from the card management screen.
        super.onResume();

        // 카드정보 요청
        loadCardInfo();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {

        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onClick(View v) {

        // The click handling is bracketed by startEvent and endEvent calls that use the same class
        // path and method name.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentMainActivity", "onClick");

        switch (v.getId()) {
            case R.id.paymentHistoryView:
                showDatePicker();
                break;
            case R.id.paymentCardView:
                // Defaults to an empty string so the extra is always set, even before the balance
                // or its cardInfo is available.
                String cardName = "";
                if(balance != null && balance.cardInfo != null)
                    cardName = balance.cardInfo.get("ascdNm");

                Intent intent = new Intent(this, CounsellorPaymentCardManageActivity.class);
                intent.putExtra("cardName", cardName);
                startActivity(intent);
                break;
            case R.id.paymentNoneMM:
                // Steps back one month, for example from 202101 to 202012, and requests that
                // month's history.
                selectedDate = DateUtils.addMonthsToDate(selectedDate, "yyyyMM", -1);
                loadPayHistory(selectedDate);

                break;
        }

        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentMainActivity", "onClick");
    }
}
