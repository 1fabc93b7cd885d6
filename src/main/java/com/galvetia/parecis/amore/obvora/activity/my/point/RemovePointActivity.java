/*
 * Builds the expiring-points list: onCreate inflates the shared card-list layout, sets the header
 * and back button, then enqueues the encrypted extPoint request and returns without waiting.
 * RemovePointAdapter binds each PointData into a row that reuses the point-history row layout and
 * takes its type label and colour from PointHistoryActivity.Companion. The activity is also handed
 * to the back-button listener and the request callback, which reach the views through binding.
 */
package com.galvetia.parecis.amore.obvora.activity.my.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.dto.point.Point;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import app.obvora.history.listeners.RemovePointCallback;
import app.obvora.history.listeners.RemovePointFinishListener;
import app.ui.databinding.CardListBaseBinding;
import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

/**
 * Beauty points due to expire, opened from the expiration notice of the point history. The list
 * comes from the extPoint request; RemovePointCallback puts it into a RemovePointAdapter.
 */
public class RemovePointActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and null until then; the listener and callback objects given this
     * activity read it through getBinding.
     */
    public CardListBaseBinding binding;

    public CardListBaseBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // startRender before super.onCreate and endRender as the last step bracket the whole
        // creation, so the agent's CREATED timing covers layout inflation and the request setup.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remove_point);

        TrackerHelper.sendPageView("소멸 예정 뷰티포인트", "Expiring beauty points");

        binding.commonHeader.titleText.setText("소멸 예정 뷰티포인트");
        binding.commonHeader.backButton.setOnClickListener(new RemovePointFinishListener(this));
        // RecyclerView lays out nothing without a LayoutManager, so it is set here, before the
        // asynchronous response can attach an adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The call only queues the request, so the list stays empty until RemovePointCallback
        // receives the Point response.
        new AsyncCall<Point>().enqueue(NetworkModule.encryptBeautyQAPI().extPoint(), new RemovePointCallback(this), getSupportFragmentManager());
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * One row per expiring entry: its date (yyyyMMdd shown as MM.dd), its description and the
     * points that expire.
     */
    public class RemovePointAdapter extends RecyclerView.Adapter<RemovePointAdapter.ViewHolder> {
        /**
         * The caller's list is kept as given and may be null; getItemCount then reports no rows.
         */
        public final List<Point.PointData> items;

        public RemovePointAdapter(List<Point.PointData> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_clover_point_history, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Point.PointData item = items.get(position);
            // The date must be yyyyMMdd text of at least 8 characters: characters 4–5 give MM and
            // 6–7 give dd, so the row reads "MM.dd".
            holder.dayWeekText.setText(item.date.substring(4, 6) + "." + item.date.substring(6, 8));
            holder.countText.setText(item.count);
            // The reused row layout has a time field that expiring entries have no value for, so
            // it is cleared on every bind and a recycled row keeps no old text.
            holder.timeText.setText("");
            holder.typeText.setText(PointHistoryActivity.Companion.getTypeLabel(item.type));
            // getColor belongs to the enclosing activity, which this inner class can reach;
            // getTypeColor supplies a colour resource id, which is resolved here.
            holder.typeText.setTextColor(getColor(PointHistoryActivity.Companion.getTypeColor(item.type)));
            // The sign is dropped, so a point of -1200 and one of 1200 both show as 1200 formatted
            // by AppUtils.formatNumber, followed by "P".
            holder.pointText.setText(AppUtils.formatNumber(Math.abs(item.point)) + "P");
        }

        /**
         * Looks up the five row views once, so binding only sets their text.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView dayWeekText;
            public final TextView countText;
            public final TextView timeText;
            public final TextView pointText;
            public final TextView typeText;

            public ViewHolder(View itemView) {
                super(itemView);
                dayWeekText = itemView.findViewById(R.id.dayweek_textview);
                countText = itemView.findViewById(R.id.cnt_textview);
                timeText = itemView.findViewById(R.id.time_textview);
                pointText = itemView.findViewById(R.id.point_textview);
                typeText = itemView.findViewById(R.id.type_textview);
            }
        }
    }
}
