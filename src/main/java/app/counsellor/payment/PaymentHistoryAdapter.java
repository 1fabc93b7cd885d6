/*
 * Lists completed payments, grouped by pay date, with a totals header on the first row. The list
 * is taken from the response at construction. During binding, a row shows its day label only when
 * its pay date differs from the previous row's. A smaller-text request date is appended to the
 * counsellor name, and the pay time, ascdNm and any cancel marker are joined into one line. Each
 * main view gets a PaymentHistoryItemClickListener holding that row's record, and each name view
 * gets a ShortenTextLayoutListener through attachGlobalLayout.
 */
package app.counsellor.payment;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.RemainingTime;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceRequestListRes;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceRequestRes;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder> {

    /**
     * Kept for the header, which shows totalPayCnt and totalPayAmt.
     */
    public OstdBalanceRequestRes balanceRequest;
    public List<OstdBalanceRequestListRes> requestList;

    public PaymentHistoryAdapter(OstdBalanceRequestRes balanceRequest) {
        this.balanceRequest = balanceRequest;
        // The list is read once here and must be non-null, since getItemCount calls size on it.
        requestList = balanceRequest.ostdBalanceRequestList;
    }

    @Override
    public PaymentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewBinding = layoutInflater.inflate(R.layout.item_counsellor_payment_history, parent, false);
        return new PaymentHistoryViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(PaymentHistoryViewHolder holder, int position) {
        Context ctx = holder.itemView.getContext();
        OstdBalanceRequestListRes ostdBalanceRequestListRes = requestList.get(position);

        // Only position 0 shows the header; every other row hides it explicitly, because a
        // recycled holder may have shown it before.
        if (position == 0) {
            holder.headerLayout.setVisibility(View.VISIBLE); // VIEW
            holder.countView.setText("총 " + AppUtils.formatNumber(balanceRequest.totalPayCnt) + "건"); // CNT
            holder.amountView.setText(AppUtils.formatNumberString(balanceRequest.totalPayAmt) + "원"); // AMT
        } else {
            holder.headerLayout.setVisibility(View.GONE);
        }

        // Builds the day number from payDate characters 6-7 with the leading zero dropped, plus
        // the weekday that RemainingTime.getKoreanDayOfWeek returns. The 8-character date is
        // padded with six zeros to form a 14-digit timestamp for that call, so "xxxx0305" gives
        // "5." followed by that weekday.
        String korDateStr = Integer.parseInt(ostdBalanceRequestListRes.payDate.substring(6, 8)) + "." + RemainingTime.getKoreanDayOfWeek(ostdBalanceRequestListRes.payDate + "000000");
        holder.dayOfWeekView.setText(korDateStr); // DAYWEEK

        // Grouping depends on equal pay dates sitting next to each other in the list. A repeated
        // date is made INVISIBLE rather than GONE, so the row keeps the label's space and stays
        // aligned.
        if (position > 0) {
            if (requestList.get(position - 1).payDate.equals(requestList.get(position).payDate)) {
                holder.dayOfWeekView.setVisibility(View.INVISIBLE);
            } else {
                holder.dayOfWeekView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.dayOfWeekView.setVisibility(View.VISIBLE);
        }

        String counsellorInfoSub = formatShortDate(ostdBalanceRequestListRes.requestDate);
        holder.counsellorNameView.setText(ostdBalanceRequestListRes.cnsrPrtnNm + " 카운셀러 ");
        // append adds the spanned text after the plain name, so only the bracketed request date
        // takes the 11dp size.
        holder.counsellorNameView.append(toSmallSpan("(" + counsellorInfoSub + " 요청)"));
        // Hands the name view, with its text already set, to ShortenTextLayoutListener, which runs
        // on the view's next global layout.
        attachGlobalLayout(holder.counsellorNameView);

        holder.amountTextView.setText(AppUtils.formatNumberString(ostdBalanceRequestListRes.stlmRqAmt) + "원");

        String cancelStr = "";
        // Comparing from the literal side keeps a null flag from throwing; only "Y" adds " | 취소".
        if ("Y".equals(ostdBalanceRequestListRes.stlmCnclYn)) {
            cancelStr = " | 취소";
        }

        // Joins the pay time and ascdNm with a space, followed by the cancel marker when it is
        // set.
        String cardName = ostdBalanceRequestListRes.payTime + " " + ostdBalanceRequestListRes.ascdNm + cancelStr;
        holder.cardNameView.setText(cardName); // CARD & TIME

        // A new listener is created on each bind and holds this row's record, so a recycled holder
        // opens the record it currently shows.
        holder.mainLayout.setOnClickListener(new PaymentHistoryItemClickListener(this, ctx, ostdBalanceRequestListRes));
    }

    class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {
        public View headerLayout;
        public TextView countView;
        public TextView amountView;

        public View mainLayout;
        public TextView dayOfWeekView;
        public TextView counsellorNameView;
        public TextView amountTextView;
        public TextView cardNameView;


        public PaymentHistoryViewHolder(View binding) {
            super(binding);

            headerLayout = binding.findViewById(R.id.headerView);
            mainLayout = binding.findViewById(R.id.mainView);

            countView = binding.findViewById(R.id.historyCnt);
            amountView = binding.findViewById(R.id.historyAmt);
            dayOfWeekView = binding.findViewById(R.id.dayweek);
            counsellorNameView = binding.findViewById(R.id.counsellorName);
            amountTextView = binding.findViewById(R.id.amt);
            cardNameView = binding.findViewById(R.id.cardName);
        }
    }

    /**
     * Uses the same character positions as the card adapter's month-day format but joins with a
     * dot, so "xxxx0305" gives "3.5". If parsing fails, the raw parts are kept, e.g. "ab.05". A
     * string shorter than 8 characters throws from substring.
     */
    public final String formatShortDate(String requestDate) {
        String str = requestDate.substring(4, 6); // MM
        String date = requestDate.substring(6, 8); // DD
        try {
            str = Integer.parseInt(str) + "." + Integer.parseInt(date);
        } catch (Exception e) {
            e.printStackTrace();
            str = str + "." + date;
        }
        return str;
    }

    @Override
    public int getItemCount() {
        return requestList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Covers the whole string with an 11dp size converted to pixels. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at either edge from taking that size.
     */
    public final SpannableString toSmallSpan(String subString) {
        SpannableString spannableStr = new SpannableString(subString);
        spannableStr.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(11)), 0, subString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStr;
    }

    /**
     * The listener receives both this adapter and the view it watches.
     */
    public final void attachGlobalLayout(TextView view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ShortenTextLayoutListener(this, view));
    }
}
