/*
 * Renders content items in a RecyclerView by mapping each item's shape code to one of six row
 * types: text, title, web page, YouTube video, tappable banner and dummy text. getItemViewType
 * picks the type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * casts the holder back by the same number and fills it from the item. In video rows the player
 * becomes ready asynchronously: VideoSourceListener and PlayerStateListener write the player and
 * its state back into the holder. Fullscreen requests from a video are passed out through
 * ContentsListener.
 */
package app.adapter.contents;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsCtsListDto;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import app.util.AppUtils;
import app.util.DebugLog;
import com.bumptech.glide.Glide;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import java.util.List;

public class ContentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in every bind and type lookup; getItemCount treats null as an empty list.
     */
    public List<ResponseContentsCtsListDto> items;
    public Context context;
    public ContentsListener listener;
    /**
     * Grows by one on every video bind, including each rebind of a recycled holder, so it counts
     * binds rather than distinct videos.
     */
    public int videoCount = 0;

    /**
     * Implemented by the host to handle a player entering and leaving fullscreen; VideoCallback
     * calls it and skips the call when it is null.
     */
    public interface ContentsListener {
        void onFullscreenEnter(RelativeLayout playerLayout, YouTubePlayerView youTubePlayerView);
        void onFullscreenExit();
    }

    public ContentsAdapter(Context context, List<ResponseContentsCtsListDto> items, ContentsListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a viewType outside 0 to 5, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;

        System.out.println("devuser viewType  :  "+viewType);
        // The case numbers are the TYPE_ constants' values written as literals, so renumbering a
        // constant means changing these cases and those in onBindViewHolder as well.
        switch (viewType) {
            case 0:
                View viewBlogText = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_text, parent, false);
                viewHolder = new BlogTextHolder(viewBlogText);
                break;
            case 1:
                View viewWebView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_detail_image, parent, false);
                viewHolder = new WebImageHolder(viewWebView);
                break;
            case 2:
                View viewVideo = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_video, parent, false);
                viewHolder = new VideoHolder(viewVideo, listener);
                break;
            case 3:
                View viewBanner = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
                viewHolder = new BannerHolder(viewBanner);
                break;
            case 4:
                View viewBlogText2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_title, parent, false);
                viewHolder = new BlogTitleHolder(viewBlogText2);
                break;
            case 5:
                View viewDummyText = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dummy, parent, false);
                viewHolder = new DummyTextHolder(viewDummyText);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's own view type picks the cast; it matches because onCreateViewHolder built
        // that holder class for the same number.
        switch (holder.getItemViewType()) {
            case 0:
                ((BlogTextHolder) holder).bind(context, items.get(position));
                break;
            case 1:
                ((WebImageHolder) holder).bind(context, items.get(position));
                break;
            case 2:
                ((VideoHolder) holder).bind(context, items.get(position), this.videoCount);
                videoCount++;
                break;
            case 3:
                ((BannerHolder) holder).bind(context, items.get(position));
                break;
            case 4:
                ((BlogTitleHolder) holder).bind(context, items.get(position));
                break;
            case 5:
                ((DummyTextHolder) holder).bind(context, items.get(position));
                break;
        }
    }

    /**
     * Maps the item's shape code string to a row type in two steps. The first turns an unknown
     * code into -1, and the second turns -1, like any unmatched value, into TYPE_BLOG_TEXT. For
     * example "1030" gives 2 and a video row, while "7000" gives -1 and then 0, a text row. The
     * code must be non-null, since a switch on a null String throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        int inlineType = 0;
        switch (items.get(position).getCntsShpCd()) {
            case "1010":
                inlineType = TYPE_BLOG_TEXT;
                break;
            case "1020":
                inlineType = TYPE_WEB_IMAGE;
                break;
            case "1030":
                inlineType = TYPE_VIDEO;
                break;
            case "9000":
                inlineType = TYPE_BANNER;
                break;
            case "8000":
                inlineType = TYPE_BLOG_TEXT2;
                break;
            case "10000":
                inlineType = TYPE_DUMMY;
                break;
            default:
                inlineType = -1;
        }
        switch (inlineType) {
            case TYPE_BLOG_TEXT:
                return TYPE_BLOG_TEXT;
            case TYPE_WEB_IMAGE:
                return TYPE_WEB_IMAGE;
            case TYPE_VIDEO:
                return TYPE_VIDEO;
            case TYPE_BANNER:
                return TYPE_BANNER;
            case TYPE_BLOG_TEXT2:
                return TYPE_BLOG_TEXT2;
            case TYPE_DUMMY:
                return TYPE_DUMMY;
            default:
                return TYPE_BLOG_TEXT;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * These values must stay 0 to 5 and equal the literal case labels in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_BLOG_TEXT = 0;
    private final int TYPE_WEB_IMAGE = 1;
    private final int TYPE_VIDEO = 2;
    private final int TYPE_BANNER = 3;
    private final int TYPE_BLOG_TEXT2 = 4;
    private final int TYPE_DUMMY = 5;



    /**
     * Shows the item's content in the title layout; the string is set as plain text, with no HTML
     * parsing.
     */
    private class BlogTitleHolder extends RecyclerView.ViewHolder{
        public TextView textView;

        public BlogTitleHolder(@NonNull View viewBlogTextHolder) {
            super(viewBlogTextHolder);
            textView = viewBlogTextHolder.findViewById(R.id.textview);
        }

        public void bind(Context context, ResponseContentsCtsListDto item) {
            String htmlContentString = item.getCntsCts();
            textView.setText(htmlContentString);
        }
    }
    /**
     * Same text binding as BlogTitleHolder, in the body-text layout.
     */
    class BlogTextHolder extends RecyclerView.ViewHolder{
        public TextView textView;

        public BlogTextHolder(@NonNull View viewBlogTextHolder) {
            super(viewBlogTextHolder);
            textView = viewBlogTextHolder.findViewById(R.id.textview);
        }

        public void bind(Context context, ResponseContentsCtsListDto item) {
            String htmlContentString = item.getCntsCts();
            textView.setText(htmlContentString);
        }
    }
    /**
     * Shows the item's content by loading it as a URL into a WebView.
     */
    private class WebImageHolder extends RecyclerView.ViewHolder{
        public WebView webView;
        public String defaultUrl = "https://images.mall.example/fileupload/display/main/ko/2019/04/28/HM_CARD5_CUSHION_05_4월5주.jpg";

        public WebImageHolder(@NonNull View viewWebImageHolder) {
            super(viewWebImageHolder);
            webView = viewWebImageHolder.findViewById(R.id.web_image);
            webView.getSettings().setJavaScriptEnabled(true);
            // The wide viewport with overview mode lets the page lay out wide and then zooms out
            // so its width fits the view; no-cache mode fetches the page anew on each load.
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setDomStorageEnabled(true);
        }

        public void bind(Context context, ResponseContentsCtsListDto item){
            setContext(context);
            webView.loadUrl(item.getCntsCts());
        }
    }

    /**
     * Holds one YouTube player view. The player object arrives later through
     * VideoSourceListener.onInitSuccess and is null until then, so each use of it below checks for
     * null first.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public YouTubePlayer player;
        // -1 until the player reports a state
        public int playerState = -1;
        private VideoSourceListener source;
        public RelativeLayout playerLayout;
        public YouTubePlayerView youTubePlayerView;

        public VideoHolder(@NonNull View viewVideoHolder, ContentsAdapter.ContentsListener listener) {
            super(viewVideoHolder);


            playerLayout = viewVideoHolder.findViewById(R.id.playerViewLayout);
            youTubePlayerView = viewVideoHolder.findViewById(R.id.playerView);
            // Registered once per holder; on entering fullscreen, this holder's layout and player
            // view go to the listener given here.
            youTubePlayerView.addFullScreenListener(new VideoCallback(VideoHolder.this, ContentsAdapter.this, listener));


            PlayerUIController playerUIController = youTubePlayerView.getPlayerUIController();
            playerUIController.showYouTubeButton(false);
            playerUIController.showFullscreenButton(true);
            playerUIController.showCurrentTime(true);
        }

        /**
         * Extracts a video id from the item content. On this holder's first bind it starts player
         * initialisation; on later binds it switches the existing setup to the new id.
         */
        public void bind(Context context, ResponseContentsCtsListDto item, int videoCount) {

            setContext(context);

            DebugLog.log("xxx  111111   " + item.getCntsCts());
            String finalVideoURL = AppUtils.youtubeVideoId(item.getCntsCts());

            DebugLog.log("xxxxxxxxxxxxx  finalVideoURL  " + finalVideoURL +"  startTime  ");
            // The source listener is registered once per view; later binds load the new video.
            // Until the player is ready, its onReady loads the id held by the source listener.
            if (source == null) {
                source = new VideoSourceListener(VideoHolder.this, finalVideoURL);
                youTubePlayerView.initialize(source, true);
            } else {
                source.videoUrl = finalVideoURL;
                if (player != null) {
                    // Starts at second 0, so a recycled row does not keep the position of the
                    // video it played before.
                    player.loadVideo(finalVideoURL, 0f);
                }
            }

            // TextUtils.isEmpty is true for null as well as empty; the toast comes after the load
            // calls above, which have already run with that value.
            if ( TextUtils.isEmpty(finalVideoURL)) {
                // 유튜브콘텐츠 로딩 오류시 메시지
                AppUtils.showStyledToast(getContext(), "videoUrl null");
            }
        }

        /**
         * Starts playback unless the last reported state is 1; with no player yet it does nothing.
         */
        public void play() {
            if (playerState != 1 && player != null) {
                player.play();
            }
        }

        /**
         * Acts only when the last reported state is 1 and a player exists; the volume is set to 0
         * after pausing, and nothing in this adapter raises it again.
         */
        public void pauseAndMute() {
            if (playerState == 1 && player != null) {
                player.pause();
                player.setVolume(0);
            }
        }
    }

    /**
     * Shows the item's banner image and opens the banner's target on tap.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerHolder(@NonNull View viewBannerHolder) {
            super(viewBannerHolder);
            imageView = viewBannerHolder.findViewById(R.id.img_banner);
        }

        public void bind(Context context, ResponseContentsCtsListDto item) {
            setContext(context);
            // The item must carry banner info, since its image URL is read without a null check.
            PrdBannerDTO banner = item.getBannerInfo();
            Glide.with(context).load(banner.bnrImgUrl).into(imageView);
            // The new listener replaces the one from any earlier bind of this holder.
            imageView.setOnClickListener(new BannerClickListener(this, context, banner));
        }
    }

    /**
     * Shows the item's content as plain text in the dummy layout.
     */
    private class DummyTextHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public DummyTextHolder(@NonNull View viewDummyTextHolder) {
            super(viewDummyTextHolder);
            textView = viewDummyTextHolder.findViewById(R.id.textview);
        }

        public void bind(Context context, ResponseContentsCtsListDto item) {
            textView.setText(item.getCntsCts());
        }
    }

    /**
     * getContext and setContext read and write the adapter-wide context; every bind passes in the
     * adapter's own context, so the stored value does not change.
     */
    private Context getContext() {
        return context;
    }

    private void setContext(Context context) {
        this.context = context;
    }
}
