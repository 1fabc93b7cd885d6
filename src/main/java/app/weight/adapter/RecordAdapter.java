/*
 * Binds WeightRecordItem entries to record rows: a Korean date-and-time line built by formatDate
 * and formatTime, plus weight, BMI and body fat shown through String.valueOf. Each row's layout
 * gets a RecordClickListener holding the position from this bind. That listener uses the static
 * accessors to read the records and to store the Intent it launches.
 */
package app.weight.adapter;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

import java.util.ArrayList;

import weight.model.WeightRecordItem;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {


    public Intent intent;
    public ArrayList<WeightRecordItem> records = new ArrayList<>();


    class RecordViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public NotoRegularTextView dateText;
        public NotoMediumTextView weightText, bmiText, bodyFatText;
        public RecordViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.weight_record_layout);
            dateText =itemView.findViewById(R.id.record_date);
            weightText = itemView.findViewById(R.id.record_weight_kg);
            bmiText = itemView.findViewById(R.id.record_bmi);
            bodyFatText = itemView.findViewById(R.id.record_bodyfat_percent);
        }
    }

    public RecordAdapter(ArrayList<WeightRecordItem> list){
        // The caller's list is kept by reference, not copied.
        this.records = list;
    }

    @Override
    public RecordAdapter.RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weight_record, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordAdapter.RecordViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();

        holder.dateText.setText(formatDate(records.get(position).getMeasureDate()) + formatTime(records.get(position).getMeasureWeek()));
        holder.weightText.setText(String.valueOf(records.get(position).getWeight()));
        holder.bmiText.setText(String.valueOf(records.get(position).getBmi()));
        holder.bodyFatText.setText(String.valueOf(records.get(position).getBodyFat()));

        // The listener keeps the position passed to this bind instead of reading it at tap time.
        holder.layout.setOnClickListener(new RecordClickListener(this, position, context));
    }

    /**
     * Expects at least 8 digits as year, month and day; Integer.valueOf drops leading zeros, so a
     * month part of "07" is shown as 7월.
     */
    public final String formatDate(String date){
        int year = Integer.valueOf(date.substring(0, 4));
        int month = Integer.valueOf(date.substring(4, 6));
        int day = Integer.valueOf(date.substring(6, 8));
        return year + "년 " + month + "월 " + day + "일";
    }
    public final String formatTime(String time){
        String amPm;
        String isPmAmString = " 오후";
        // Reads the hour from characters 0-1 and the minutes from 3-4; character 2 is skipped as a
        // separator.
        int hour = Integer.valueOf(time.substring(0, 2));
        int minute = Integer.valueOf(time.substring(3, 5));

        // Hour 0 is shown as 0시, not 12시, under 오전; the default 오후 label remains only for hours 12
        // and up.
        if (hour == 0) {
            isPmAmString = " 오전";
            amPm = " " + hour + "시 ";
        } else {
            if (hour <= 11) {
                isPmAmString = " 오전";
                amPm = " " + hour + "시 ";
            } else if (hour == 12) {
                amPm = " " + hour + "시 ";
            } else {
                // Example: "15:07" gives hour 15, shown as 3시, and the full result " 오후 3시 7분";
                // the minutes lose their leading zero.
                amPm = " " +(hour - 12) + "시 ";
            }
        }
        return isPmAmString + amPm + minute + "분";
    }

    public static Intent getIntent(RecordAdapter adapter){
        return adapter.intent;
    }

    public static Intent setIntent(RecordAdapter adapter, Intent intent){
        adapter.intent = intent;
        // Returns the same intent it stores.
        return intent;
    }

    public static ArrayList getRecords(RecordAdapter adapter) {
        return adapter.records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
