/*
 * Shows a list of YearMonthLabels rows, each with its full label and a check icon that is visible
 * only on the row whose index equals selectedPosition. A tap on a row's title goes to
 * BottomLayoutClickListener, which reads this adapter's context and listener through the static
 * accessors and reports the tapped index to OnLayoutSelectListener. setListener has to be called
 * before the first tap, because the click handler calls the listener without a null check.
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

public class BottomLayoutAdapter extends RecyclerView.Adapter<BottomLayoutAdapter.BottomLayoutViewHolder> {

    public List<YearMonthLabels> items;
    public Context context;
    public OnLayoutSelectListener listener;
    /**
     * Index of the row drawn with the check icon. Nothing in this class changes it after
     * construction, so a new selection shows only once the caller sets it and the rows are
     * rebound.
     */
    public int selectedPosition = 0;

    public BottomLayoutAdapter(Context context, List<YearMonthLabels> items, int selectedPosition) {
        this.items = items;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    // 클릭 리스너에서 사용하는 접근자
    public static Context getContext(BottomLayoutAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns null until setListener has been called.
     */
    public static OnLayoutSelectListener getListener(BottomLayoutAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnLayoutSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BottomLayoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bottom_layout, parent, false);
        return new BottomLayoutViewHolder(view);
    }

    /**
     * Each bind attaches a new BottomLayoutClickListener that captures this position, so a
     * recycled holder reports the index it was most recently bound to. Both branches of the icon
     * check set visibility, so a reused row never keeps a check from another position.
     */
    @Override
    public void onBindViewHolder(@NonNull BottomLayoutViewHolder holder, int position) {

        System.out.println("jdoe monthList.get(position)  :  "+items.get(position));
        // 타이틀 설정
        holder.title.setText(items.get(position).getFullLabel());

        // 제스처 추가
        holder.title.setOnClickListener(new BottomLayoutClickListener(this, holder, position));

        // 선택된 상태에 따른 아이콘 처리
        if (position == selectedPosition) {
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
     * Looks up list_title and btn_check once per inflated row, so binding only sets text, a
     * listener and visibility.
     */
    public class BottomLayoutViewHolder extends RecyclerView.ViewHolder {
        public NotoRegularTextView title;
        public ImageView checkIcon;

        public BottomLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.list_title);
            checkIcon = itemView.findViewById(R.id.btn_check);
        }
    }

    public interface OnLayoutSelectListener {
        void onItemSelected(int position);
    }
}
