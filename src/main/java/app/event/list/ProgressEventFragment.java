/*
 * Shows a paged feed of events, with pull-to-refresh and more pages loaded as the list scrolls.
 * initViews sets up the swipe layout, an EndlessPagingListener and a ProgressEventAdapter, then
 * calls onRefresh, which requests page 1 through requestPage. Each request carries a
 * ProgressEventCallback that remembers its page number. On success, populateList turns the event
 * list into ProgressEventData rows: page 1 replaces the adapter contents and later pages are
 * appended. The callback reaches the swipe layout, adapter and empty view through the getters, so
 * these must be set before any request goes out.
 */
package app.event.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.curation.adapter.ProgressEventAdapter;
import app.event.model.ProgressEventData;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressEventResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressEventVO;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Progressing-event feed fragment.
 * <p>
 * Thin shell — the paging listener ({@link EndlessPagingListener}), click
 * handler ({@link ProgressItemClickHandler}) and response callback
 * ({@link ProgressEventCallback}) live in their own top-level classes.
 *
 */
public class ProgressEventFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public LinearLayout emptyView;

    public SwipeRefreshLayout swipeLayout;

    public ProgressEventAdapter adapter;

    /**
     * Written by ProgressItemClickHandler just before it starts the detail screen, then read back
     * through getLaunchIntent.
     */
    public Intent launchIntent;

    /**
     * These hold the latest response and the rows built from it, and every populateList call
     * replaces both, whatever the page.
     */
    public ProgressEventResponse response;

    public List<ProgressEventData> items;

    public ProgressEventFragment() {
    }

    public static ProgressEventFragment newInstance() {
        ProgressEventFragment fragment = new ProgressEventFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The class name, with its dots turned into slashes, is the label under which IMQAMpmAgent
        // times this callback. onCreate, onStart and onResume wrap their super calls in the same
        // way.
        String fragmentName = ProgressEventFragment.class.getName();
        fragmentName = fragmentName.replaceAll("\\.", "/");
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(fragmentName, "onCreateView");
        View view =  inflater.inflate(R.layout.fragment_progress_event, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(fragmentName, "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Called from onViewCreated, so each new view gets fresh listeners and a fresh adapter. The
     * empty view starts hidden, and only the callback's error path shows it again.
     */
    public final void initViews(View view) {
        recyclerView = view.findViewById(R.id.progress_recyclerview);
        emptyView = view.findViewById(R.id.event_progress_history_null);
        emptyView.setVisibility(View.GONE);

        swipeLayout = view.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // As the user nears the end of the list, the scroll listener calls requestPage with later
        // page numbers.
        recyclerView.addOnScrollListener(new EndlessPagingListener(this, layoutManager));

        adapter = new ProgressEventAdapter(getContext());
        adapter.setListener(new ProgressItemClickHandler(this));
        recyclerView.setAdapter(adapter);

        // The first load runs last because the callback's handlers use the swipe layout, adapter
        // and empty view set above.
        onRefresh();
    }

    /**
     * Builds one row per event, in response order. An empty event list changes neither the adapter
     * nor the empty view.
     */
    public final void populateList(ProgressEventVO data, int page) {
        response = data.getResponse();
        items = new ArrayList<>();

        // Remaining days are counted from the device's current date.
        SimpleDateFormat sp = new SimpleDateFormat("yyyyMMdd");
        String today = sp.format(new Date());
        long bgDdTime;
        int ended = 0;

        for(int cnt=0; cnt < response.getEventList().size(); cnt++){
            ProgressEventData item = new ProgressEventData();
            // The first eight characters of the end and begin times are taken as yyyyMMdd dates,
            // so both strings need at least eight characters.
            String edDate = response.getEventList().get(cnt).getEvntEdDttm().substring(0, 8);
            String bgDate = response.getEventList().get(cnt).getEvntBgDttm().substring(0, 8);

            // getIngEventYn picks the kind of row. "Y" gives an ongoing row, "N" gives an upcoming
            // or ended row, and any other value adds a row with no fields set.
            if (response.getEventList().get(cnt).getIngEventYn().equals("Y")) {
                item.setImageUrl(response.getEventList().get(cnt).getListImgUrl());
                item.setStart(false);
                item.setEnd(false);
                // The title is "D-" followed by what EventActivity.daysBetween returns for the end
                // date and today; a result of 3 gives "D-3".
                item.setTitle("D-" + EventActivity.daysBetween(edDate, today));
                // For every kind of row, the start-time field carries the event serial number as
                // text and the end-time field carries the event name.
                item.setStartTime(Integer.toString(response.getEventList().get(cnt).getEvntSn()));
                item.setEndTime(response.getEventList().get(cnt).getEvntNm());

            } else if (response.getEventList().get(cnt).getIngEventYn().equals("N")) {
                // Here the full begin time, not only its date, is parsed as a number. It is
                // compared with the server's response time, also parsed as a number. A response
                // time earlier than the begin time marks the event as not yet started.
                bgDdTime = Long.parseLong(response.getEventList().get(cnt).getEvntBgDttm());
                if (Long.parseLong(data.getResponseTime()) < bgDdTime) {
                    item.setImageUrl(response.getEventList().get(cnt).getListImgUrl());
                    item.setStart(false);
                    item.setEnd(false);
                    item.setTitle("예정");
                    item.setStartTime(Integer.toString(response.getEventList().get(cnt).getEvntSn()));
                    item.setEndTime(response.getEventList().get(cnt).getEvntNm());
                } else {
                    // Ended rows set the start flag, and only the first ended row gets the end
                    // flag: three ended events give end flags true, false, false. The counter is
                    // local to this call, so each page marks its own first ended row.
                    item.setImageUrl(response.getEventList().get(cnt).getListImgUrl());
                    item.setTitle("종료");
                    item.setStart(true);
                    item.setStartTime(Integer.toString(response.getEventList().get(cnt).getEvntSn()));
                    item.setEndTime(response.getEventList().get(cnt).getEvntNm());
                    if (ended == 0) {
                        item.setEnd(true);
                    } else {
                        item.setEnd(false);
                    }
                    ended++;
                }
            }
            // One row is added per pass, so cnt always equals the current size and the row is
            // appended.
            items.add(cnt, item);
        }

        if (items.size() > 0) {
            emptyView.setVisibility(View.GONE);
            if (page == 1) {
                adapter.setItems(items);
            } else {
                adapter.addItems(items);
            }
        }
    }

    /**
     * The page number is sent as text. The callback keeps it so that populateList can tell a
     * refresh from an appended page.
     */
    public final void requestPage(int page) {
        new AsyncCall<ProgressEventVO>().enqueue(NetworkModule.encryptBeautyQAPI().getProgressEvent("" + page),
                new ProgressEventCallback(this, page));
    }

    @Override
    public void onRefresh() {
        // Both pull-to-refresh and the initial load restart at page 1, which replaces the whole
        // list.
        requestPage(1);
    }

    @Override
    public void onResume() {
        String fragmentName = ProgressEventFragment.class.getName();
        fragmentName = fragmentName.replaceAll("\\.", "/");
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(fragmentName, "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(fragmentName, "onResume");

    }

    @Override
    public void onStart() {
        String fragmentName = ProgressEventFragment.class.getName();
        fragmentName = fragmentName.replaceAll("\\.", "/");
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(fragmentName, "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(fragmentName, "onStart");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String fragmentName = ProgressEventFragment.class.getName();
        fragmentName = fragmentName.replaceAll("\\.", "/");
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(fragmentName, "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(fragmentName, "onCreate");
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }

    public void setLaunchIntent(Intent launchIntent) {
        this.launchIntent = launchIntent;
    }

    public SwipeRefreshLayout getSwipeLayout() {
        return swipeLayout;
    }

    public ProgressEventAdapter getAdapter() {
        return adapter;
    }

    public LinearLayout getEmptyView() {
        return emptyView;
    }

    public void applyResponse(ProgressEventVO data, int page) {
        populateList(data, page);
    }
}
