/*
 * Shows a paged list of notices with pull-to-refresh, and opens a notice's detail in a web view
 * screen. onCreate builds the list and shows a loading dialog. It then calls requestNotices, which
 * encrypts the page query and enqueues a network call whose NoticeCallback receives the result.
 * populateList turns that result into EventDetailData rows, with pinned notices first on page one,
 * appends them to NoticeAdapter and dismisses the dialog. Tapping a row goes through
 * NoticeItemClickListener. fetchDetail and openDetail then request one notice and start
 * CustomNotiWebview with its content.
 */
package com.galvetia.parecis.amore.obvora.activity.my.usercenter;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.notice.NoticeDetailResponse;
import com.galvetia.parecis.amore.obvora.net.parse.notice.NoticeDetailVO;
import com.galvetia.parecis.amore.obvora.net.parse.notice.NoticeResponse;
import com.galvetia.parecis.amore.obvora.net.parse.notice.NoticeVO;
import com.galvetia.parecis.amore.obvora.webview.CustomNotiWebview;

import app.event.model.EventDetailData;
import app.dialog.DialogHelper;
import app.ui.usercenter.NoticeCallback;
import app.ui.usercenter.NoticeDetailCallback;
import app.ui.usercenter.NoticeItemClickListener;
import app.ui.usercenter.NoticeScrollListener;
import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rebuilt from scratch on every populateList call, so it holds only the latest page's rows;
     * the adapter's own list is what accumulates across pages.
     */
    public List<EventDetailData> noticeList;

    /**
     * Starts at 1 and is reset to 1 by onRefresh; populateList adds pinned notices only while it
     * is 1.
     */
    public int pageNo = 1;
    public boolean hasNext = true;

    public LinearLayout emptyLayout;

    public RecyclerView recyclerView;
    public NoticeAdapter adapter;
    public SwipeRefreshLayout swipeLayout;
    public ImageView backButton;

    /**
     * The last page response received, overwritten by each populateList call.
     */
    public NoticeResponse response;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each click is timed by the monitoring agent between startEvent and endEvent, keyed by
        // this class path and "onClick".
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/usercenter/NoticeActivity", "onClick");
        switch (v.getId()) {
            case R.id.btn_back: {
                finish();
                break;
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/usercenter/NoticeActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        // Reports a page view for the customer center notice screen under the "etc" category.
        TrackerHelper.sendPageView("고객센터_공지사항", "etc");

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        emptyLayout = (LinearLayout)findViewById(R.id.notice_history_null);
        emptyLayout.setVisibility(View.GONE);

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.notice_recyclerview);

        adapter = new NoticeAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The scroll listener gets the activity and the same layout manager the RecyclerView uses,
        // so it can read scroll positions for this list.
        recyclerView.addOnScrollListener(new NoticeScrollListener(NoticeActivity.this, linearLayoutManager));

        // The loading animation stays up until populateList dismisses it after the first response.
        DialogHelper.showDialogById(getSupportFragmentManager(), R.drawable.animation_loading);

        requestNotices(this.pageNo);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Sends the page number as an RSA-encrypted query string such as "pageNo=1"; the reply arrives
     * asynchronously in NoticeCallback, not in this method.
     */
    public final void requestNotices(int pageNo) {

        String requestStr = "pageNo="+pageNo;
        String requestData = null;

        try {
            // If encryption throws, the stack trace is printed and requestData stays null, and
            // that null is what gets passed to notiList below.
            requestData = RSA.encryptQueryString(requestStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("testuser requestStr : " + requestStr);

        AsyncCall<NoticeVO> call = new AsyncCall<>();
        call.enqueue(NetworkModule.beautyQAPI().notiList(requestData), new NoticeCallback(this));
    }

    /**
     * Converts one page response into rows and appends them to the adapter. Example: on page 1
     * with 2 pinned and 3 normal notices, the pinned ones take indexes 0 and 1 and the normal ones
     * 2, 3 and 4, giving five rows. On later pages only normal notices are read, starting at index
     * 0.
     */
    public final void populateList(NoticeVO response) {

        this.noticeList = new ArrayList<EventDetailData>();

        this.response = response.getResponse();

        int fixSize = 0;

        // Pinned notices are only listed on the first page, ahead of the normal ones
        if (this.pageNo == 1 && this.response.getFixNotiList() != null && this.response.getFixNotiList().size() >= 1) {
            fixSize = this.response.getFixNotiList().size();
            for (int i = 0; i < this.response.getFixNotiList().size(); i++) {
                EventDetailData item = new EventDetailData();

                // The fields are used as the adapter reads them back: the notice title goes in
                // linkUrl, the formatted registration date in title and the seq in date.
                item.setLinkUrl(this.response.getFixNotiList().get(i).getTitle());
                item.setTitle(AppUtils.formatShortDateTime(this.response.getFixNotiList().get(i).getRegDt()));
                item.setDate(this.response.getFixNotiList().get(i).getSeq());
                // The expanded flag marks a pinned notice; onBindViewHolder uses it to add the
                // prefix and the grey background.
                item.setExpanded(true);

                this.noticeList.add(i, item);
            }
        }

        if (this.response.getNormalNotiList() != null && this.response.getNormalNotiList().size() >= 1) {
            for (int i = 0; i < this.response.getNormalNotiList().size(); i++) {
                EventDetailData item = new EventDetailData();

                item.setLinkUrl(this.response.getNormalNotiList().get(i).getTitle());
                item.setTitle(AppUtils.formatShortDateTime(this.response.getNormalNotiList().get(i).getRegDt()));
                item.setDate(this.response.getNormalNotiList().get(i).getSeq());
                item.setExpanded(false);

                // fixSize starts at the pinned count and grows by one per row, so each normal
                // notice lands after the pinned ones and after the normal ones already added,
                // keeping server order.
                this.noticeList.add(fixSize, item);
                fixSize++;
            }
        }

        if (this.adapter != null) {
            // Appends rather than replaces, so successive pages pile up in the adapter until
            // clearItems empties it.
            this.adapter.addItems(this.noticeList);
        }

        DialogHelper.dismissAnimationDialog(getSupportFragmentManager());
    }

    @Override
    public void onRefresh() {
        // Clearing first and resetting to page 1 makes the next response rebuild the list from the
        // top, pinned notices included.
        this.adapter.clearItems();
        this.pageNo = 1;
        requestNotices(this.pageNo);
    }

    @Override
    public void onResume() {
        // Each lifecycle step is wrapped in startRender and endRender so the monitoring agent can
        // time it.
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
     * Holds every row loaded so far. It binds them to item_notice_layout and also runs the detail
     * request and launch for a tapped notice.
     */
    public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
        public Context context;
        public List<EventDetailData> items;
        public NoticeDetailResponse detailResponse;

        public NoticeAdapter(Context context) {
            this.items = new ArrayList<>();
            this.context = context;
        }

        /**
         * Empties the list and redraws, so the RecyclerView shows nothing until the next addItems.
         */
        public void clearItems() {
            this.items.clear();
            notifyDataSetChanged();
        }

        @Override
        public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_layout, parent, false);
            return new NoticeViewHolder(view);
        }

        /**
         * Adds the given rows after the existing ones and redraws the whole list.
         */
        public void addItems(List<EventDetailData> newNoticeItems) {
            items.addAll(newNoticeItems);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(NoticeViewHolder holder, final int position) {
            // The title field holds the formatted date, which is why it feeds dateView.
            holder.dateView.setText(this.items.get(position).getTitle());

            // Pinned rows show the title with a "[필독] " prefix on a f5f5f5 background; normal rows
            // show the bare title on white.
            if(this.items.get(position).isExpanded()) {
                holder.titleView.setText("[필독] " + this.items.get(position).getLinkUrl());
                holder.itemLayout.setBackgroundColor(this.context.getColor(R.color.color_f5f5f5));
            } else {
                holder.titleView.setText(this.items.get(position).getLinkUrl());
                holder.itemLayout.setBackgroundColor(this.context.getColor(R.color.color_ffffff));
            }
            // A new listener is set on each bind, carrying the current position and this adapter.
            holder.itemLayout.setOnClickListener(new NoticeItemClickListener(NoticeAdapter.this, position));
        }

        /**
         * Requests one notice by its seq, sent as an RSA-encrypted "seq=..." query. If encryption
         * throws, null is sent. The reply goes to NoticeDetailCallback, which receives this
         * adapter.
         */
        public final void fetchDetail(String seq) {
            String requestStr = "seq="+seq;
            String requestData = null;

            try {
                requestData = RSA.encryptQueryString(requestStr);
            } catch (Exception e) {
                e.printStackTrace();
            }

            System.out.println("testuser requestStr : " + requestStr);

            AsyncCall<NoticeDetailVO> call = new AsyncCall<>();
            call.enqueue(NetworkModule.beautyQAPI().notiDetail(requestData), new NoticeDetailCallback(NoticeAdapter.this));
        }

        /**
         * Reports the detail page view and keeps the response in detailResponse. It then starts
         * CustomNotiWebview with the body as "webdata" plus the title, registration date and view
         * count.
         */
        public final void openDetail(NoticeDetailVO result) {
            TrackerHelper.sendPageView("고객센터_공지사항_공지사항상세", "etc");
            this.detailResponse = result.getResponse();
            Intent intent = new Intent(NoticeActivity.this, CustomNotiWebview.class);
            intent.putExtra("webdata", this.detailResponse.getDesc());
            intent.putExtra("title", this.detailResponse.getTitle());
            intent.putExtra("regDt", this.detailResponse.getRegDt());
            intent.putExtra("viewCnt", this.detailResponse.getViewCnt());

            startActivity(intent);

        }

        /**
         * Caches the row container and its date and title views, which onBindViewHolder fills for
         * each position.
         */
        public class NoticeViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout itemLayout;
            public NotoRegularTextView dateView;
            public NotoMediumTextView titleView;

            public NoticeViewHolder(View itemView) {
                super(itemView);
                this.itemLayout = (LinearLayout) itemView.findViewById(R.id.list_layout);
                this.dateView = (NotoRegularTextView) itemView.findViewById(R.id.list_date);
                this.titleView = (NotoMediumTextView) itemView.findViewById(R.id.list_title);
            }
        }
    }
}
