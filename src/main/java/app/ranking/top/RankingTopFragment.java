/*
 * Shows a cumulative top-ranking list. onViewCreated wires the views and starts a request.
 * RankingTopCallback then stops the refresh spinner and, on success, passes the response through
 * onRankingLoaded to bindRanking, which turns each ranking entry into an ItemInfo row and appends
 * the rows to the adapter. Pull-to-refresh clears the adapter and repeats the request. Static
 * accessors let the callback and scroll listener in the same package reach the refresh layout and
 * the hasMore flag, and lifecycle methods are wrapped in render timing calls to the monitoring
 * agent.
 */
package app.ranking.top;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.info.model.ItemInfo;
import app.util.AppUtils;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.CumulativeRankingDTOList;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.RankingResponse;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.RegmonthlyrankingVO;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

/*
* package  : app.ui.ranking
* name : RankingTopFragment.java
* note : 누적 랭킹 Top100 조회
*/
public class RankingTopFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page counter; onRefresh resets it to 1.
     */
    public int page = 1;
    /**
     * Cleared by RankingTopCallback when the server returns an error response, and read by
     * RankingTopScrollListener.
     */
    public boolean hasMore = true;

    public LinearLayout emptyView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RankingAdapter adapter;

    /**
     * The last response and its entry list, replaced on each bindRanking; rankingItems is rebuilt
     * from rankingList there.
     */
    public RankingResponse rankingResponse;
    public List<CumulativeRankingDTOList> rankingList;
    public List<ItemInfo> rankingItems;

    public static boolean getHasMore(RankingTopFragment fragment) {
        return fragment.hasMore;
    }

    public static SwipeRefreshLayout getRefreshLayout(RankingTopFragment fragment) {
        return fragment.refreshLayout;
    }

    // 페이지뷰 전송 후 인스턴스 생성
    public static RankingTopFragment newInstance() {
        // The page view is sent each time this factory is called, before the fragment is attached.
        TrackerHelper.sendPageView("홈_클로버안내_누적랭킹Top100", "main");
        // 객체 생성
        RankingTopFragment fragment = new RankingTopFragment();
        return fragment;
    }

    /**
     * Stores the flag and returns the value just stored.
     */
    public static boolean setHasMore(RankingTopFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
        return hasMore;
    }

    /**
     * Entry point for RankingTopCallback.onSuccess, which has already stopped the refresh spinner
     * before this binds the rows.
     */
    public static void onRankingLoaded(RankingTopFragment fragment, RegmonthlyrankingVO response) {
        fragment.bindRanking(response);
    }

    // 상위 100위 데이터 조회
    public final void loadRanking() {

        // Requests the cumulative ranking without a page argument; the result arrives
        // asynchronously at RankingTopCallback, which holds this fragment.
        new AsyncCall<RegmonthlyrankingVO>().enqueue(NetworkModule.beautyQAPI().cumulativeranking(), new RankingTopCallback(this));

    }

    // 레이아웃 초기화
    public final void initViews(View v){
        // The empty view and refresh layout must be found before loadRanking runs at the end of
        // this method, because the callback and bindRanking use them.
        emptyView = v.findViewById(R.id.guide_top_ranking_null);
        recyclerView = v.findViewById(R.id.ranking_recyclerview);

        refreshLayout = v.findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(this);

        // layout manager 로 adapter 에 등록
        adapter = new RankingAdapter(getContext());
        // The same layout manager instance is given to both the RecyclerView and the scroll
        // listener.
        LinearLayoutManager layoutMgr = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutMgr);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RankingTopScrollListener(this, layoutMgr));

        // 상위 100위 조회
        loadRanking();
    }

    // 레이아웃에 데이터 바인드 / 랭킹 데이터 바인드
    public final void bindRanking(RegmonthlyrankingVO response){

        // Assumes a non-null response body and entry list; either being null throws here.
        RankingResponse resultContent = response.getResponse();
        rankingResponse = resultContent;

        rankingItems = new ArrayList<>();

        rankingList = rankingResponse.getCumulativeRankingDTOList();

        // An empty list shows the guide view, and the loop below then adds no rows.
        if (rankingList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < rankingList.size(); i++) {

            ItemInfo itemInfo = new ItemInfo();
            int fluctuation;
            // A null or empty fluctuation counts as 0; any other text must parse as an integer, or
            // Integer.parseInt throws NumberFormatException. For example, "-3" gives position -1
            // (drop) and, further down, linkUrl "3".
            if(rankingList.get(i).getRankFluctuation() != null && rankingList.get(i).getRankFluctuation().length() > 0) {
                fluctuation = Integer.parseInt(rankingList.get(i).getRankFluctuation());
            } else {
                fluctuation = 0;
            }

            // Only the sign is kept in position: 1 for a rise, -1 for a drop, 0 for no change; the
            // adapter picks the arrow icon from it.
            if(fluctuation > 0) {
                itemInfo.setPosition(1);
            } else if (fluctuation < 0) {
                itemInfo.setPosition(-1);
            } else {
                itemInfo.setPosition(0);
            }

            // Type marks list order, not a server rank: indexes 0, 1 and 2 become "1", "2" and "3"
            // for the crown icons, and every later row becomes "4".
            if(i==0) {
                itemInfo.setType("1");
            } else if(i==1) {
                itemInfo.setType("2");
            } else if(i==2) {
                itemInfo.setType("3");
            } else {
                itemInfo.setType("4");
            }

            // ItemInfo fields are reused as they stand: subtitle holds the nickname, imageUrl the
            // clover count as text, linkUrl the absolute rank change, and title the image group id
            // that the adapter loads as the profile picture.
            itemInfo.setSubtitle(rankingList.get(i).getMbrNicNm());
            itemInfo.setImageUrl(Integer.toString(rankingList.get(i).getRsvgClvrCo()));
            itemInfo.setLinkUrl(Integer.toString(Math.abs(fluctuation)));

            if(rankingList.get(i).getImgGrpId() != null && rankingList.get(i).getImgGrpId().length() > 0) {
                itemInfo.setTitle(rankingList.get(i).getImgGrpId());      //imgGrpId
            } else {
                itemInfo.setTitle("");
            }

            // Adding at index i is the same as appending here, because rankingItems starts empty
            // and i counts up from 0.
            rankingItems.add(i, itemInfo);
        }

        // notifyDataSetChanged inside addItems redraws the whole list at once.
        adapter.addItems(rankingItems);

    }

    public RankingTopFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Render timing is keyed by the class name with dots turned to slashes and tagged with the
        // lifecycle method name; for example, app.ranking.top.RankingTopFragment becomes
        // app/ranking/top/RankingTopFragment. The same start and end pair wraps onResume, onStart
        // and onCreate.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RankingTopFragment.class.getName().replaceAll("\\.","/"), "onCreateView");

        View v = inflater.inflate(R.layout.fragment_ranking_top, container, false);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RankingTopFragment.class.getName().replaceAll("\\.","/"), "onCreateView");

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews also triggers the first ranking request.
        initViews(view);
    }

    // 리스트 새로고침
    @Override
    public void onRefresh() {
        // Clearing must come before loadRanking, because bindRanking appends the new rows instead
        // of replacing the old ones.
        adapter.clearItems();
        page = 1;
        loadRanking();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RankingTopFragment.class.getName().replaceAll("\\.","/"), "onResume");

        super.onResume();

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RankingTopFragment.class.getName().replaceAll("\\.","/"), "onResume");
    }

    // Fragment가 화면에 보여지기 직전 단계 시 수행
    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RankingTopFragment.class.getName().replaceAll("\\.","/"), "onStart");

        super.onStart();

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RankingTopFragment.class.getName().replaceAll("\\.","/"), "onStart");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RankingTopFragment.class.getName().replaceAll("\\.","/"), "onCreate");

        super.onCreate(savedInstanceState);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RankingTopFragment.class.getName().replaceAll("\\.","/"), "onCreate");
    }

    /**
     * Adapter
     */

    private class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {

        /**
         * Rows currently shown; the list grows through addItems and empties only through
         * clearItems.
         */
        public List<ItemInfo> items;
        public Context context;

        public RankingAdapter(Context context) {
            items = new ArrayList<>();
            this.context = context;
        }

        public void addItems(List<ItemInfo> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void clearItems() {
            this.items.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RankingViewHolder holder, int position) {

            // Loads the title text as the image source with Glide, showing the default profile
            // icon while loading and when loading fails.
            if(items.get(position).getTitle() != null) {

                com.bumptech.glide.Glide.with(context)
                        .load(items.get(position).getTitle())
                        .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.icon_profile_default))
                        .apply(com.bumptech.glide.request.RequestOptions.errorOf(R.mipmap.icon_profile_default))
                        .into(holder.profileImage);
            }

            holder.nameText.setText(items.get(position).getSubtitle());

            // imageUrl carries the clover count that bindRanking wrote with Integer.toString, so
            // it parses back; the formatted number gets a " c" suffix.
            String ncomma = AppUtils.formatNumber(Integer.parseInt(items.get(position).getImageUrl()));
            holder.pointText.setText(ncomma + " c");

            // Every branch sets the icon visibility and text colour explicitly because view
            // holders are recycled; without this, a rank 4 row reusing a rank 1 holder would keep
            // the crown.
            if(items.get(position).getType().equals("1")) {
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankIcon.setBackground(RankingTopFragment.this.getContext().getDrawable(R.mipmap.icon_king_01));
                holder.pointText.setTextColor(RankingTopFragment.this.getContext().getColor(R.color.color_ff6245));
            } else if(items.get(position).getType().equals("2")) {
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankIcon.setBackground(RankingTopFragment.this.getContext().getDrawable(R.mipmap.icon_king_02));
                holder.pointText.setTextColor(RankingTopFragment.this.getContext().getColor(R.color.color_ff6245));
            } else if(items.get(position).getType().equals("3")) {
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankIcon.setBackground(RankingTopFragment.this.getContext().getDrawable(R.mipmap.icon_king_03));
                holder.pointText.setTextColor(RankingTopFragment.this.getContext().getColor(R.color.color_ff6245));
            } else {
                holder.rankIcon.setVisibility(View.GONE);
                holder.pointText.setTextColor(RankingTopFragment.this.getContext().getColor(R.color.color_000000));
            }

            // A rise or drop shows its icon and the absolute change from linkUrl; no change hides
            // the icon and shows "-".
            if(items.get(position).getPosition() == 1) {
                holder.changeIcon.setVisibility(View.VISIBLE);
                holder.changeIcon.setBackground(RankingTopFragment.this.getContext().getDrawable(R.mipmap.icon_rise_01));
                holder.changeText.setText(items.get(position).getLinkUrl());
            } else if(items.get(position).getPosition() == -1) {
                holder.changeIcon.setVisibility(View.VISIBLE);
                holder.changeIcon.setBackground(RankingTopFragment.this.getContext().getDrawable(R.mipmap.icon_drop_01));
                holder.changeText.setText(items.get(position).getLinkUrl());
            } else {
                holder.changeIcon.setVisibility(View.GONE);
                holder.changeText.setText("-");
            }

            // The displayed rank comes from the adapter position, so index 0 shows "1".
            int rank = position + 1;
            holder.countText.setText(Integer.toString(rank));
        }

        @Override
        public RankingTopFragment.RankingAdapter.RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_top_cum_layout, parent, false);

            return new RankingViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return (this.items != null) ? this.items.size() : 0;
        }

        /**
         * Holds the seven views of one row, looked up once when the holder is created.
         */
        public class RankingViewHolder extends RecyclerView.ViewHolder {

            public RankingViewHolder(View itemView) {
                super(itemView);

                countText = itemView.findViewById(R.id.list_count);
                rankIcon = itemView.findViewById(R.id.list_ranking_img);
                profileImage = itemView.findViewById(R.id.friend_picture);
                nameText = itemView.findViewById(R.id.friend_name);
                changeText = itemView.findViewById(R.id.list_ranking_updown_count);
                pointText = itemView.findViewById(R.id.friend_point);
                changeIcon = itemView.findViewById(R.id.list_ranking_updown_img);
            }

            public NotoMediumTextView countText;
            public ImageView rankIcon;
            public CircleImageView profileImage;
            public NotoRegularTextView nameText;
            public NotoRegularTextView changeText;
            public NotoMediumTextView pointText;
            public ImageView changeIcon;
        }
    }
}
