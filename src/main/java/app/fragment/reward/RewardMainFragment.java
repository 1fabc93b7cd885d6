/*
 * Home reward screen: it loads mission main data, turns its exhibition corners into display rows
 * for an ExhibitionCornerAdapter, shows the clover balance and unread notice count, and auto-plays
 * a YouTube video row as the list scrolls. requestMissionMain is called on prepare, on tab
 * reselection, on MissionBus refresh events and after every clover change succeeds or fails, and
 * the overridden MissionFragment callbacks rebuild the rows or report the change. Scrolling, app
 * bar offsets, the floating button and the player are handled by separate listener and runnable
 * classes that receive this fragment and share its state through the public fields and accessors
 * at the end. Per-row video state lives in text views inside each row, which playVisibleVideo
 * reads and writes.
 */
package app.fragment.reward;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.my.point.CloverHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.CloverInfoActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.NoticeList;
import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;
import com.galvetia.parecis.amore.obvora.listener.AppBarStateChangeListener;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestMissionChangeDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseMissionMain;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import app.reward.listener.MissionRefreshEvent;
import app.reward.listener.MissionBus;
import app.member.callbacks.UserInfo;
import app.dialog.DialogHelper;
import app.mission.MissionFragment;
import app.reward.adapter.ExhibitionCornerAdapter;
import app.reward.viewholder.CloverViewHolder;
import app.reward.viewholder.ScrollerViewHolder;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RewardMainFragment extends MissionFragment implements View.OnClickListener, CloverViewHolder.CloverActionListener, ScrollerViewHolder.OnMoreClickListener {
    /**
     * Set at the very start of onViewCreated, so it refers to the fragment whose view was created
     * most recently; this class never clears it.
     */
    public static RewardMainFragment instance;

    /**
     * While true, playVisibleVideo skips every video row, so no player is started or reset.
     */
    public static boolean isMuted = false;
    /**
     * When true and a video row is reached, playVisibleVideo pauses the current player,
     * re-initializes the player view with no listener and stops scanning.
     */
    public static boolean isPlayMuted;

    public View noticeView;
    public View logoView;
    public LinearLayout cloverContainer;
    public FloatingActionButton floatingButton;
    public TextView noticeCountView;
    public TextView cloverCountView;
    public ImageView headerShadow;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public View headerLayout;

    public boolean isRefreshing = false;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public Context context;
    /**
     * Corners as received plus the END row appended by onMissionMainLoaded; rebuilt on every load.
     */
    public List<ExhibitionCornerDTO> cornerList;
    /**
     * Rows actually handed to the adapter, derived from cornerList; each load assigns a new list
     * object instead of clearing the old one.
     */
    public List<ExhibitionCornerDTO> displayList = new ArrayList<>();
    public ExhibitionCornerAdapter adapter;
    public int headerOffset = 0;
    /**
     * Adapter position chosen for playback by playVisibleVideo; -99999 is written when no video
     * row sits at either edge of the list, and -9999 by resetPlaybackDelayed.
     */
    public int activePosition;
    public int cloverCount = 0;
    public AppBarStateChangeListener.State appBarLayoutState;
    public ViewGroup.LayoutParams appBarLayoutParams;
    /**
     * Starts muted, and playVisibleVideo sets it back to true whenever it resets a video row that
     * is not in state "1".
     */
    public boolean isSoundMuted = true;
    public YouTubePlayer playerController;
    /**
     * Integer parsed from the chosen row's video_state text; a value of 1 keeps playVisibleVideo
     * from initializing the player again.
     */
    public int videoState;
    public int firstVisibleItem, lastVisibleItem, lastPosition;
    public int playbackIndex = -99999;

    public YouTubePlayerView playerView;
    public TextView videoUrlView;
    public ImageView thumbnailView, muteButton;
    public ProgressBar progressBar;
    public TextView videoStateView;
    public String cloverText;
    public String videoUrl;
    /**
     * Exposed through getParams for the helper classes; nothing in this class writes to it.
     */
    public Map<String, String> params = new HashMap<>();
    public long lastTime = 0L;
    /**
     * Cleared when a change finishes: in onMissionChangeError, and in the branch of
     * onMissionChangeSuccess for types other than "0111".
     */
    public static boolean isExchanging = false;
    public static boolean gripReservationChecked = false;
    /**
     * Set while a clover exchange tap is being handled, so a second tap is ignored until
     * ClickLockReleaser clears it.
     */
    public static boolean clickLocked = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here and unregistering in onDestroy bounds the period in which onEvent can
        // receive MissionRefreshEvent posts.
        MissionBus.getBus().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reward, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the catch keep an unregistration failure from escaping onDestroy.
        if (MissionBus.getBus() != null) {
            try {
                MissionBus.getBus().unregister(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so the badge follows the stored unread count for the current
        // user number; with 3 unread the badge shows "3", and with 0 it is hidden.
        int count = AppPrefs.countUnreadNotifications(AppPrefs.getUserNumber());
        if (count > 0) {
            noticeCountView.setVisibility(View.VISIBLE);
            noticeCountView.setText(count + "");
        } else {
            noticeCountView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // The start and end calls use the same class path and method name so the monitoring agent
        // can pair them around the click handling; ids not listed below still record both events.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/reward/RewardMainFragment", "onClick");
        Intent intent;
        switch (v.getId()) {
            case R.id.container_clover:
                // The clover info screen receives cloverText, the balance text last set by
                // onPositionChanged.
                intent = new Intent(getActivity(), CloverInfoActivity.class);
                intent.putExtra("clover", cloverText);
                startActivity(intent);
                break;
            case R.id.icon_logo:
                intent = new Intent(getActivity(), CloverHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.noticeView:
                // The notice tap is recorded with the tracker before the notice list opens.
                TrackerHelper.sendClickEvent("홈", "main", "홈", "알림메시지", "");
                intent = new Intent(requireContext(), NoticeList.class);
                startActivity(intent);
                break;
            case R.id.searchView:
                intent = new Intent(requireContext(), SearchActivity.class);
                intent.putExtra("ACTION", "홈 검색");
                startActivity(intent);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/reward/RewardMainFragment", "onClick");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        instance = this;
        super.onViewCreated(view, savedInstanceState);
        // context must be set before updateHeaderStyle below, which passes it to
        // ContextCompat.getColor.
        context = getContext();

        // appBarLayout and headerShadow are looked up before updateHeaderStyle(false) runs,
        // because that call uses both; without appBarLayout it would skip all styling.
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
        headerShadow = (ImageView) view.findViewById(R.id.header_shadow);
        // The toolbar id comes from the base library's R class, not this app's.
        toolbar = (Toolbar) view.findViewById(com.elvelia.and.base.R.id.toolbar);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        cloverContainer = (LinearLayout) view.findViewById(R.id.container_clover);
        cloverContainer.setOnClickListener(this);

        // playVisibleVideo casts the list's layout manager to LinearLayoutManager, so it must stay
        // one.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        appBarLayoutParams = appBarLayout.getLayoutParams();

        // Starts with the no-offset style: fafafa background and no shadow.
        updateHeaderStyle(false);

        // The scroll listener receives the fragment itself and works through its public fields and
        // accessors.
        recyclerView.addOnScrollListener(new ExhibitionScrollListener(this));

        floatingButton = (FloatingActionButton) view.findViewById(R.id.floatingButton);
        // The button starts 300 pixels below its laid-out spot; nothing in this class moves it
        // back.
        floatingButton.setTranslationY(300);
        floatingButton.setOnClickListener(new ActionClickListener(this));

        headerLayout = view.findViewById(R.id.layout_header);

        logoView = view.findViewById(R.id.icon_logo);
        logoView.setOnClickListener(this);
        // The logo starts hidden even though it already has a click handler.
        logoView.setVisibility(View.GONE);

        cloverCountView = (TextView) view.findViewById(R.id.text_main_header_clova);

        noticeView = view.findViewById(R.id.noticeView);
        noticeView.setOnClickListener(this);

        noticeCountView = (TextView) view.findViewById(R.id.noticnt);

        view.findViewById(R.id.searchView).setOnClickListener(this);

        // Closes any animation dialog still showing, such as the loading dialog opened by
        // onExchangeClick; the cast needs a FragmentActivity host.
        DialogHelper.dismissAnimationDialog(((FragmentActivity) context).getSupportFragmentManager());

        ((AppCompatActivity) Objects.requireNonNull(getActivity())).setSupportActionBar(toolbar);
        // Shows a zero balance until data arrives; the adapter does not exist yet, so only the
        // header text changes.
        onPositionChanged(0);

        // App bar offset changes go to a separate listener that shares this fragment's state.
        AppBarScrollListener appBarScrollListener = new AppBarScrollListener(this);
        appBarLayout.addOnOffsetChangedListener(appBarScrollListener);
    }

    @Override
    public void onPrepareFragment(androidx.fragment.app.FragmentManager manager) {
        // A page view is recorded each time the fragment is prepared, followed by a fresh load of
        // the home data.
        TrackerHelper.sendPageView("홈", "main");
        requestMissionMain();
    }

    /**
     * Called by the main screen whenever a bottom tab is pressed: the home list goes back to its top.
     */
    public void scrollViewPagerToTop() {
        scrollToTop();
    }

    /**
     * Called when the home tab is pressed while it is showing: the home data is loaded again.
     */
    public void onTabReselected() {
        requestMissionMain();
    }

    public void scrollToTop() {
        try {
            // The null check turns the call into a no-op before the view exists; the app bar is
            // expanded as well, so the header and the list both return to the top.
            if (appBarLayout != null && recyclerView != null) {
                appBarLayout.setExpanded(true);
                recyclerView.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMissionMainLoaded(ResponseMissionMain response) {
        try {
            // A null context means the fragment is not attached, so the my page is opened with the
            // app context and this response is dropped; if openMyPage throws, the catch only logs
            // it and processing carries on.
            if(getContext() == null) {
                AppUtils.openMyPage(BeautyQApp.getContext(), "FRWD001");
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The convertible clover count drives both the header text and the adapter's space count.
        onPositionChanged(response.getResponse().getCnvnPosblClvrCo());

        cornerList = new ArrayList<>();
        cornerList.addAll(response.getResponse().getExhibitionCornerDTOList());

        // A row with code "999999" and name "END" is always appended, so the adapter gets a final
        // row and displayList is never empty.
        ExhibitionCornerDTO lastDto = new ExhibitionCornerDTO();
        lastDto.caDispSpceNm = "END";
        lastDto.setDspyCrnrMdclCd("999999");
        cornerList.add(lastDto);

        displayList = new ArrayList<>();

        // Example: corners A ("100300", two details), B ("100400", no details) and C (another
        // code), plus END, become six rows: 999996, A with its first detail, A with its second
        // detail, 999998 named after B, C, END.
        for (ExhibitionCornerDTO cornerDTO : cornerList) {
            final String cornerTypeCode = cornerDTO.getDspyCrnrMdclCd();

            // Each "100300" corner becomes a "999996" header row followed by one copy of the
            // corner per detail item, each copy holding only that one detail.
            if ("100300".equals(cornerTypeCode)) {
                // header row, then one row per detail item
                ExhibitionCornerDTO dto = new ExhibitionCornerDTO();
                dto.setDspyCrnrMdclCd("999996");
                displayList.add(dto);

                for (ExhibitionCornerDetailDTO detailDTO : cornerDTO.getExhibitionCornerDetailDTOList()) {
                    ExhibitionCornerDTO welikeDto = new ExhibitionCornerDTO();
                    // If cloning fails, the fresh DTO made above is kept, and only its name, code
                    // and single detail are filled in.
                    try {
                        welikeDto = (ExhibitionCornerDTO) cornerDTO.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }

                    welikeDto.caDispSpceNm = cornerDTO.caDispSpceNm;
                    welikeDto.setDspyCrnrMdclCd(cornerTypeCode);

                    List<ExhibitionCornerDetailDTO> detailList = new ArrayList<>();
                    detailList.add(detailDTO);
                    welikeDto.setExhibitionCornerDetailDTOList(detailList);

                    displayList.add(welikeDto);
                }
            } else if ("100400".equals(cornerTypeCode)) {
                ExhibitionCornerDTO dto = new ExhibitionCornerDTO();
                dto.setDspyCrnrMdclCd("999998");
                dto.caDispSpceNm = cornerDTO.caDispSpceNm;
                displayList.add(dto);

                if (cornerDTO.getExhibitionCornerDetailDTOList().size() > 0) {
                    displayList.add(cornerDTO);
                }
            } else {
                // Every other code, including the END row, passes through unchanged.
                displayList.add(cornerDTO);
            }
        }

        // The warning row carries the user's name and goes in as the second row; with six rows it
        // lands at index 1 and the list grows to seven, while with only END present it is appended
        // after END.
        if ("Y".equalsIgnoreCase(response.getResponse().getPersonInfoWarnYn())) {
            ExhibitionCornerDTO dto = new ExhibitionCornerDTO();
            dto.setDspyCrnrMdclCd("999997"); // person info warning
            dto.caDispSpceNm = UserInfo.userName;

            if (displayList.size() > 1) {
                displayList.add(1, dto);
            } else {
                displayList.add(dto);
            }
        }

        // The adapter is built once with the response time, clover count and grip data; later
        // loads only push new rows, time and count into it.
        if (adapter == null) {
            adapter = new ExhibitionCornerAdapter(requireContext(), displayList, response.getResponseTime(), response.getResponse().getCnvnPosblClvrCo(), response.getResponse().getGripMini());
            adapter.setBannerListener(this);
            adapter.setMoreClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(displayList, response.getResponseTime(), response.getResponse().getCnvnPosblClvrCo());
            // After the view is recreated, onViewCreated sets up a new RecyclerView with no
            // adapter, so the kept adapter is attached again here.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onMissionChangeSuccess(ResponseText response, RequestMissionChangeDTO request) {
        // Type "0111" only reports granted clovers; any other type, such as the "0301" exchange
        // from onExchangeClick, reports the new point total, closes the loading dialog and clears
        // isExchanging.
        if ("0111".equals(request.getMssnFlxDtlTyCd())) {
            AppUtils.showStyledToast(requireContext(), response.getText() + " 클로버가 지급되었습니다.");
        } else {
            AppUtils.showStyledToast(requireContext(), "보유하신 클로버가 총 " + AppUtils.formatNumberString(response.getText()) + "P로 전환 되었습니다.");
            DialogHelper.dismissAnimationDialog(((FragmentActivity) context).getSupportFragmentManager());
            isExchanging = false;
        }

        // Both branches reload the home data and ask MainActivity, which must host this fragment,
        // to refresh its convertible clovers.
        requestMissionMain();
        ((MainActivity) Objects.requireNonNull(getActivity())).requestConvertibleClovers();
    }

    @Override
    public void onMissionChangeError(ResponseText response, RequestMissionChangeDTO request) {
        // Every failed change closes the loading dialog, reloads and clears isExchanging, whatever
        // the change type.
        AppUtils.showStyledToast(requireContext(), response.getText());
        DialogHelper.dismissAnimationDialog(((FragmentActivity) context).getSupportFragmentManager());
        requestMissionMain();
        isExchanging = false;
    }

    /**
     * Otto subscriber: a non-null refresh event triggers a reload, and it can only fire between
     * registration in onActivityCreated and unregistration in onDestroy.
     */
    @com.squareup.otto.Subscribe
    public void onEvent(MissionRefreshEvent event) {
        if (event != null) {
            requestMissionMain();
        }
    }

    @Override
    public void onExchangeClick(View v) {
        // The loading dialog shown here stays up until onMissionChangeSuccess or
        // onMissionChangeError dismisses it; "0301" is the change type sent for the exchange.
        DialogHelper.showDialogById(((FragmentActivity) context).getSupportFragmentManager(), R.drawable.animation_loading);
        requestMissionChange("0301");
    }

    @Override
    public void onPositionChanged(int position) {
        // The argument is formatted and given a " c" suffix; this text is also what the clover
        // info screen receives.
        cloverText = AppUtils.formatNumber(position) + " c";

        try {
            // onViewCreated and onTimerFinished can call this before any load, so the view and the
            // adapter are each checked; the catch logs any failure.
            if (cloverCountView != null) {
                cloverCountView.setText(cloverText);
            }

            if (adapter != null) {
                adapter.setSpaceCount(position);

                // StopPlayerRunnable is posted to this thread's message queue rather than run at
                // once, so it executes after the current call, including the adapter update, has
                // returned.
                new Handler().post(new StopPlayerRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTimerFinished() {
        // When the timer runs out, the balance display drops back to zero.
        onPositionChanged(0);
    }

    /**
     * Picks a video row (view type 8) among the visible rows and prepares its player; the first
     * visible position is never examined, because the loop below stops above it.
     */
    public void playVisibleVideo(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        int endHasBeenReached = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int beginHasBeenReached = linearLayoutManager.findLastCompletelyVisibleItemPosition();

        // When all four edge positions are past 0 and none of them is a video row, no video is at
        // an edge, and activePosition is set to -99999.
        if (firstVisibleItem > 0 && lastVisibleItem > 0 && beginHasBeenReached > 0 && endHasBeenReached > 0) {
            if (adapter.getItemViewType(firstVisibleItem) != 8 && adapter.getItemViewType(lastVisibleItem) != 8 &&
                    adapter.getItemViewType(beginHasBeenReached) != 8 && adapter.getItemViewType(endHasBeenReached) != 8) {
                activePosition = -99999;
            }
        }

        int maxVisibility = 0;
        int playPosition = 0;

        // r is the list's on-screen rectangle; each row's visible rectangle is compared with it.
        Rect r = new Rect();
        recyclerView.getGlobalVisibleRect(r);

        // Walks from the last visible row up to the second visible one; later iterations overwrite
        // the stored fields, so the topmost qualifying row wins.
        for (int position = lastVisibleItem; position > firstVisibleItem; position--) {
            Rect rect = new Rect();

            linearLayoutManager.findViewByPosition(position).getGlobalVisibleRect(rect);

            // percentage of the item that is visible inside the list
            if (rect.bottom >= r.bottom) {
                // A zero height counts as 0% so the division never runs on zero.
                if (linearLayoutManager.findViewByPosition(position).getHeight() != 0) {
                    maxVisibility = (100 * (r.bottom - rect.top)) / linearLayoutManager.findViewByPosition(position).getHeight();
                } else {
                    maxVisibility = 0;
                }
            } else {
                if (linearLayoutManager.findViewByPosition(position).getHeight() != 0) {
                    maxVisibility = (100 * (rect.bottom - r.top)) / linearLayoutManager.findViewByPosition(position).getHeight();
                } else {
                    maxVisibility = 0;
                }
            }

            // The second formula overshoots for rows wholly inside the list: row bottom 1000, list
            // top 200 and height 300 give 266, so the value is capped at 100.
            if (maxVisibility > 100) {
                maxVisibility = 100;
            }

            playPosition = position;

            // Only video rows are handled, and none while isMuted is set.
            if (adapter.getItemViewType(position) == 8 && !isMuted) {
                if (isPlayMuted) {
                    if (playerController != null) {
                        playerController.pause();
                    }

                    if (playerView != null) {
                        playerView.initialize(null, false);
                    }

                    return;
                }

                View itemView = recyclerView.getLayoutManager().findViewByPosition(playPosition);
                TextView gripType = itemView.findViewById(R.id.grip_type);
                String gripTypeString = gripType.getText().toString();

                // A row whose grip_type text is not empty ends the whole scan, so no row above it
                // is considered.
                if (!TextUtils.isEmpty(gripTypeString)) {
                    return;
                }

                // Any video row not in state "1" is reset to its idle look: thumbnail shown, state
                // "-10", spinner hidden, mute icon shown and sound muted.
                if (!"1".equals(((TextView) itemView.findViewById(R.id.video_state)).getText().toString())) {
                    itemView.findViewById(R.id.thumbnail).setVisibility(View.VISIBLE);
                    ((TextView) itemView.findViewById(R.id.video_state)).setText("-10");
                    itemView.findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
                    itemView.findViewById(R.id.btn_mute_sound).setVisibility(View.VISIBLE);
                    ((ImageView) itemView.findViewById(R.id.btn_mute_sound)).setImageResource(R.drawable.icon_volume_mute);
                    isSoundMuted = true;
                }

                // A row with any visible part becomes the current target, and its views are stored
                // in the shared fields for the listener and runnable classes.
                if (maxVisibility > 0) {
                    View firstView = recyclerView.getLayoutManager().findViewByPosition(playPosition);
                    videoUrlView = firstView.findViewById(R.id.video_url);
                    videoStateView = firstView.findViewById(R.id.video_state);
                    // parseInt expects the state text to be an integer, such as the "-10" written
                    // above.
                    videoState = Integer.parseInt((String) videoStateView.getText());
                    videoUrl = (String) videoUrlView.getText();
                    playerView = firstView.findViewById(R.id.playerView);
                    thumbnailView = firstView.findViewById(R.id.thumbnail);
                    progressBar = firstView.findViewById(R.id.progress_bar);
                    muteButton = (ImageView) firstView.findViewById(R.id.btn_mute_sound);

                    thumbnailView.setOnClickListener(new MuteButtonListener(this));

                    // The player is initialized only for a non-empty URL and a state other than 1.
                    if (!videoUrl.equals("") && videoState != 1) {
                        playerView.initialize(new PlayerInitListener(this), true);
                    }

                    activePosition = playPosition;
                }
            }
        }
    }

    /**
     * Only acts once the list exists; it marks no active row with -9999 and restarts playback
     * through PlayerStartRunnable after 500 ms.
     */
    public void resetPlaybackDelayed() {
        if (recyclerView != null) {
            activePosition = -9999;
            new Handler().postDelayed(new PlayerStartRunnable(this), 500);
        }
    }

    /**
     * hasOffset picks white with a shadow, or fafafa without one; the same resource feeds the app
     * bar background and, as a string, MainActivity's status bar colour, and headerShadow must
     * already be found when appBarLayout exists.
     */
    public final void updateHeaderStyle(boolean hasOffset) {
        int colorWithOffset = R.color.color_ffffff;
        int colorWithoutOffset = R.color.color_fafafa;

        String colorString = getResources().getString(hasOffset ? colorWithOffset : colorWithoutOffset);

        Float newPadding = (hasOffset ? 7.0F : 0.0F);

        if (appBarLayout != null) {
            appBarLayout.setBackgroundColor(ContextCompat.getColor(context, hasOffset ? colorWithOffset : colorWithoutOffset));
            ((MainActivity) getActivity()).setStatusBarColor(colorString);

            headerShadow.setVisibility(hasOffset ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * More taps are handed to MainActivity's click handler, so the host must be a MainActivity.
     */
    @Override
    public void onMoreClick(View v) {
        ((MainActivity) getActivity()).onClick(v);
    }

    /**
     * These accessors let the separate listener and runnable classes read and write this
     * fragment's fields.
     */
    public YouTubePlayer getPlayerController() {
        return this.playerController;
    }

    public YouTubePlayerView getPlayerView() {
        return this.playerView;
    }

    /**
     * The static accessors take the fragment as an argument instead of using this.
     */
    public static int getCloverCount(RewardMainFragment fragment) {
        return fragment.cloverCount;
    }

    public static AppBarStateChangeListener.State getAppBarState(RewardMainFragment fragment) {
        return fragment.appBarLayoutState;
    }

    public FloatingActionButton getFloatingButton() {
        return this.floatingButton;
    }

    public List<ExhibitionCornerDTO> getDisplayList() {
        return this.displayList;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public boolean isRefreshing() {
        return this.isRefreshing;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public static Context getContext(RewardMainFragment fragment) {
        return fragment.context;
    }

    public static boolean isSoundMuted(RewardMainFragment fragment) {
        return fragment.isSoundMuted;
    }

    public ImageView getMuteButton() {
        return this.muteButton;
    }

    public ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public ImageView getThumbnailView() {
        return this.thumbnailView;
    }

    public TextView getVideoStateView() {
        return this.videoStateView;
    }

    public ExhibitionCornerAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * The setters return the value they store, so a caller can assign it and use it in one
     * expression.
     */
    public int setPlaybackIndex(int playbackIndex) {
        this.playbackIndex = playbackIndex;
        return playbackIndex;
    }

    public boolean setRefreshing(boolean refreshing) {
        this.isRefreshing = refreshing;
        return refreshing;
    }

    public YouTubePlayer setPlayerController(YouTubePlayer playerController) {
        this.playerController = playerController;
        return playerController;
    }

    public static int setCloverCount(RewardMainFragment fragment, int cloverCount) {
        fragment.cloverCount = cloverCount;
        return cloverCount;
    }

    public static AppBarStateChangeListener.State setAppBarState(RewardMainFragment fragment, AppBarStateChangeListener.State appBarState) {
        fragment.appBarLayoutState = appBarState;
        return appBarState;
    }

    public static boolean setSoundMuted(RewardMainFragment fragment, boolean isSoundMuted) {
        fragment.isSoundMuted = isSoundMuted;
        return isSoundMuted;
    }

    /**
     * Public entry for the header style: true gives the white background with a shadow, and false
     * gives fafafa with no shadow.
     */
    public void applyHeaderStyle(boolean hasOffset) {
        this.updateHeaderStyle(hasOffset);
    }
}
