/*
 * Lists YearMonthLabels rows with a check icon and stores the selection in the items themselves
 * through their status field. A tap goes through BottomSheetDateClickListener, which calls the
 * listener and then updateSelection. selectItem resets every status to "N", sets the tapped one to
 * "Y" and redraws the whole list. onBindViewHolder decides the icon's visibility by comparing each
 * item's short label with "Y".
 */
package app.curation.adapter;

import CustomTextView.NotoRegularTextView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.counsellor.yearmonth.YearMonthLabels;

import com.galvetia.parecis.amore.obvora.R;

import java.util.List;

public class BottomSheetDatePickerAdapter extends RecyclerView.Adapter<BottomSheetDatePickerAdapter.BottomSheetDateViewHolder> {

    public List<YearMonthLabels> items;
    public Context context;
    public OnDateSelectListener listener;

    public BottomSheetDatePickerAdapter(Context context, List<YearMonthLabels> items) {
        this.items = items;
        this.context = context;
    }

    // 클릭 리스너에서 사용하는 접근자
    public static OnDateSelectListener getListener(BottomSheetDatePickerAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BottomSheetDateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_datepicker, parent, false);
        return new BottomSheetDateViewHolder(view);
    }

    /**
     * position must be a valid index into items, or get throws IndexOutOfBoundsException. With
     * three items and position 1, the statuses become N, Y, N. notifyDataSetChanged rebinds every
     * row because both the old and the new selection can change.
     */
    public final void selectItem(int position) {
        for (YearMonthLabels item : items) {
            item.setStatus("N");
        }
        items.get(position).setStatus("Y");
        notifyDataSetChanged();
    }

    public static void updateSelection(BottomSheetDatePickerAdapter adapter, int position) {
        adapter.selectItem(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetDateViewHolder holder, int position) {
        // 타이틀 설정
        holder.title.setText(items.get(position).getFullLabel());

        // 제스처 추가
        holder.title.setOnClickListener(new BottomSheetDateClickListener(this, position));

        // 선택된 상태에 따른 아이콘 처리
        if ("Y".equals(items.get(position).getShortLabel())) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        }else{
            holder.checkIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds list_title and btn_check once per inflated row, so each bind only sets text, a
     * listener and visibility.
     */
    public class BottomSheetDateViewHolder extends RecyclerView.ViewHolder {
        public NotoRegularTextView title;
        public ImageView checkIcon;

        public BottomSheetDateViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.list_title);
            checkIcon = itemView.findViewById(R.id.btn_check);
        }
    }

    public interface OnDateSelectListener {
        void onDateSelected(int position);
    }
}
