/*
 * Fills a blog-style detail page from the activity's DTO and handles back, share and full-screen
 * video. onCreateView binds the views. onActivityCreated pulls the DTO from ContentDetailActivity,
 * and showContentDetail fills the views and attaches a ContentsAdapter with this fragment as its
 * listener. Entering and leaving full screen moves one YouTubePlayerView between its row and
 * videoLayout, tracked by playerParent and fullScreenPlayer. Those steps also switch the window
 * flag, the activity overlay and the orientation together. handleBackPressed lets the activity
 * send back through that exit first.
 */
package app.ui.contents;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsDetailDto;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import app.adapter.contents.ContentsAdapter;
import app.util.AppUtils;
import app.util.ViewUrlMapper;

/**
 * Body of a blog-type content (template 1000): title, source and views over the content's body
 * list (text, web images, YouTube rows and banners). A YouTube row going full screen moves its
 * player into the full-screen container; back first brings it back.
 */
public class ContentDetailBlogFragment extends Fragment implements View.OnClickListener, ContentsAdapter.ContentsListener {

    public TextView titleText;
    public TextView originNameText;
    public TextView viewsText;
    public RecyclerView contentsView;
    public ViewGroup videoLayout;
    public View buttonBackground;

    /**
     * Serial of the content being shown. It is set in showContentDetail and later added to the
     * share URL.
     */
    public String contentSerial;

    /** The row the full-screen player came from and the player itself; both null when inline. */
    public RelativeLayout playerParent;
    public YouTubePlayerView fullScreenPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_content_detail_blog, container, false);
        titleText = view.findViewById(R.id.cntsNm);
        originNameText = view.findViewById(R.id.cntsOrigCdNm);
        viewsText = view.findViewById(R.id.cntsViews);
        contentsView = view.findViewById(R.id.recyclerview);
        // Rows stack vertically. The adapter is attached later, once the DTO is known.
        contentsView.setLayoutManager(new LinearLayoutManager(getContext()));
        videoLayout = view.findViewById(R.id.videoLayout);
        buttonBackground = view.findViewById(R.id.btn_bg);
        view.findViewById(R.id.btn_back).setOnClickListener(this);
        view.findViewById(R.id.share_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The DTO comes from the host activity, so the cast needs a ContentDetailActivity host. A
        // null DTO leaves the views unfilled.
        ResponseContentsDetailDto dto = ((ContentDetailActivity) getActivity()).getContentsDetail();
        if (dto != null) {
            showContentDetail(dto);
        }
    }

    public void showContentDetail(ResponseContentsDetailDto dto) {
        contentSerial = dto.getCntsSn();
        titleText.setText(dto.getCntsNm());
        originNameText.setText(dto.getCntsOrigCdNm());
        // The number is formatted by AppUtils.formatNumberString and placed after a fixed prefix
        // that starts with a middle dot.
        viewsText.setText(" · 조회 " + AppUtils.formatNumberString(dto.getCntsViews()));
        // This fragment is passed as the listener, so full-screen requests from video rows come
        // back to onFullscreenEnter.
        contentsView.setAdapter(new ContentsAdapter(getContext(), dto.getContentsCtsList(), this));
        // As in the other templates, the spacer under the body goes with the bottom bar.
        if ("N".equals(dto.cmntWritPsblYn) && "N".equals(dto.ctntCnslRqPsblYn)) {
            buttonBackground.setVisibility(View.GONE);
        } else {
            buttonBackground.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.share_btn) {
            // The landing URL is the view URL for code FCTT003 with this content's serial appended
            // as cntsSn.
            String landingUrl = ViewUrlMapper.buildViewUrl("FCTT003") + "&cntsSn=" + contentSerial;
            AppUtils.shareLandingForResult(getActivity(), titleText.getText().toString(), landingUrl, 5000, "com.galvetia.parecis.amore.beautivuration.BROADCAST_CONTENT_SHARE");
        }
    }

    @Override
    public void onFullscreenEnter(RelativeLayout playerLayout, YouTubePlayerView youTubePlayerView) {
        playerParent = playerLayout;
        fullScreenPlayer = youTubePlayerView;
        // The player has to leave its row before it joins videoLayout, because a view can have
        // only one parent and addView would throw otherwise.
        playerLayout.removeView(youTubePlayerView);
        // The player fills the container both ways so the video covers the whole screen.
        videoLayout.addView(youTubePlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        ((ContentDetailActivity) getActivity()).setOverlayVisible(true);
        // Hides the status bar and lets the sensor choose any orientation, landscape included.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onFullscreenExit() {
        // Guards against a repeated exit. After the first exit both fields are null, so another
        // call does nothing.
        if (fullScreenPlayer == null) {
            return;
        }
        videoLayout.removeView(fullScreenPlayer);
        videoLayout.setVisibility(View.GONE);
        // The player goes back at the end of its row with match-parent width and wrap-content
        // height.
        playerParent.addView(fullScreenPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Clearing both fields marks the player as inline again, which is what handleBackPressed
        // checks.
        fullScreenPlayer = null;
        playerParent = null;
        ((ContentDetailActivity) getActivity()).setOverlayVisible(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Exit always returns to portrait, whatever orientation was in use before entering.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Back leaves full screen first; returns false when no player is full screen, so the screen
     * handles back itself.
     */
    public boolean handleBackPressed() {
        if (fullScreenPlayer != null) {
            onFullscreenExit();
            // Returning true tells the activity that the back press was used and must not close
            // the screen.
            return true;
        }
        return false;
    }
}
