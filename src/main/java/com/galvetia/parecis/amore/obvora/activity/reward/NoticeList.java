/*
 * Lists the current user's stored notifications in a RecyclerView, sorted by TimedEntry's natural
 * order, and marks them read once the list is shown. With no entries it shows the noti_no_view
 * empty state instead. The inner adapter binds each entry's title, remark, an unread marker and a
 * relative time to an item_notice row. The back button is the only click handled, and each
 * lifecycle step is bracketed by IMQA render timing.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;

import app.reward.model.TimedEntry;
import app.util.AppPrefs;
import app.util.DebugLog;
import app.util.RemainingTime;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoticeList extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    /**
     * Starts as an empty list only so the field is never null; onCreate replaces it with the
     * stored list for the current user.
     */
    public List<TimedEntry> notices = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // The event start and end calls bracket the switch so the click handling is timed; any
        // view other than btn_back falls through with no action.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/NoticeList", "onClick");
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/NoticeList", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        // Sends the page view once per creation, before any data is loaded.
        TrackerHelper.sendPageView("홈_알림상세", "main");

        findViewById(R.id.btn_back).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.notice_recyclerview);

        // Notifications are kept per user number, so this reads only the entries stored for the
        // user signed in now.
        notices = AppPrefs.getNotifications(AppPrefs.getUserNumber());

        if(notices.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.noti_no_view).setVisibility(View.GONE);

            try {
                // Sorting uses TimedEntry's compareTo; if it throws, the exception is swallowed
                // and the list is shown in whatever order it was left in.
                Collections.sort(notices);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NoticeAdapter mAdapter = new NoticeAdapter(NoticeList.this, notices);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);

            // Marking read happens only on the non-empty branch, after the adapter has been given
            // the list.
            AppPrefs.markNotificationsRead(AppPrefs.getUserNumber());
        } else {
            // Empty state: the list is hidden, the no-notifications view is shown, and nothing is
            // marked read.
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.noti_no_view).setVisibility(View.VISIBLE);
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    private class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

        public Context context;
        public List<TimedEntry> notices;

        /**
         * Holds the activity's list itself, so the adapter and the activity share the same
         * entries.
         */
        public NoticeAdapter(Context context, List<TimedEntry> notices) {
            this.notices = notices;
            this.context = context;
        }

        public class NoticeViewHolder extends RecyclerView.ViewHolder {
            public ImageView newImageView;
            public TextView titleView;
            public TextView contentView;
            public TextView timeView;

            public NoticeViewHolder(View itemView) {
                super(itemView);
                newImageView = (ImageView) itemView.findViewById(R.id.newImg);
                titleView = (TextView) itemView.findViewById(R.id.title);
                contentView = (TextView) itemView.findViewById(R.id.content);
                timeView = (TextView) itemView.findViewById(R.id.time);
            }
        }

        @Override
        public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
            return new NoticeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final NoticeViewHolder holder, final int position) {

            // 읽기전 이미지를 띄웠다가 읽은 후엔 안띄우게 함
            if(notices.get(position).isSelected()) {
                holder.newImageView.setVisibility(View.GONE);
            } else {
                holder.newImageView.setVisibility(View.VISIBLE);
            }
            holder.titleView.setText(notices.get(position).getProductName());
            holder.contentView.setText(notices.get(position).getRemark());

            DebugLog.log("xxxxxxx  getCreateTime  " + notices.get(position).getTimestamp());
            // Starts from the current time in yyyyMMddHHmmss form, so if the entry's timestamp
            // cannot be parsed the row falls back to a time relative to now.
            RemainingTime remainingTime = new RemainingTime(RemainingTime.formatDate("yyyyMMddHHmmss", System.currentTimeMillis()));
            try {
                remainingTime = new RemainingTime(notices.get(position).getTimestamp());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String time = remainingTime.toRelativeString();
            holder.timeView.setText(time);

        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list so RecyclerView shows no rows instead of failing.
            return notices != null ? notices.size() : 0;
        }

    }
}
