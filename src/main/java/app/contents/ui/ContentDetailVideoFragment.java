/*
 * Shows one video content item: onCreateView binds the views and sets up the YouTube player view,
 * then onActivityCreated takes the detail DTO from the hosting ContentDetailActivity and passes it
 * to showContentDetail. showContentDetail fills the title and counters, takes a video id from the
 * first content entry, loads its thumbnail and starts player initialization at a given start time.
 * It then sets up the banner and the related products, shown as a single-row list or a two-column
 * grid, and requests page 1 of other videos, which a callback feeds into updateVideoList.
 * setFullScreenMode moves the single playerView between playerViewLayout and videoLayout, so
 * entering and leaving full screen must alternate. Lifecycle methods wrap their super calls in
 * start/end render markers sent to the agent singleton.
 */
package app.contents.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsCtsListDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsDetailDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsListDto;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import app.decor.GridSpacingDecoration;
import app.market.adapter.MarketListAdapter;
import app.market.adapter.CategoryProductListAdapter;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.ViewUrlMapper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must be a ContentDetailActivity, because several methods cast getActivity() to
 * it.
 */
public class ContentDetailVideoFragment extends Fragment implements View.OnClickListener {

    /**
     * Only assigned when full screen is entered, so the exit branch of setFullScreenMode depends
     * on an earlier entry having set it.
     */
    public FrameLayout playerHolder;


    public LinearLayout titleLayout;
    public View buttonBackground;
    public ViewGroup videoLayout;
    public RelativeLayout nonVideoLayout;
    public ImageView loadingImage;

    public View playerBackground;
    public YouTubePlayerView playerView;
    public RelativeLayout playerViewLayout;
    public YouTubePlayer videoPlayer;
    public ImageView thumbnailImage;

    public ImageView bannerImage;

    public TextView titleText;
    public TextView originNameText;
    public TextView viewsText;
    public TextView commentCountText;

    public NestedScrollView scrollView;
    public View relationTitleView;

    public RecyclerView relatedListView;

    public CategoryProductListAdapter relatedListAdapter;
    public MarketListAdapter relatedGridAdapter;

    public TextView otherVideosText;

    public int currentIndex = 0;
    public RecyclerView videoListView;

    public VideoListAdapter videoListAdapter;

    public String categoryCode;
    public String contentSerial;

    /**
     * Keeps its previous value when the detail has no content entries, so the thumbnail and player
     * then use whatever id was held before.
     */
    public String videoId = "";
    public boolean autoPlay = true;
    public int position = 0;
    public boolean fullScreenState = false;

    public boolean isPlaying = false;

    public int resumePosition = -10;



    // 전체화면 전환 시 플레이어를 videoLayout으로 옮기고, 해제 시 원래 위치로 되돌린다.
    public final void setFullScreenMode(boolean bFullScreen) {

        ((ContentDetailActivity)getActivity()).setOverlayVisible(bFullScreen);

        // A View can only have one parent, so each branch detaches the player before addView;
        // otherwise addView throws IllegalStateException.
        if(bFullScreen){

            playerHolder = playerView;
            nonVideoLayout.setVisibility(View.INVISIBLE );
            if (playerHolder.getParent() != null)
            {
                ViewGroup parent = (ViewGroup) playerHolder.getParent();
                parent.removeView(playerHolder);
            }
            // In full screen the player fills videoLayout in both directions, and nonVideoLayout
            // is hidden so only the video shows.
            videoLayout.addView(playerHolder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoLayout.setVisibility(View.VISIBLE);
            // Hides the status bar for the whole window while in full screen; the else branch
            // clears the same flag.
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Lets the sensor rotate the screen freely while in full screen.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        } else {

            videoLayout.setVisibility(View.INVISIBLE );
            // Uses playerHolder from the earlier full-screen entry; if this branch runs first,
            // playerHolder is null and this line throws.
            if (playerHolder.getParent() != null)
            {
                ViewGroup parent = (ViewGroup) playerHolder.getParent();
                parent.removeView(playerHolder);
            }
            // Back in the page, the player takes the full width but only its own content height.
            playerViewLayout.addView(playerHolder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            nonVideoLayout.setVisibility(View.VISIBLE );


            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Leaving full screen locks the activity to portrait.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }



    /**
     * Returns the stored position field, which starts at 0.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Does not pause playback: it only asks the player to leave full screen. It returns true when
     * that happened, and false when there is no player view or it is not in full screen.
     */
    public boolean pausePlayerIfPlaying(){
        if(playerView != null){
            if(playerView.isFullScreen()){
                playerView.exitFullScreen();
                return true;
            }
        }
        return false;
    }

    /**
     * Works only on API 21 and above. Because the light-icon flag is XOR-toggled, each call flips
     * icon brightness, and two calls cancel each other.
     */
    public void setStatusBarColor(String color){
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            // The window must draw system bar backgrounds for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // 상태바 아이콘 밝기 플래그를 토글
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a hex value without the leading "#".
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The marker name is the class name with dots turned into slashes. Since replaceAll takes
        // a regex, the dot is escaped, giving "app/contents/ui/ContentDetailVideoFragment".
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ContentDetailVideoFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        setStatusBarColor("#262626");
        final View view = inflater.inflate(R.layout.activity_content_detail_video, container, false);
        titleLayout = (LinearLayout) view.findViewById(R.id.titleview);
        buttonBackground = view.findViewById(R.id.btn_bg);
        playerBackground = view.findViewById(R.id.player_background);

        loadingImage = (ImageView) view.findViewById(R.id.image_dialog_animation);
        // The background is set before reading it back. The cast below assumes this resource
        // inflates to an AnimationDrawable, and start() runs its frame loop.
        loadingImage.setBackgroundResource(R.drawable.animation_loading);

        AnimationDrawable loadingAni = (AnimationDrawable) loadingImage.getBackground();
        loadingAni.start();


        // 기본 레이아웃 containers
        nonVideoLayout = (RelativeLayout) view.findViewById( R.id.nonVideoLayout );
        videoLayout = (ViewGroup) view.findViewById( R.id.videoLayout );

        thumbnailImage = (ImageView) view.findViewById(R.id.youtube_img);

        playerView = view.findViewById(R.id.playerView);
        // Full-screen enter and exit events from the player go to a listener that holds this
        // fragment.
        playerView.addFullScreenListener(new PlayerStateListener(this));
        PlayerUIController playerUIController = playerView.getPlayerUIController();
        // Hides the YouTube button and shows the full-screen button and the current time.
        playerUIController.showYouTubeButton(false);
        playerUIController.showFullscreenButton(true);
        playerUIController.showCurrentTime(true);

        playerViewLayout = (RelativeLayout) view.findViewById(R.id.playerViewLayout);

        titleText = (TextView) view.findViewById(R.id.cntsNm);
        originNameText = (TextView) view.findViewById(R.id.cntsOrigCdNm);
        viewsText = (TextView) view.findViewById(R.id.cntsViews);
        commentCountText = (TextView) view.findViewById(R.id.commentVideoCnt);
        view.findViewById(R.id.btn_back).setOnClickListener(this);
        view.findViewById(R.id.share_btn).setOnClickListener(this);

        bannerImage = (ImageView)view.findViewById(R.id.img_banner);

        scrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);

        relationTitleView = view.findViewById(R.id.relationtitleView);

        relatedListView = (RecyclerView) view.findViewById(R.id.relation_recyclerview);
        // This linear manager is used for videoListView below; relatedListView gets its manager
        // later, in showContentDetail, once the product count is known.
        LinearLayoutManager rgm = new LinearLayoutManager(getContext());

        otherVideosText = (TextView) view.findViewById(R.id.content_detail_video_other);
        videoListView = (RecyclerView) view.findViewById(R.id.recyclerview);
        videoListView.setLayoutManager(rgm);

        // Disabling nested scrolling on both lists lets them scroll as part of the enclosing
        // NestedScrollView instead of on their own.
        ViewCompat.setNestedScrollingEnabled(relatedListView, false);
        ViewCompat.setNestedScrollingEnabled(videoListView, false);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ContentDetailVideoFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ContentDetailVideoFragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host is not a ContentDetailActivity.
        final ContentDetailActivity activity = (ContentDetailActivity)getActivity();
        ResponseContentsDetailDto detailDTO = activity.getContentsDetail();

        // With no detail, the views keep their layout defaults and no video list is requested.
        if(detailDTO != null) {
            showContentDetail(detailDTO);
        }
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ContentDetailVideoFragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ContentDetailVideoFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ContentDetailVideoFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ContentDetailVideoFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ContentDetailVideoFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ContentDetailVideoFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();

        DebugLog.log("xxxxxxxx  onResume  " + ContentDetailVideoFragment.class);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ContentDetailVideoFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }


    @Override
    public void onClick(View v) {

        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/contents/ContentDetailVideoFragment", "onClick");
        // Back finishes the whole activity rather than popping this fragment.
        if(v.getId() == R.id.btn_back){
            getActivity().finish();
        } else if(v.getId() ==  R.id.share_btn){
            String landingSubUrl = "FCTT003";
            // Appends the content serial to the mapped page URL, for example "...&cntsSn=123" for
            // serial "123". Before showContentDetail runs, contentSerial is null and the URL ends
            // in "cntsSn=null".
            String landingUrl =  ViewUrlMapper.buildViewUrl(landingSubUrl) + "&cntsSn=" + contentSerial;

            AppUtils.shareLandingForResult(getActivity(), titleText.getText().toString(), landingUrl, 5000, "com.galvetia.parecis.amore.beautivuration.BROADCAST_CONTENT_SHARE");
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/contents/ContentDetailVideoFragment", "onClick");
    }


    /**
     * Must run after onCreateView, because it writes into the bound views; onActivityCreated calls
     * it only when the detail is non-null.
     */
    public void showContentDetail(ResponseContentsDetailDto data) {

        titleText.setText(data.getCntsNm());
        categoryCode = data.getCntsCtgCd();
        contentSerial = data.getCntsSn();
        originNameText.setText(data.getCntsOrigCdNm());

        // The view count is shown only when it parses and is positive: "15" gives " · 조회 15". A
        // value of 0, or a null or non-numeric value, leaves the text unchanged, because the
        // NumberFormatException is swallowed.
        try{
            int viewCount = Integer.parseInt(data.getCntsViews());
            if(viewCount > 0){
                viewsText.setText(" · 조회 " + data.getCntsViews());
            }
        }
        catch(NumberFormatException nfe) {
        }

        try{
            // Follows the same rule as the view count: "3" gives " · 댓글 3", and zero or an
            // unparseable value shows nothing.
            int commentCount = Integer.parseInt(data.getCommentCnt());
            if(commentCount > 0){
                commentCountText.setText(" · 댓글 " + data.getCommentCnt());
            }
        }
        catch(NumberFormatException nfe) {
        }


        // Only the first content entry supplies the video; any further entries are ignored here.
        List<ResponseContentsCtsListDto> videoList = data.getContentsCtsList();
        if(videoList != null && videoList.size() > 0){
            videoId = AppUtils.youtubeVideoId(videoList.get(0).getCntsCts());
        }

        // Builds the public thumbnail URL for the id, for example ".../vi/abc/mqdefault.jpg" for
        // id "abc". The placeholder shows until the image loads.
        String finalVideoURL = "https://img.youtube.com/vi/"+videoId+"/mqdefault.jpg";
        Glide.with(getActivity()).load(finalVideoURL).apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(thumbnailImage);
        playerBackground.setVisibility(View.VISIBLE);

        // Starts player initialization with the id and the detail's start point passed as
        // startTime.
        playVideo(videoId, data.getVdPlayPntmNss());

        // The banner's parent is shown or hidden, so the whole banner container collapses when
        // there is no banner.
        PrdBannerDTO bannerDTO = data.getBannerInfo();
        if(bannerDTO != null){
            ((View)bannerImage.getParent()).setVisibility(View.VISIBLE);

            Glide.with(this).load(bannerDTO.bnrImgUrl).into(bannerImage);
            bannerImage.setOnClickListener(new BannerClickListener(this, bannerDTO));
        } else {
            ((View)bannerImage.getParent()).setVisibility(View.GONE);
        }

        otherVideosText.setText(String.format("다른 %s 동영상", data.getCntsCtgCdNm()));

        // Exactly one product gets a vertical list with 19dp bottom padding and no "more" option.
        // Zero, or two or more, get a two-column grid with 8dp spacing and a 14dp top margin.
        // productSearchList must be non-null.
        if(data.productSearchList.size() == 1){

            LinearLayoutManager rgm = new LinearLayoutManager(requireContext());
            relatedListView.setLayoutManager(rgm);
            relatedListView.setHasFixedSize(true);
            relatedListView.setPadding(0, 0, 0, AppUtils.dpToPx(19));

            relatedListAdapter = new CategoryProductListAdapter(new ProductClickListener(this));
            relatedListAdapter.setShowMore(false);
            relatedListView.setAdapter(relatedListAdapter);
            relatedListAdapter.setProductList(data.productSearchList);

        } else {

            GridLayoutManager glm = new GridLayoutManager(requireContext(), 2);
            relatedListView.setLayoutManager(glm);
            int itemSpace = AppUtils.dpToPx(8);
            relatedListView.addItemDecoration(new GridSpacingDecoration(2, itemSpace, true));

            // The cast assumes relatedListView sits directly inside a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) relatedListView.getLayoutParams();
            lp.topMargin = AppUtils.dpToPx(14);
            relatedListView.setLayoutParams(lp);

            relatedGridAdapter = new MarketListAdapter(new ProductItemClickListener(this));
            relatedListView.setAdapter(relatedGridAdapter);

            // The raw cast requires the runtime list to be an ArrayList; otherwise it throws
            // ClassCastException.
            relatedGridAdapter.setProducts((ArrayList) data.productSearchList);
        }

        // With no products the related title is hidden, and the button bar gets a 21dp top margin
        // in its place.
        if(data.productSearchList.size() > 0){
            relationTitleView.setVisibility(View.VISIBLE);
        }else{
            relationTitleView.setVisibility(View.GONE);

            LinearLayout.LayoutParams blp = (LinearLayout.LayoutParams)buttonBackground.getLayoutParams();
            blp.topMargin = AppUtils.dpToPx(21);
            buttonBackground.setLayoutParams(blp);
        }

        // Has to follow the assignments of categoryCode and contentSerial above, because
        // requestVideos sends both.
        requestVideos(1);



        // The button bar is hidden only when both flags are exactly "N". Any other value,
        // including null, shows it.
        if("N".equals(data.cmntWritPsblYn) && "N".equals(data.ctntCnslRqPsblYn)){
            buttonBackground.setVisibility(View.GONE);
        } else {
            buttonBackground.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call re-initializes the player view with a listener that carries the id and the start
     * time.
     */
    public final void playVideo(final String videoId, final float startTime){
        DebugLog.log("xxxxxxxxxxxxx  finalVideoURL  " + videoId + "  startTime  " + startTime);
        playerView.initialize(new VideoPlayerInitListener(this, videoId, startTime), false);
    }

    /**
     * A non-static inner adapter that uses the list passed to it as its backing store, so later
     * pages are appended into that same list.
     */
    class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder>{
        public List<ResponseContentsListDto> videoList;
        public Context mContext;

        public VideoListAdapter(final Context context, List<ResponseContentsListDto> list){
            videoList = list;
            mContext = context;
        }

        /**
         * Appends a page and rebinds every row, not only the new ones.
         */
        public void addVideos(List<ResponseContentsListDto> list){
            videoList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(VideoViewHolder holder, int position) {

            // Each row reads its fields from the same list item, chosen by the adapter position.
            String imageUrl = videoList.get(position).getBigImgUrl();
            Glide.with(mContext).load(imageUrl).into(holder.thumbnailView);

            String videoTitle = videoList.get(position).getCntsNm();
            holder.videoTitleText.setText(videoTitle);


            String channelName = videoList.get(position).getCntsOrigCdNm();
            holder.channelNameText.setText(channelName);

            String videoViews = videoList.get(position).getCntsViews();
            try{
                int cntsViews = Integer.parseInt(videoViews);
                // Uses the same display rule as the detail header: the count is set only when it
                // parses and is positive.
                if(cntsViews > 0){
                    holder.videoViewsText.setText(" · 조회 " + videoViews);
                }
            }
            catch(NumberFormatException nfe) {
            }

            String videoCommentCnt = videoList.get(position).getCommentCnt();
            try{
                int commentCnt = Integer.parseInt(videoCommentCnt);
                if(commentCnt > 0){
                    holder.videoCommentCountText.setText(" · 댓글 " + videoCommentCnt);
                }
            }
            catch(NumberFormatException nfe) {
            }

            String cntsSn = videoList.get(position).getCntsSn();
            // A new click listener is made on every bind, so a recycled row always carries the
            // serial of the item it currently shows.
            holder.rootView.setOnClickListener(new VideoItemClickListener(this, cntsSn));
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_video, parent, false);
            VideoViewHolder vh = new VideoViewHolder(view);

            return vh;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, giving zero rows.
            if(videoList != null){
                return videoList.size();
            } else {
                return 0;
            }
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnailView;
            public TextView videoTitleText;
            public TextView channelNameText;
            public TextView videoViewsText;
            public TextView videoCommentCountText;
            public View rootView;

            public VideoViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                thumbnailView = (ImageView) itemView.findViewById(R.id.video_img);
                videoTitleText = (TextView) itemView.findViewById(R.id.video_title);
                channelNameText = (TextView) itemView.findViewById(R.id.video_name);
                videoViewsText = (TextView) itemView.findViewById(R.id.video_cnts_views);
                videoCommentCountText = (TextView) itemView.findViewById(R.id.video_comment_cnt);
            }
        }
    }

    /**
     * The first call creates the adapter around this list and attaches it; each later call appends
     * the page to that adapter.
     */
    public final void updateVideoList(List<ResponseContentsListDto> list){

        if(videoListAdapter == null){
            videoListAdapter = new VideoListAdapter(getContext(), list);
            videoListView.setAdapter(videoListAdapter);
        } else {
            videoListAdapter.addVideos(list);
        }
    }

    /**
     * The page is sent as text, so 1 becomes "1". The response is handled by a callback that holds
     * this fragment.
     */
    public final void requestVideos(int page){
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().getVideoContents(categoryCode, contentSerial, "" + page), new VideoListCallback(this));
    }

    /**
     * When the fragment becomes visible while attached, it lets the sensor rotate the screen. A
     * detached fragment is skipped, because getActivity() is null then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            final Activity activity = getActivity();
            if( activity != null)
                activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // playerView is bound in onCreateView and is released here when the fragment is destroyed.
        playerView.release();
    }

    /**
     * Does nothing until videoPlayer has been assigned.
     */
    public void stopVideo() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    /**
     * Returns 0 before the player view has been laid out.
     */
    public int getPlayerHeight(){
        return playerView.getHeight();
    }




}
