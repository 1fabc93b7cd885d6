/*
 * Shows the user's own recommender code with copy, change and share actions, a paged list of
 * invited friends, and a two-dialog flow for registering who recommended the user. onCreate binds
 * the views, builds the adapter and the scroll-driven paging, requests page 1 and registers the
 * share broadcast action. Network work goes through AsyncCall with callback objects from the
 * listeners package, each built with this activity; the public static get, set and pass methods
 * give those classes access to the fields and requests. The recommender flow has a fixed order:
 * checkRecommender's result is applied by applyRecommenderCheck, which stores recommenderSn and
 * recommenderCode, and registMyFriend later sends that pair. Returning from the share screen with
 * the matching request code re-enables the share button and, when appLabel is non-empty, requests
 * the mission reward.
 */
package com.galvetia.parecis.amore.obvora.activity.my.friendInvitation;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.member.RecommenderCheckVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.friendinvite.RegFriendInviteVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyFriendVO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestMissionChangeDTO;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import app.dialog.DialogHelper;
import app.friendinvitation.listeners.DismissAndRefreshClickListener;
import app.friendinvitation.listeners.DismissAndReloadClickListener;
import app.friendinvitation.listeners.DismissClickListener;
import app.friendinvitation.listeners.EmptyClickListener;
import app.friendinvitation.listeners.FriendInviteListCallback;
import app.friendinvitation.listeners.MissionChangeCallback;
import app.friendinvitation.listeners.NicknameInputWatcher;
import app.friendinvitation.listeners.PageScrollListener;
import app.friendinvitation.listeners.ProgressAnimatorUpdateListener;
import app.friendinvitation.listeners.RecommendCodeSubmitListener;
import app.friendinvitation.listeners.RecommenderCheckCallback;
import app.friendinvitation.listeners.RegMyFriendCallback;
import app.friendinvitation.listeners.CodeChangeCallback;
import app.friendinvitation.listeners.TagClickListener;
import app.my.main.MyMainFragment;
import app.reward.model.ItemLabels;
import app.screen.ReceiverHostActivity;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;
import app.util.ViewUrlMapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * The activity is both the click listener and the swipe-refresh listener, so one onClick switch
 * handles all six views registered with setOnClickListener(this), and the pull gesture arrives in
 * onRefresh.
 */
public class FriendInvitationActivity extends ReceiverHostActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    public NestedScrollView scrollView;
    public RecyclerView friendRecyclerView;
    public FriendListAdapter adapter;
    public ImageView backButton;
    public LinearLayout friendNullLayout;
    public LinearLayout listLayout;
    public LinearLayout clipboardCopyLayout;
    public NotoRegularTextView friendDetailText;
    public Intent friendDetailIntent;
    public NotoBoldTextView recommendCodeText;
    public SwipeRefreshLayout swipeLayout;
    public List<ItemLabels> friendList;

    public Dialog invitationDialog;

    public ImageView recommenderIcon;
    public Dialog recommenderDialog;
    public LinearLayout recommendButton;
    public NotoRegularTextView infoText;
    /**
     * Filled by applyRecommenderCheck from the check response and sent by registMyFriend; until a
     * check has been applied they hold 0 and null.
     */
    public int recommenderSn;
    public String recommenderCode;
    /**
     * Ties the share launch to onActivityResult; that method's parameter shadows this field, so
     * the comparison there has to use this.requestCode.
     */
    public int requestCode = 100;

    // 친구 초대 정보 및 리스트
    public RegFriendInviteVO.FriendList inviteFriendList;
    public int page =1;    // 받아온 리스트 페이지 번호
    /**
     * Starts true and is changed within this class only by setHasMore.
     */
    public boolean hasMore = true; // 불러올 친구가 더 있는지

    public LottieAnimationView coinView;

    public NotoMediumTextView recommenderNicknameText;

    public ValueAnimator coinAnimator;

    // 리스너·콜백 클래스에서 사용하는 접근 메서드
    public static LottieAnimationView getCoinView(FriendInvitationActivity activity) {
        // Each accessor takes the activity as an argument and returns the field as it is at call
        // time, so a dialog or view that has not been created yet (recommenderDialog,
        // invitationDialog, infoText before their dialogs open) comes back null.
        return activity.coinView;
    }

    public static NotoBoldTextView getRecommendCodeText(FriendInvitationActivity activity) {
        return activity.recommendCodeText;
    }

    public static Dialog getRecommenderDialog(FriendInvitationActivity activity) {
        return activity.recommenderDialog;
    }

    public static Dialog getInvitationDialog(FriendInvitationActivity activity) {
        return activity.invitationDialog;
    }

    public static NotoRegularTextView getInfoText(FriendInvitationActivity activity) {
        return activity.infoText;
    }

    public static SwipeRefreshLayout getSwipeLayout(FriendInvitationActivity activity) {
        return activity.swipeLayout;
    }

    /**
     * Returns a raw List: whatever setFriendList last stored, or null before the first call.
     */
    public static List getFriendList(FriendInvitationActivity activity) {
        return activity.friendList;
    }

    public static LinearLayout getFriendNullLayout(FriendInvitationActivity activity) {
        return activity.friendNullLayout;
    }

    public static LinearLayout getListLayout(FriendInvitationActivity activity) {
        return activity.listLayout;
    }

    public static NotoMediumTextView getRecommenderNicknameText(FriendInvitationActivity activity) {
        return activity.recommenderNicknameText;
    }

    public static ImageView getRecommenderIcon(FriendInvitationActivity activity) {
        return activity.recommenderIcon;
    }

    public static ValueAnimator getCoinAnimator(FriendInvitationActivity activity) {
        return activity.coinAnimator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The timing bracket opens before super.onCreate and closes after the first list request
        // is enqueued, so it covers view binding and setup but not the network reply.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_invitation);
        TrackerHelper.sendPageView("친구 초대", "Invite a friend");

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        recommendCodeText = findViewById(R.id.my_recommend_code);
        // Shows the code held in MyMainFragment's static field at creation time; copyRecommendCode
        // later reads the code back from this view, not from that field.
        recommendCodeText.setText(MyMainFragment.recommenderCode);
        scrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        friendRecyclerView = (RecyclerView) findViewById(R.id.friend_recyclerview);
        listLayout = findViewById(R.id.list_layout);
        friendNullLayout = findViewById(R.id.friend_null);
        // Hidden from the start; listener classes reach it through getFriendNullLayout.
        friendNullLayout.setVisibility(View.GONE);
        friendDetailText = findViewById(R.id.my_friend_detail);
        friendDetailText.setOnClickListener(this);
        clipboardCopyLayout = findViewById(R.id.clipboard_copy);    // 추천 코드 복사 버튼
        clipboardCopyLayout.setOnClickListener(this);
        recommendButton = findViewById(R.id.my_friend_recommend_btn);
        recommendButton.setOnClickListener(this);
        recommenderNicknameText = findViewById(R.id.recommned_nickname);
        recommenderNicknameText.setOnClickListener(this);
        recommenderIcon = findViewById(R.id.recommned_nickname_icon);
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        coinView = findViewById(R.id.coinView);
        coinView.setAnimation("coin.json");
        // Runs from 0 to 1 over 1000 ms, and every frame goes to ProgressAnimatorUpdateListener
        // with this activity. Nothing in this class starts it; it is exposed through
        // getCoinAnimator.
        coinAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(1000);
        coinAnimator.addUpdateListener(new ProgressAnimatorUpdateListener(this));

        setupRecyclerView();
        findViewById(R.id.btn_code_ch).setOnClickListener(this);
        loadInviteList(page);
        // The same action string is passed to shareLandingForResult in onClick, which links the
        // share flow to the action this activity registers for.
        registerAction("com.galvetia.parecis.amore.beautivuration.BROADCAST_FRIEND_SHARE");
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    // 친구 초대 리스트 리사이클러 뷰 (리스트 & 시각 설정)
    public final void setupRecyclerView() {
        // RecyclerView 어댑터 및 레이아웃 매니저 설정
        adapter = new FriendListAdapter(this); // 어댑터 초기화
        // Also called by onRefresh, which replaces the adapter with a new empty one and swaps in a
        // scroll listener bound to a new layout manager, so items loaded earlier are dropped
        // before the page-1 reply arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        friendRecyclerView.setLayoutManager(layoutManager); // 레이아웃 매니저 설정
        friendRecyclerView.setAdapter(adapter); // 어댑터 설정
        // Paging is driven by scroll changes of the outer NestedScrollView rather than the
        // RecyclerView itself; the listener receives this layout manager along with the activity.
        scrollView.setOnScrollChangeListener(new PageScrollListener(this, layoutManager));
    }


    // 친구 초대 리스트 리사이클러 뷰(어댑터)
    public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendViewHolder> {
        /**
         * Starts as an empty list; setFriends swaps in the caller's list by reference instead of
         * copying it, so later changes to that list show up here.
         */
        public List<ItemLabels> friends = new ArrayList<>();
        public Context context;

        // 생성자
        public FriendListAdapter(Context context) {
            this.context = context;

        }

        // 친구 추가 메서드
        public void addFriends(List<ItemLabels> newFriends) {

            // Appends a further page to the current list; notifyDataSetChanged rebinds every row,
            // not just the new range.
            friends.addAll(newFriends);
            notifyDataSetChanged();
        }

        // 친구 목록 설정 메서드
        public void setFriends(List<ItemLabels> newFriends) {
            this.friends = newFriends;
            notifyDataSetChanged();
        }

        @Override
        public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_friend_invitation_item, parent, false);
            return new FriendViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FriendViewHolder holder, int position) {
            // Each ItemLabels row carries three values: getValue is the picture loaded by Glide
            // with a placeholder, getLabel is the name, and getCode is a count string. The count
            // is parsed as an int before formatting, so it must be a decimal integer; for example
            // "1500" becomes AppUtils.formatNumber(1500) followed by " c".
            Glide.with(context).load(friends.get(position).getValue()).apply(new RequestOptions().placeholder(R.mipmap.profileimg_small)).into(holder.friendPicture);
            holder.friendName.setText(friends.get(position).getLabel());
            String c_Cnt = AppUtils.formatNumber(Integer.parseInt(friends.get(position).getCode()));

            holder.friendCubic.setText(c_Cnt + " c");
        }

        @Override
        public int getItemCount() {
            // The null check covers a null list set through setFriends and reports zero rows for
            // it.
            return friends != null ? friends.size() : 0;
        }

        // ViewHolder 클래스
        public class FriendViewHolder extends RecyclerView.ViewHolder {
            public CircleImageView friendPicture;
            public NotoRegularTextView friendName;
            public NotoMediumTextView friendCubic;

            public FriendViewHolder(View itemView) {
                super(itemView);
                // ImageView 및 TextView 참조 설정
                friendPicture = itemView.findViewById(R.id.friend_picture);
                friendName = itemView.findViewById(R.id.friend_name);
                friendCubic = itemView.findViewById(R.id.friend_cubic);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is wrapped in start and end event calls with the same class path and method
        // name; an id that is not in the switch still passes through both calls.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/FriendInvitationActivity", "onClick");
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_code_ch:
                showShareDialog();
                break;
            case R.id.my_friend_detail:
                friendDetailIntent = new Intent(FriendInvitationActivity.this, BenefitDetailActivity.class);
                startActivity(friendDetailIntent);
                break;
            case R.id.clipboard_copy:     // 추천 코드 복사 버튼
                copyRecommendCode();
                break;
            case R.id.recommned_nickname: // 추천인 등록 버튼
                showRecommenderInput();
                break;
            case R.id.my_friend_recommend_btn:
                // The shared text embeds MyMainFragment's nickname twice along with its
                // recommender code, and the link comes from ViewUrlMapper for a fixed view key;
                // requestCode and the broadcast action route the result back to this activity.
                TrackerHelper.sendBannerClick("친구 초대", "마이", "친구초대하고 클로버 받기", "");
                // Made unclickable before the share screen is launched, so repeated taps cannot
                // start it twice; onActivityResult makes it clickable again when a result with
                // requestCode comes back.
                recommendButton.setClickable(false);
                // 공유하기 화면 공유
                AppUtils.shareLandingForResult(this
                        , "빵빵한 리워드로 가득한 카운셀러!\n" + MyMainFragment.nickName + "님과 함께 무한 리워드의 세계에 빠져 볼까요?\n\n" + MyMainFragment.nickName + "님의 추천 코드 : " + MyMainFragment.recommenderCode + "\n", ViewUrlMapper.buildViewUrl("FRWD001"), requestCode, "com.galvetia.parecis.amore.beautivuration.BROADCAST_FRIEND_SHARE");
                break;
        }

        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/FriendInvitationActivity", "onClick");
    }

    public void onDetaliView(View view) {
    }

    // 친구 초대 코드 변경
    public void showShareDialog(){
        // Both listeners are built with this activity; the dialog itself is shown by DialogHelper
        // through the support fragment manager.
        DialogHelper.showInviteFriendDialog(getSupportFragmentManager(), new TagClickListener(this), new EmptyClickListener(this));
    }

    // 친구 초대 코드 복사
    public void copyRecommendCode(){
        // Copies what the view currently shows, so if the view's text has been changed since
        // onCreate, the changed code is what lands on the clipboard.
        String copyCode = (String) recommendCodeText.getText();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", copyCode);
        clipboard.setPrimaryClip(clip);
        AppUtils.showStyledToast(this, getString(R.string.friend_invitation_clipboard_copy));
    }

    // 추천인 코드 입력
    public void showRecommenderInput(){
        TrackerHelper.sendPageView("추천인 코드 입력", "Enter recommender code");
        // A new Dialog is built on every call and stored in recommenderDialog, replacing the
        // earlier reference; applyRecommenderCheck dismisses whichever dialog was stored last.
        recommenderDialog = new Dialog(FriendInvitationActivity.this);
        recommenderDialog.setContentView(R.layout.dialog_nominator);
        // A transparent window background leaves only the layout's own drawing visible;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(recommenderDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recommenderDialog.show();
        TextView okBtn = recommenderDialog.findViewById(R.id.ok);
        TextView cancelBtn = recommenderDialog.findViewById(R.id.cancel);

        // 추천인 확인 버튼 비활성화, 비활성화 이미지 대체
        okBtn.setEnabled(false);
        okBtn.setClickable(false);
        okBtn.setSelected(false);
        EditText inputCode = recommenderDialog.findViewById(R.id.input_code);
        // okBtn starts disabled and this class never enables it again; the watcher is given both
        // the input field and that button.
        inputCode.addTextChangedListener(new NicknameInputWatcher(this, inputCode, okBtn));
        // Reassigned to the new dialog's view on each call; getInfoText hands it to listener
        // classes.
        infoText = recommenderDialog.findViewById(R.id.info_text);

        // The submit listener receives the input field; the check request itself is reached
        // through checkRecommender, which passRecommenderCode exposes.
        okBtn.setOnClickListener(new RecommendCodeSubmitListener(this,inputCode));
        cancelBtn.setOnClickListener(new DismissClickListener(this));
    }
    
    // 추천코드 서버 등록
    public final void registMyFriend(){
        // Sends the pair stored by applyRecommenderCheck, so it must run after a check has been
        // applied. The map is turned into JSON, for example {"rcmMbrSn":"42","rcmdrCd":code}, and
        // RSA-encrypted into the model sent through beautyQAPI.
        EncodingRequestModel model = new EncodingRequestModel();
        HashMap<String, String> params = new HashMap<>();
        params.put("rcmMbrSn", String.valueOf(recommenderSn));
        params.put("rcmdrCd", recommenderCode);

        try {
            JSONObject json = new JSONObject(params);
            model = RSA.encryptRequestBody(json.toString());
        } catch (Exception e){
            e.printStackTrace();
        }
        AsyncCall<RegMyFriendVO> main = new AsyncCall<RegMyFriendVO>();
        // RegMyFriendCallback holds this activity; passRegistration routes a result to
        // onFriendRegistered, which refreshes the list.
        main.enqueue(NetworkModule.beautyQAPI().registMyFriend(model), new RegMyFriendCallback(this));
    }

    // 친구 추천 코드 서버 변경
    public final void updateRecommenderCode(String code){
        // Unlike registMyFriend and checkRecommender, the plain map goes to encryptBeautyQAPI with
        // no manual RSA step, and the raw AsyncCall carries no response type.
        Map<String, String> params = new HashMap<>();
        params.put("rcmdrCd", code);

        AsyncCall main = new AsyncCall();
        // CodeChangeCallback is given the requested code, so it has the new value without reading
        // it from the response.
        main.enqueue(NetworkModule.encryptBeautyQAPI().updateMyRecomenderCd(params), new CodeChangeCallback(this, code));
    }

    // 친구 초대 리스트 받기
    public final void loadInviteList(int pageNum) {
        AsyncCall<RegFriendInviteVO> main = new AsyncCall<RegFriendInviteVO>();
        // The page number is sent as a string (1 becomes "1"), and the same number is passed to
        // FriendInviteListCallback along with this activity.
        main.enqueue(NetworkModule.encryptBeautyQAPI().inviteList(pageNum + ""), new FriendInviteListCallback(this, pageNum));
    }

    // 추천인 코드 체크
    public final void checkRecommender(String code){
        // Builds a one-entry map under "rcmdrCd" and encrypts it the same way registMyFriend does
        // before it is sent through beautyQAPI.
        EncodingRequestModel model = new EncodingRequestModel();
            HashMap<String, String> params = new HashMap<>();
            params.put("rcmdrCd", code);
        try {
            JSONObject jsonObject = new JSONObject(params);
            // As in registMyFriend, an encryption failure still sends the request with an empty
            // model.
            model = RSA.encryptRequestBody(jsonObject.toString());
        } catch (Exception e){
            e.printStackTrace();
        }

        AsyncCall<RecommenderCheckVO> main = new AsyncCall<RecommenderCheckVO> ();
        main.enqueue(NetworkModule.beautyQAPI().myCheckRecomender(model), new RecommenderCheckCallback(this));
    }

    // 추천인 코드 체크 (콜백)
    public final void applyRecommenderCheck(RecommenderCheckVO result) {
        // Dismisses recommenderDialog, so showRecommenderInput must have run first; the stored sn
        // and code are what registMyFriend later sends.
        recommenderSn = result.getResponse().getRcmMbrSn();
        recommenderCode = result.getResponse().getRcmdrCd();
        recommenderDialog.dismiss();
        // The response's member name and image path fill the confirmation dialog, which replaces
        // the input dialog that was just dismissed.
        showRecommenderConfirm(result.getResponse().getMbrName(),result.getResponse().getMbrImgPathNm());
    }

    // 미션 보상(클로버) 요청
    public final void claimMissionReward(RequestMissionChangeDTO reqMission) {
        // The DTO is also handed to MissionChangeCallback, so the callback has the mission codes
        // that were requested.
        AsyncCall main = new AsyncCall();
        main.enqueue(NetworkModule.encryptBeautyQAPI().missionClover(reqMission), new MissionChangeCallback(this, reqMission));
    }

    // 친구추천코드 등록 확인
    public void showRecommenderConfirm(String nickName, String profilePath) {

        TrackerHelper.sendPageView("추천인 확인", "Confirm recommender");
        // As with the input dialog, a fresh Dialog is built on each call and kept in
        // invitationDialog for getInvitationDialog.
        invitationDialog = new Dialog(FriendInvitationActivity.this);
        invitationDialog.setContentView(R.layout.dialog_invitation);
        Objects.requireNonNull(invitationDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        invitationDialog.show();
        NotoMediumTextView userNameText = invitationDialog.findViewById(R.id.user_name);
        TextView cancelBtn = invitationDialog.findViewById(R.id.cancel);
        TextView okBtn = invitationDialog.findViewById(R.id.ok);
        CircleImageView inviterImage = invitationDialog.findViewById(R.id.invitation_profile_imge);
        userNameText.setText(nickName);

        // 프로필 사진
        Glide.with(this).load(profilePath).apply(new RequestOptions().placeholder(R.mipmap.my_profile_01)).into(inviterImage);
        // OK goes to DismissAndRefreshClickListener and cancel to DismissAndReloadClickListener,
        // each built with this activity; the registration request is reachable through
        // passRegisterFriend.
        okBtn.setOnClickListener(new DismissAndRefreshClickListener(this));
        cancelBtn.setOnClickListener(new DismissAndReloadClickListener(this));
    }

    // 추천 코드 기입 등록(콜백)
    public final void onFriendRegistered(RegMyFriendVO result) {
       // The response body is not read; any result delivered here triggers a full list refresh.
       onRefresh();
    }

    // 새로고침: 어댑터를 새로 만들고 첫 페이지를 다시 불러옴
    @Override
    public void onRefresh() {
        // The adapter is rebuilt before the request is made, so the page-1 reply arrives into an
        // empty list.
        setupRecyclerView();
        this.loadInviteList(1);
    }

    // 추천인 서버 등록
    public static void passRegisterFriend(FriendInvitationActivity activity){
        // These static pass methods only forward to the matching instance methods, giving the
        // listener and callback classes one entry point for each action.
        activity.registMyFriend();
    }

    // 친구 초대 리스트 페이지 요청
    public static void passInvitePage(FriendInvitationActivity activity, int prePage){
        activity.loadInviteList(prePage);
    }

    // 추천인 코드 체크 요청
    public static void passRecommenderCode(FriendInvitationActivity activity, String str) {
        activity.checkRecommender(str);
    }

    // 추천 코드 변경 요청
    public static void passUpdateCode(FriendInvitationActivity activity, String code){
        activity.updateRecommenderCode(code);
    }

    // 추천인 등록 결과 적용
    public static void passRegistration(FriendInvitationActivity activity, RegMyFriendVO regMyFriendVO){
        activity.onFriendRegistered(regMyFriendVO);
    }

    // 추천인 코드 체크 결과 적용
    public static void applyRecommenderCheckPass(FriendInvitationActivity activity, RecommenderCheckVO recommenderCheckVO){
        activity.applyRecommenderCheck(recommenderCheckVO);
    }

    // 친구 리스트 설정
    public static List setFriendList(FriendInvitationActivity activity, List friend_List){
        // Stores the caller's list by reference and returns that same list, so a caller can use
        // the result inline.
        activity.friendList = friend_List;
        return friend_List;
    }

    // 다음 페이지 존재 여부 설정
    public static boolean setHasMore(FriendInvitationActivity activity, boolean exist){
        // Returns the value it stored, so a caller can use the result inline.
        activity.hasMore = exist;
        return exist;
    }

    // 공유 화면에서 돌아왔을 때 공유한 앱이 있으면 미션 보상 요청
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        DebugLog.log("xxx  " + requestCode + "  " + resultCode + "  shareAppName = " + appLabel + "  " + FriendInvitationActivity.class.toString());
        // After super has handled the result, results with any other request code are ignored
        // here.
        if (requestCode == this.requestCode) {
            recommendButton.setClickable(true);
            // TextUtils.isEmpty treats null and "" alike, so either value skips the reward
            // request. appLabel is cleared before the request is made, so a later result cannot
            // claim the reward for the same share again.
            if (!TextUtils.isEmpty(appLabel)) {
                appLabel = "";
                // The DTO carries two fixed detail type codes, which are sent exactly as set here.
                RequestMissionChangeDTO reqMission = new RequestMissionChangeDTO();
                reqMission.setMssnFlxDtlTyCd("0105");
                reqMission.setMssnPyCnDtlTyCd("0401");
                claimMissionReward(reqMission);
            }
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
