/*
 * Shows one month's member ranking in a list. onViewCreated calls initViews, which binds the views
 * and starts loadRanking. The network callback hands the response back through onRankingLoaded to
 * showRanking, which maps each entry into an ItemInfo row and passes the rows to the inner
 * adapter. The adapter's rows are the state shared by these steps. Other classes reach hasMore and
 * the swipe layout through static accessors. Each lifecycle callback is wrapped in start and end
 * timing calls of a performance agent.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galvetia.parecis.amore.obvora.net.parse.ranking.MonthlyRankingDTOList;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.RankingResponse;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.RegmonthlyrankingVO;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing the monthly ranking list with pull-to-refresh. The whole list arrives in one
 * response, and each response is appended to the adapter after the rows already shown.
 */
public class MonthlyRankingTopFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeLayout;
    public int page = 1;
    /**
     * Starts as true, and within this class it changes only through setHasMore.
     */
    public boolean hasMore = true;

    /**
     * These hold the results of the latest showRanking call, and each call replaces all three.
     */
    public RankingResponse rankingResponse;
    public RankingAdapter adapter;
    public List<ItemInfo> rankingItems;
    public List<MonthlyRankingDTOList> monthlyRankings;

    public LinearLayout emptyGuideLayout;

    /**
     * The page view is sent every time an instance is created here, not each time the fragment
     * becomes visible.
     */
    public static MonthlyRankingTopFragment newInstance() {
        // Because the page view is sent in this factory, a fragment that the framework recreates
        // through its no-argument constructor sends none.
        TrackerHelper.sendPageView("홈_클로버안내_월간랭킹Top100", "main");
        return new MonthlyRankingTopFragment();
    }

    /**
     * Must run after the view exists. It binds the views, wires the adapter and scroll listener,
     * and starts the first load, so each call appends another full list.
     */
    public final void initViews(View view) {
        emptyGuideLayout = view.findViewById(R.id.guide_top_ranking_null);

        recyclerView = view.findViewById(R.id.ranking_recyclerview);
        swipeLayout = view.findViewById(R.id.swipe_layout);
        // Registering this fragment routes the swipe gesture to onRefresh.
        swipeLayout.setOnRefreshListener(this);

        // Both the adapter and the layout manager take their context from getContext().
        adapter = new RankingAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // LinearLayoutManager lays rows out vertically by default.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The listener receives this fragment and the same layout manager instance that lays out
        // the list.
        recyclerView.addOnScrollListener(new MonthlyRankingScrollListener(this, layoutManager));

        // Called last, once adapter is set, because showRanking writes to the adapter and the
        // guide layout when the response arrives.
        loadRanking();
    }




    /**
     * Asynchronous request. The result reaches showRanking through MonthlyRankingCallback, which
     * holds this fragment.
     */
    public final void loadRanking() {
        // A new call object is made for each request, so overlapping refreshes each deliver their
        // own response, and each of those responses appends rows.
        AsyncCall<RegmonthlyrankingVO> call = new AsyncCall<>();
        call.enqueue(NetworkModule.beautyQAPI().monthlyranking(), new MonthlyRankingCallback(this));
    }

    /**
     * Static entry point that only forwards to showRanking on the given fragment.
     */
    public static void onRankingLoaded(MonthlyRankingTopFragment fragment, RegmonthlyrankingVO data) {
        fragment.showRanking(data);
    }

    public static boolean getHasMore(MonthlyRankingTopFragment fragment) {
        return fragment.hasMore;
    }

    /**
     * Returns the value it stores, so callers can assign and test in one expression.
     */
    public static boolean setHasMore(MonthlyRankingTopFragment fragment, boolean value) {
        fragment.hasMore = value;
        return value;
    }

    public static SwipeRefreshLayout getSwipeLayout(MonthlyRankingTopFragment fragment) {
        return fragment.swipeLayout;
    }

    /**
     * ItemInfo fields are reused for ranking data: title is the profile image, subtitle the
     * nickname, imageUrl the clover count as a decimal string, linkUrl the absolute rank change,
     * type the medal rank "1" to "4", and position the change direction 1, 0 or -1.
     */
    private class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {
        /**
         * Backing rows. Only addItems and clearItems change them, and each triggers a full redraw.
         */
        public List<ItemInfo> items = new ArrayList<>();
        /**
         * Context given at construction and used only for Glide. The bind step reads colours and
         * drawables from the fragment's getContext() instead.
         */
        public Context mContext;

        public RankingAdapter(Context context) {
            mContext = context;
        }

        /**
         * Appends without replacing. Callers must clear first, or the rows repeat.
         */
        public void addItems(List<ItemInfo> items) {
            this.items.addAll(items);
            // A full data-set change redraws every row, so the crown highlight and the index-based
            // rank are recomputed for all rows.
            notifyDataSetChanged();
        }

        /**
         * Called only from onRefresh. It empties the rows and redraws, so the old list disappears
         * at once.
         */
        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent but not attached, because RecyclerView adds the view
            // itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ranking_top_layout, parent, false);
            return new RankingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RankingViewHolder holder, int position) {
            // A null title skips the load, so a recycled holder keeps its previous image.
            // showRanking never stores null; it stores "" instead.
            if (items.get(position).getTitle() != null) {
                Glide.with(mContext)
                        .load(items.get(position).getTitle())
                        .apply(RequestOptions.placeholderOf(R.mipmap.icon_profile_default))
                        .apply(RequestOptions.errorOf(R.mipmap.icon_profile_default))
                        .into(holder.profileImage);
            }

            // The nickname is set as stored. A null nickname shows as empty text.
            holder.nameText.setText(items.get(position).getSubtitle());
            // imageUrl must hold an integer string, as showRanking writes it. Any other text
            // throws NumberFormatException here.
            String num_string = AppUtils.formatNumber(Integer.parseInt(items.get(position).getImageUrl())) + " c";
            holder.pointText.setText(num_string);

            // Types "1" to "3" get a crown icon and the highlight colour. Any other type hides the
            // icon and resets the colour, because holders are recycled.
            if (items.get(position).getType().equals("1")) {
                holder.rankIconImage.setVisibility(View.VISIBLE);
                // getContext() here belongs to the enclosing fragment, so binding requires the
                // fragment to be attached.
                holder.rankIconImage.setBackground(getContext().getDrawable(R.mipmap.icon_king_01));
                holder.pointText.setTextColor(getContext().getColor(R.color.color_ff6245));
            } else if (items.get(position).getType().equals("2")) {
                holder.rankIconImage.setVisibility(View.VISIBLE);
                holder.rankIconImage.setBackground(getContext().getDrawable(R.mipmap.icon_king_02));
                holder.pointText.setTextColor(getContext().getColor(R.color.color_ff6245));
            } else if (items.get(position).getType().equals("3")) {
                holder.rankIconImage.setVisibility(View.VISIBLE);
                holder.rankIconImage.setBackground(getContext().getDrawable(R.mipmap.icon_king_03));
                holder.pointText.setTextColor(getContext().getColor(R.color.color_ff6245));
            } else {
                holder.rankIconImage.setVisibility(View.GONE);
                holder.pointText.setTextColor(getContext().getColor(R.color.color_000000));
            }

            // The rank-change text is already an absolute value. The arrow shows the direction,
            // and a direction of 0 shows "-".
            if (items.get(position).getPosition() == 1) {
                holder.rankChangeImage.setVisibility(View.VISIBLE);
                holder.rankChangeImage.setBackground(getContext().getDrawable(R.mipmap.icon_rise_01));
                holder.rankChangeText.setText(items.get(position).getLinkUrl());
            } else if (items.get(position).getPosition() == -1) {
                holder.rankChangeImage.setVisibility(View.VISIBLE);
                holder.rankChangeImage.setBackground(getContext().getDrawable(R.mipmap.icon_drop_01));
                holder.rankChangeText.setText(items.get(position).getLinkUrl());
            } else {
                holder.rankChangeImage.setVisibility(View.GONE);
                holder.rankChangeText.setText("-");
            }

            // The displayed rank is derived from the list index, not from the server, so position
            // 0 shows "1".
            int count_num = position + 1;
            // Integer.toString gives plain digits, unlike the formatted point count.
            holder.countText.setText(Integer.toString(count_num));
        }

        @Override
        public int getItemCount() {
            // Never null as declared. The guard only keeps the count at 0 if that changes.
            return items != null ? items.size() : 0;
        }

        /**
         * Holds a row's views, looked up once per inflated row, so binding does no lookups.
         */
        public class RankingViewHolder extends RecyclerView.ViewHolder {
            public NotoMediumTextView countText;
            public NotoRegularTextView nameText;

            public ImageView rankChangeImage;
            public NotoRegularTextView rankChangeText;
            public NotoMediumTextView pointText;
            public CircleImageView profileImage;
            public ImageView rankIconImage;

            public RankingViewHolder(@NonNull View itemView) {
                super(itemView);
                countText = itemView.findViewById(R.id.list_count);
                rankIconImage = itemView.findViewById(R.id.list_ranking_img);
                profileImage = itemView.findViewById(R.id.friend_picture);
                nameText = itemView.findViewById(R.id.friend_name);
                rankChangeText = itemView.findViewById(R.id.list_ranking_updown_count);
                pointText = itemView.findViewById(R.id.friend_point);
                rankChangeImage = itemView.findViewById(R.id.list_ranking_updown_img);
            }
        }
    }

    /**
     * Builds display rows from the response and appends them. data, its response and its list must
     * be non-null, or this throws.
     */
    public final void showRanking(RegmonthlyrankingVO data) {
        // A fresh list each call. addItems copies its elements, so later calls do not alter rows
        // already shown.
        rankingItems = new ArrayList<>();
        rankingResponse = data.getResponse();
        monthlyRankings = rankingResponse.getMonthlyRankingDTOList();

        // The empty-state guide is shown only when the list is empty. The rows already in the
        // adapter are left as they are.
        if (monthlyRankings.size() > 0) {
            emptyGuideLayout.setVisibility(View.GONE);
        } else {
            emptyGuideLayout.setVisibility(View.VISIBLE);
        }

        // Declared outside the loop, but both branches assign it before each use, so no value
        // carries over between entries.
        int fluxNo;

        // The loop index t drives both the row order and the medal type below.
        for (int t = 0; t < monthlyRankings.size(); t++) {
            ItemInfo item = new ItemInfo();
            // A null or empty fluctuation counts as no change. Non-numeric text throws
            // NumberFormatException.
            if (monthlyRankings.get(t).getRankFluctuation() != null && monthlyRankings.get(t).getRankFluctuation().length() > 0) {
                // For example "-2" gives -2, which becomes position -1 and change text "2" below.
                fluxNo = Integer.parseInt(monthlyRankings.get(t).getRankFluctuation());
            } else {
                fluxNo = 0;
            }

            // setPosition()
            // 변동값이 양수면 1(상승), 음수면 -1(하락), 0이면 0(동일)
            if (fluxNo > 0) {
                item.setPosition(1);
            } else if (fluxNo < 0) {
                item.setPosition(-1);
            } else {
                item.setPosition(0);
            }

            // setType()
            // 월간 회원순위 상위 1, 2, 3 → 타입 1 2 3 으로 값을 넣어줌
            // 그외 → 타입 4으로 자동 설정해줌
            if (t == 0) {
                item.setType("1");
            } else if (t == 1) {
                item.setType("2");
            } else if (t == 2) {
                item.setType("3");
            } else {
                // Type comes from the entry's index in the response, not from any rank value, so
                // the crowns go to whichever three entries arrive first. Type "4" gets no crown in
                // the adapter.
                item.setType("4");
            }

            item.setSubtitle(monthlyRankings.get(t).getMbrNicNm()); // 사용자 닉네임
            // getRsvgClvrCo is an int, written as a decimal string so the adapter can parse it
            // back. For example 1200 is stored as "1200".
            item.setImageUrl(Integer.toString(monthlyRankings.get(t).getRsvgClvrCo())); // 사용자 당월 적립 클로버 개수
            // Stores the magnitude only, for example -3 becomes "3". The sign is kept in position
            // instead.
            item.setLinkUrl(Integer.toString(Math.abs(fluxNo))); // 사용자 당월 랭킹 변동 개수 -- ABS 처리
            // Null and empty both end as "", so the adapter's null check always passes and every
            // bound row makes a Glide request with this id as the model.
            if (monthlyRankings.get(t).getImgGrpId() != null && monthlyRankings.get(t).getImgGrpId().length() > 0) {
                item.setTitle(monthlyRankings.get(t).getImgGrpId()); //  사용자 프로필 사진
            } else {
                item.setTitle("");
            }
            // Inserts at index t. Since rows are added in order, this is the same as appending.
            rankingItems.add(t, item);
        }
        // Rows reach the screen only here, after every entry is mapped, so a parse error in any
        // entry leaves the shown list unchanged.
        adapter.addItems(rankingItems);
    }

    @Override
    public void onRefresh() {
        // Clear before reloading so the refreshed list does not append after the old rows. page is
        // reset but not used in the request.
        adapter.clearItems();
        page = 1;

        // Runs after clearItems, so the list stays empty until the response arrives.
        loadRanking();
    }

    @Override
    public void onResume() {
        // The render timing wraps the super call. The class name with dots replaced by slashes
        // labels the measurement.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MonthlyRankingTopFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MonthlyRankingTopFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        // Same pattern as onResume: only super.onStart is timed, under the label onStart.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MonthlyRankingTopFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MonthlyRankingTopFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only super.onCreate is timed. The context comes from getContext, which is already set
        // once the fragment is attached.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MonthlyRankingTopFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MonthlyRankingTopFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no super call here. The timing covers only the inflate.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MonthlyRankingTopFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // Inflated without attaching, because the fragment's container adds the returned view.
        View view = inflater.inflate(R.layout.fragment_ranking_top, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MonthlyRankingTopFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs the inflated view, so it runs here once per view creation. A recreated
        // view therefore starts another load.
        initViews(view);
    }
}
