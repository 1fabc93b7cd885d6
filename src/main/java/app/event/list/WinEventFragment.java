/*
 * Shows the winner list, loaded in one request with no paging and reloaded by pull-to-refresh.
 * initViews sets up the swipe layout, the list and a WinEventAdapter, then calls onRefresh, which
 * sends fetchWinEvents with a WinEventCallback. On success, populateList rebuilds every row and
 * replaces the adapter contents. An empty result, or the callback's ERR_REQ_9999 branch, hides the
 * list and shows the empty view instead. The callback reaches the views through the getters, so
 * they must be set before a request goes out.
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

import app.curation.adapter.WinEventAdapter;
import app.event.model.WinEventData;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressEventResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressEventVO;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Winner-announcement feed fragment.
 * <p>
 * Thin shell — the click handler ({@link WinItemClickHandler}) and response
 * callback ({@link WinEventCallback}) live in their own top-level classes.
 *
 */
public class WinEventFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;

    public LinearLayout emptyView;

    public SwipeRefreshLayout swipeLayout;

    public WinEventAdapter adapter;

    /**
     * Written by WinItemClickHandler just before it starts the winner detail screen, then read
     * back through getLaunchIntent.
     */
    public Intent launchIntent;

    /**
     * These keep the last response and the rows built from it; each populateList call replaces
     * both.
     */
    public ProgressEventResponse response;

    public List<WinEventData> items;

    public WinEventFragment() {
    }

    public static WinEventFragment newInstance() {
        WinEventFragment fragment = new WinEventFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The class name, with its dots replaced by slashes, labels the render timing. onCreate,
        // onStart and onResume wrap their super calls the same way.
        String fragmentName = WinEventFragment.class.getName();
        fragmentName = fragmentName.replaceAll("\\.", "/");
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(fragmentName, "onCreateView");
        View view =  inflater.inflate(R.layout.fragment_win_event, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(fragmentName, "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Runs from onViewCreated for each new view, so visibility, listeners and the adapter all
     * start fresh.
     */
    public final void initViews(View view) {
        recyclerView = view.findViewById(R.id.event_recyclerview);
        emptyView = view.findViewById(R.id.event_win_history_null);
        emptyView.setVisibility(View.GONE);
        // Both views are reset here, because the error path and an empty result hide the list.
        recyclerView.setVisibility(View.VISIBLE);

        swipeLayout = view.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // No scroll listener is added. The whole list comes from one request and is never extended
        // page by page.
        recyclerView.setLayoutManager(layoutManager);

        adapter = new WinEventAdapter(getContext());
        adapter.setListener(new WinItemClickHandler(this));
        recyclerView.setAdapter(adapter);

        // The request is sent last because the callback uses the swipe layout, list and empty view
        // set above.
        onRefresh();
    }

    /**
     * Builds rows from the response and replaces the whole list with them. A total count of 5 with
     * 3 listed events gives 3 rows. A total count of 2 with 3 listed events gives 2. A total of 0
     * gives no rows and shows the empty view.
     */
    public final void populateList(ProgressEventVO data) {
        response = data.getResponse();
        items = new ArrayList<>();

        // The loop runs up to the reported total count, but never past the size of the list.
        for(int cnt=0; cnt < response.getEventTotalCnt() && cnt < response.getEventList().size(); cnt++){
            WinEventData item = new WinEventData();
            item.setImageUrl(response.getEventList().get(cnt).getListImgUrl());
            // Every row is built with its selected flag on.
            item.setSelected(true);
            // The title field carries the event serial number as text, and the date field carries
            // the event name.
            item.setTitle(Integer.toString(response.getEventList().get(cnt).getEvntSn()));
            item.setDate(response.getEventList().get(cnt).getEvntNm());
            items.add(item);
        }

        if (items.size() > 0) {
            // A non-empty result replaces the whole list and shows it again after an earlier
            // empty state.
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(items);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void fetchWinEvents() {
        // Takes no page argument, so each refresh reloads the full list.
        new AsyncCall<ProgressEventVO>().enqueue(NetworkModule.beautyQAPI().getPzwrAncEvent(),
                new WinEventCallback(this));
    }

    @Override
    public void onRefresh() {
        fetchWinEvents();
    }

    @Override
    public void onResume() {
        String fragmentName = WinEventFragment.class.getName();
        fragmentName = fragmentName.replaceAll("\\.", "/");
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(fragmentName, "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(fragmentName, "onResume");
    }

    @Override
    public void onStart() {
        String fragmentName = WinEventFragment.class.getName();
        fragmentName = fragmentName.replaceAll("\\.", "/");
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(fragmentName, "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(fragmentName, "onStart");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String fragmentName = WinEventFragment.class.getName();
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

    public LinearLayout getEmptyView() {
        return emptyView;
    }

    /**
     * WinEventCallback uses this to hide the list on its error path.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Success entry point for WinEventCallback; all row building happens in populateList.
     */
    public void applyResponse(ProgressEventVO data) {
        populateList(data);
    }

}
