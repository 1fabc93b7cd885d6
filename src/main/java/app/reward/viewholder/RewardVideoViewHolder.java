/*
 * Builds the video row of the reward main list. bind clears bannerLayout and inflates one video
 * card per entry that has a banner, filling in its titles, video id and thumbnail. Entries with an
 * empty reservation id get a video thumbnail and a hidden type label. Entries with a reservation
 * id get the banner image, a label set from the reservation response and a thumbnail tap that
 * opens the banner.
 */
package app.reward.viewholder;

import CustomTextView.NotoMediumTextView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.reward.RewardMainFragment;
import app.util.AppUtils;
import app.util.ReservationLoader;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

/**
 * 리워드 메인 동영상 타입 Holder
 */
public class RewardVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Context context;
    public LinearLayout bannerLayout;
    /**
     * The item view itself, used as the inflater's source context and as the parent that supplies
     * each card's layout parameters.
     */
    public ViewGroup container;
    /**
     * thumbnail and videoUrl are reassigned for every card in bind, so afterwards they refer to
     * the last card built.
     */
    public ImageView thumbnail;
    public String videoUrl;
    public boolean locked = false;

    public RewardVideoViewHolder(View view) {
        super(view);
        this.container = (ViewGroup) view;
        bannerLayout = view.findViewById(R.id.bannerLayout);
    }

    public static RewardVideoViewHolder create(ViewGroup parent) {
        return new RewardVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_main_type_video, parent, false));
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderVideo", "onClick");
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderVideo", "onClick");
    }

    /**
     * 리워드 메인 동영상 타입 리스트 바인딩
     *
     * @param context           context
     * @param data              데이터
     * @param responseGripMini  그립미니 예약 확인 데이터
     */
    public void bind(Context context, List<ExhibitionCornerDetailDTO> data, ResponseGripMini responseGripMini) {

        this.context = context;
        bannerLayout.removeAllViews();

        // Cards are inflated against container with attachToRoot false, so each keeps its XML
        // layout parameters and is only added by addView.
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (int i = 0; i < data.size(); i++) {
            ExhibitionCornerDetailDTO exhibitionCornerDetailDTO = data.get(i);
            if (exhibitionCornerDetailDTO.getBannerDTO() != null) {
                PrdBannerDTO banner = exhibitionCornerDetailDTO.getBannerDTO();

                View item = inflater.inflate(R.layout.reward_main_type_video_item, container, false);
                CardView videoLayout = item.findViewById(R.id.videoLayout);
                YouTubePlayerView playerView = item.findViewById(R.id.playerView);
                NotoMediumTextView bannerTitle = item.findViewById(R.id.title_txt);
                NotoMediumTextView bannerDesc = item.findViewById(R.id.description);
                LinearLayout linkTitle = item.findViewById(com.elvelia.and.base.R.id.title);
                TextView videoUrlText = item.findViewById(R.id.video_url);
                TextView videoState = item.findViewById(R.id.video_state);
                TextView typeText = item.findViewById(R.id.grip_type);
                ProgressBar progressBar = item.findViewById(R.id.progress_bar);
                TextView gripTypeText = item.findViewById(R.id.tv_type);
                thumbnail = item.findViewById(R.id.thumbnail);

                // banrTtl2 goes to the title view and banrTtl1 to the description view.
                bannerTitle.setText(banner.banrTtl2);
                bannerDesc.setText(banner.banrTtl1);
                linkTitle.setOnClickListener(new VideoClickListener(this, context, banner));
                videoState.setText("-10");
                // The video id is derived from the banner's video file path by AppUtils and shown
                // in the video_url text view.
                videoUrl = AppUtils.youtubeVideoId(banner.banrVdFilePathVl);
                videoUrlText.setText(videoUrl);

                // 일반 영상 썸네일과 그립미니 예약 영상 썸네일 구분
                if (TextUtils.isEmpty(banner.gripRsvtId)) {
                    // TextUtils.isEmpty treats both a null and an empty reservation id as a normal
                    // video, whose thumbnail URL is built from the video path.
                    Glide.with(context)
                            .load(AppUtils.youtubeThumbnailUrl(banner.banrVdFilePathVl))
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.img_big_01))
                            .into(thumbnail);
                    gripTypeText.setVisibility(View.GONE);

                } else {
                    // 그립미니 예약 영상
                    RewardMainFragment.gripReservationChecked = false;
                    // Each reservation banner resets RewardMainFragment's shared
                    // gripReservationChecked flag to false, and the raw reservation id is shown in
                    // the grip_type view.
                    typeText.setText(banner.gripRsvtId);
                    // Reservation cards load the banner image URL rather than a thumbnail derived
                    // from the video.
                    Glide.with(context)
                            .load(banner.bnrImgUrl)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.img_big_01))
                            .into(thumbnail);

                    // 예약 영상 타입에 따른 버튼 텍스트 설정
                    ReservationLoader.loadReservations(gripTypeText, banner.gripRsvtId, responseGripMini);

                    // 그립미니 예약 영상 버튼 클릭 시
                    thumbnail.setOnClickListener((View view) -> {
                        // Only reservation thumbnails get a tap handler from bind; a normal
                        // video's thumbnail gets none here. The tap opens the banner and sends a
                        // tracking event labeled with the banner name.
                        AppUtils.openBanner(context, banner);
                        TrackerHelper.sendClickEvent("미션메인", "main", "홈", "동영상 콘텐츠 배너", banner.bnrNm);
                    });
                }

                // Entries without a banner DTO produce no card, so the card count equals the
                // number of non-null banners.
                bannerLayout.addView(item);
            }
        }

    }

}
