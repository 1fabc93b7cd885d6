/*
 * Binds each outstanding payment request to a card row in a RecyclerView. A row shows the
 * counsellor name, the request's month and day, the amount and the message. When the duration is
 * positive it also shows an elapsed-day badge, capped and coloured by age. Each request is placed
 * on its pay button as the tag, and one shared click listener serves every button, reading the
 * tapped request back from the view.
 */
package app.counsellor.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceRequestListRes;

import java.util.List;

public class PaymentCardAdapter extends RecyclerView.Adapter<PaymentCardAdapter.PaymentCardViewHolder> {

    /**
     * Held by reference: getItemCount and binding read it directly, so a change to the list only
     * shows after a notify call on this adapter.
     */
    public List<OstdBalanceRequestListRes> requests;
    /**
     * Shared by every row's pay button; it tells rows apart only by the tag set during binding.
     */
    public View.OnClickListener clickListener;

    public PaymentCardAdapter(List<OstdBalanceRequestListRes> requests, View.OnClickListener clickListener) {
        this.requests = requests;
        this.clickListener = clickListener;
    }

    @Override
    public PaymentCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewBinding = layoutInflater.inflate(R.layout.item_counsellor_payment, parent, false);
        return new PaymentCardViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(PaymentCardViewHolder holder, int position) {
        Context ctx = holder.itemView.getContext();
        OstdBalanceRequestListRes res = requests.get(position);
        holder.counsellorNameView.setText(res.cnsrPrtnNm + " 카운셀러");
        String d_day = formatMonthDay(res.requestDate);
        holder.monthDayView.setText(d_day);
        // A duration of zero or less hides the whole badge.
        if (res.reqDuration > 0) {
            holder.dayView.setVisibility(View.VISIBLE);
            int min = res.reqDuration;
            // Caps the displayed count at 999, so a duration of 1200 shows as "999일 지남".
            if (999 < res.reqDuration) {
                min = 999;
            }

            holder.dayCountView.setText(min + "일 지남");
            // Colours follow the capped count: 1 to 7 gets one colour, 8 to 14 a second, and 15 or
            // more (the 999 cap included) a third.
            if (min < 8) {
                holder.dayCountView.setTextColor(ctx.getColor(R.color.color_559cf6));
            } else if (min < 15) {
                holder.dayCountView.setTextColor(ctx.getColor(R.color.color_ff853c));
            } else {
                holder.dayCountView.setTextColor(ctx.getColor(R.color.color_ff555f));
            }
        } else {
            holder.dayView.setVisibility(View.GONE);
        }
        holder.amountView.setText(AppUtils.formatNumberString(res.stlmRqAmt));
        holder.counsellorInfoView.setText(res.requestMsg);

        // The tag is reset on every bind because holders are recycled; otherwise a reused button
        // would still carry the previous row's request.
        holder.paymentButton.setTag(res);
        holder.paymentButton.setOnClickListener(clickListener);
    }

    /**
     * Looks up each row view once when the holder is created, so binding makes no findViewById
     * calls.
     */
    class PaymentCardViewHolder extends RecyclerView.ViewHolder {
        public TextView counsellorNameView;
        public TextView monthDayView;

        public View dayView;
        public TextView dayCountView;

        public TextView amountView;
        public View paymentButton;
        public TextView counsellorInfoView;


        public PaymentCardViewHolder(View binding) {
            super(binding);
            counsellorNameView = binding.findViewById(R.id.counsellorName);

            monthDayView = binding.findViewById(R.id.mmdd);

            dayCountView = binding.findViewById(R.id.day);

            amountView = binding.findViewById(R.id.amt);
            paymentButton = binding.findViewById(R.id.btnPayment);

            counsellorInfoView = binding.findViewById(R.id.counsellorInfo);

            dayView = binding.findViewById(R.id.dayView);
        }
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type; every row inflates item_counsellor_payment.
        return 0;
    }

    /**
     * Takes the month from characters 4-5 and the day from 6-7, so "xxxx0305" gives "3월 5일", with
     * parseInt dropping leading zeros. If either part is not a number, the raw parts are used
     * instead, e.g. "xxxxab05" gives "ab월 05일". A string shorter than 8 characters throws from
     * substring, outside the try.
     */
    public final String formatMonthDay(String requestDate) {

        String str = requestDate.substring(4, 6); // MM
        String date = requestDate.substring(6, 8); // DD
        try {
            str = Integer.parseInt(str) + "월 " + Integer.parseInt(date) + "일";
        } catch (Exception e) {
            e.printStackTrace();
            str = str + "월 " + date + "일";
        }

        return str;
    }
}
