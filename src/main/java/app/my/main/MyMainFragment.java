/*
 * Shows the "my" page. Each resume sends two asynchronous requests, one for the cart count and one
 * for my-main data, and their callbacks write back into this fragment's package-visible fields and
 * views. onViewCreated must therefore have looked up the views before any response arrives.
 * bindMyMain also copies nickname, point balance and recommender code into public static fields
 * and AppPrefs, where code outside this class can read them. The click handler routes each tapped
 * row to its own activity, mostly after a tracker click event, and banner taps come back through
 * EventBannerClickHandler.
 */
package app.my.main;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import app.member.callbacks.UserInfo;
import app.mission.MissionFragment;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderChangeHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketActivity;
import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentMainActivity;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventActivity;
import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;
import com.galvetia.parecis.amore.obvora.activity.my.point.CloverHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.my.point.PointHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.my.profile.MyProfileActivity;
import com.galvetia.parecis.amore.obvora.activity.my.setting.SettingActivity;
import com.galvetia.parecis.amore.obvora.activity.my.usercenter.QuestionActivity;
import com.galvetia.parecis.amore.obvora.activity.my.usercenter.UserCenterActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.CloverInfoActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;
import com.galvetia.parecis.amore.obvora.net.parse.my.main.MyMainData;
import com.galvetia.parecis.amore.obvora.net.parse.my.main.RegMyMainVO;
import com.galvetia.parecis.amore.obvora.webview.MicroBannerWebview;

import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class MyMainFragment extends MissionFragment implements
		View.OnClickListener {

	/**
	 * Each successful bindMyMain overwrites these statics, and they stay empty strings until the
	 * first response. beautyPointAmt holds the raw server string, not the formatted text.
	 */
	public static String beautyPointAmt = "";
	public static String recommenderCode = "";
	public static String nickName = "";

	private LinearLayout eventLayout;
	private TextView eventCountView;
	private ImageView eventIcon;
	protected LinearLayout buyCommentView;
	protected TextView reviewCountView;
	private ImageView buyCommentIcon;
	private LinearLayout friendRecommendView;
	private TextView friendCountView;
	private ImageView friendRecommendIcon;
	private LinearLayout infoChangeLayout;
	private LinearLayout friendRecommendLayout;
	private LinearLayout monthClovaLayout;
	private LinearLayout monthPointLayout;
	private LinearLayout buyCommentsLayout;
	private LinearLayout userCenterLayout;
	private ImageView userYnIcon;
	private LinearLayout settingLayout;
	private LinearLayout eventBannerLayout;
	private LinearLayout recommendLayout;

	private RegMyMainVO myMainVo;
	/**
	 * Package-visible so EventBannerClickHandler can read the banner list. It is null until the
	 * first my-main response has been bound.
	 */
	MyMainData myMainData;

	private CircleImageView profileImage;
	private TextView cloverView;
	/**
	 * The formatted clover amount, sent as the "clover" extra when clova_info is tapped. It is
	 * null if the tap comes before the first bind.
	 */
	String cloverText;
	private TextView pointView;
	private TextView nicknameView;
	private TextView nameView;

	/**
	 * Created only on the first response that has banners. Later responses leave it in place, so
	 * its URL list stays from that first response.
	 */
	private EventBannerPagerAdapter bannerAdapter;

	/**
	 * Shared by onClick and EventBannerClickHandler, and it holds only the most recently built
	 * intent.
	 */
	Intent pendingIntent;
	ScrollView scrollView;
	/**
	 * Package-visible for CartCountCallback. It is hidden at view creation until a count other
	 * than "0" arrives.
	 */
	TextView cartCountView;

	@Override
	public void onResume() {
		super.onResume();

		// Re-sends both requests on every resume, so the page refreshes each time the fragment
		// returns to the foreground.
		onPositionChanged(0);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onPositionChanged(int position) {
		// No requests are sent while the fragment is detached. Their callbacks write into views
		// and the fragment's context.
		if (getActivity() != null) {
			requestCartCount();
			requestMyMain();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_my, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// These lookups must finish before any callback runs, because bindMyMain and
		// CartCountCallback write into these views without null checks.
		scrollView = (ScrollView) view.findViewById(R.id.layout_scroll);
		eventLayout = (LinearLayout) view.findViewById(R.id.my_event);
		eventCountView = (TextView) view.findViewById(R.id.my_event_count);
		eventIcon = (ImageView) view.findViewById(R.id.iv_event);

		// 리뷰 카운트, 아이콘 초기화
		buyCommentView = (LinearLayout) view
				.findViewById(R.id.my_buy_comment_view);
		reviewCountView = (TextView) view
				.findViewById(R.id.my_buy_comment_count);
		buyCommentIcon = (ImageView) view.findViewById(R.id.iv_buy_comment);

		// 친구 추천 카운트, 아이콘 초기화
		friendRecommendView = (LinearLayout) view
				.findViewById(R.id.my_friend_recommend_view);
		friendCountView = (TextView) view.findViewById(R.id.my_friend_count);
		friendRecommendIcon = (ImageView) view
				.findViewById(R.id.iv_friend_recommend);

		infoChangeLayout = (LinearLayout) view
				.findViewById(R.id.my_info_change);
		infoChangeLayout.setOnClickListener(this);

		friendRecommendLayout = (LinearLayout) view
				.findViewById(R.id.my_friend_recommend);
		friendRecommendLayout.setOnClickListener(this);

		monthClovaLayout = (LinearLayout) view
				.findViewById(R.id.my_month_clova_layout);
		monthClovaLayout.setOnClickListener(this);

		monthPointLayout = (LinearLayout) view
				.findViewById(R.id.my_month_point_layout);
		monthPointLayout.setOnClickListener(this);

		buyCommentsLayout = (LinearLayout) view
				.findViewById(R.id.my_buy_comments);
		buyCommentsLayout.setOnClickListener(this);

		userCenterLayout = (LinearLayout) view
				.findViewById(R.id.my_user_center);
		userCenterLayout.setOnClickListener(this);
		userYnIcon = (ImageView) view.findViewById(R.id.acUserYn);

		settingLayout = (LinearLayout) view.findViewById(R.id.my_setting);
		settingLayout.setOnClickListener(this);

		eventBannerLayout = (LinearLayout) view.findViewById(R.id.event_layout);
		eventBannerLayout.setOnClickListener(this);

		recommendLayout = (LinearLayout) view
				.findViewById(R.id.my_recommend_layout);
		recommendLayout.setOnClickListener(this);

		// 마켓 장바구니
		RelativeLayout marketBasket = (RelativeLayout) view
				.findViewById(R.id.my_market_basket);
		marketBasket.setOnClickListener(this);

		LinearLayout returnOrderLayout = (LinearLayout) view
				.findViewById(R.id.my_return_order);
		returnOrderLayout.setOnClickListener(this);

		profileImage = (CircleImageView) view
				.findViewById(R.id.my_profile_img);
		cloverView = (TextView) view.findViewById(R.id.my_month_clova);
		pointView = (TextView) view.findViewById(R.id.my_month_point);
		nicknameView = (TextView) view.findViewById(R.id.my_nickname);
		nameView = (TextView) view.findViewById(R.id.my_name);
		// These rows only need a click target, so no field keeps a reference to them.
		view.findViewById(R.id.my_mileage).setOnClickListener(this);
		view.findViewById(R.id.my_question).setOnClickListener(this);
		view.findViewById(R.id.my_greating).setOnClickListener(this);
		view.findViewById(R.id.my_payment).setOnClickListener(this);
		
		view.findViewById(R.id.clova_info).setOnClickListener(this);

		cartCountView = (TextView) view.findViewById(R.id.cart_cnt);
		cartCountView.setVisibility(View.GONE);
	}

	/**
	 * Builds one pager page per image URL. Being a static nested class, it holds no reference to
	 * the fragment, and clicks reach the fragment only through the supplied listener.
	 */
	static class EventBannerPagerAdapter extends PagerAdapter {

		private ArrayList<String> imageUrls;
		private Context context;
		private BannerClickListener listener;

		public EventBannerPagerAdapter(Context context,
				ArrayList<String> imageUrls, BannerClickListener listener) {
			this.context = context;
			this.imageUrls = imageUrls;
			this.listener = listener;
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is the inflated view itself, so an identity check is enough.
			return (view == object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.item_my_event_image,
					container, false);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.image_market_image);

			// With no listener, the page is inflated and added, but it gets no click handler and
			// no image load.
			if (listener != null) {
				view.setOnClickListener(new BannerItemClickListener(this,
						position));
				imageView.setVisibility(View.VISIBLE);

				Glide.with(context).load(imageUrls.get(position)).into(imageView);
			}

			// The same view must be added and returned so that isViewFromObject matches it and
			// destroyItem can remove it.
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		public static interface BannerClickListener {
			public void onBannerClick(int position);
		}

		/**
		 * @return the listener
		 */
		public static BannerClickListener getListener(EventBannerPagerAdapter adapter) {
			return adapter.listener;
		}

	}

	@Override
	public void onPrepareFragment(FragmentManager transaction) {

		// Sends a page-view tracking event each time the fragment is prepared.
		TrackerHelper.sendPageView("마이메인", "etc");
	}

	@Override
	public void onClick(View v) {
		// The start and end events bracket the whole dispatch. Every case ends in break, so
		// endEvent runs unless a launch throws.
		IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/my/MyMainFragment", "onClick");

		switch (v.getId()) {
			case R.id.my_info_change:
				pendingIntent = new Intent(getActivity(), MyProfileActivity.class);
				startActivity(pendingIntent);
				break;

			case R.id.my_buy_comments:
				TrackerHelper.sendClickEvent("마이메인",
						"etc", "마이",
						"나의 구매후기", "");
				pendingIntent = new Intent(getActivity(), MyReviewActivity.class);
				startActivity(pendingIntent);
				break;

			case R.id.my_friend_recommend:
				TrackerHelper.sendClickEvent("마이메인",
						"etc", "마이",
						"나의 추천인코드", "");
				pendingIntent = new Intent(getActivity(), FriendInvitationActivity.class);
				startActivity(pendingIntent);
				break;
			case R.id.my_month_clova_layout:
				TrackerHelper.sendClickEvent("마이메인",
						"etc", "마이",
						"현재 보유 클로버", "");
				pendingIntent = new Intent(getActivity(), CloverHistoryActivity.class);
				startActivity(pendingIntent);
				break;

			case R.id.my_month_point_layout:
				TrackerHelper.sendClickEvent("마이메인",
						"etc", "마이",
						"뷰티포인트", "");
				pendingIntent = new Intent(getActivity(), PointHistoryActivity.class);
				startActivity(pendingIntent);
				break;
			case R.id.my_payment:
				TrackerHelper.sendClickEvent("마이메인",
						"etc", "마이",
						"카운셀러 대금 결제", "");
				pendingIntent = new Intent(getActivity(), CounsellorPaymentMainActivity.class);
				startActivity(pendingIntent);
				break;

			case R.id.my_user_center:
				pendingIntent = new Intent(getActivity(), UserCenterActivity.class);
				startActivity(pendingIntent);
				break;

			// Launched through AppUtils.startActivityNewTask instead of startActivity, and the
			// transition animation is then set to none.
			case R.id.my_question:
				pendingIntent = new Intent(getActivity(), QuestionActivity.class);
				AppUtils.startActivityNewTask(getActivity(), pendingIntent);
				getActivity()
						.overridePendingTransition(0, 0);
				break;

			case R.id.my_greating:
				TrackerHelper.sendClickEvent("마이메인",
						"etc", "마이",
						"케어푸드", "");
				pendingIntent = new Intent(getActivity(), GreatingRouter.class);
				// The preference is set to "N" before GreatingRouter starts.
				AppPrefs.setString("CARE_FOOD_KEY", "N");
				AppUtils.startActivityNewTask(getActivity(), pendingIntent);
				getActivity()
						.overridePendingTransition(0, 0);
				break;

			case R.id.my_setting:
				pendingIntent = new Intent(getActivity(), SettingActivity.class);
				startActivity(pendingIntent);
				break;

			case R.id.my_recommend_layout:
				TrackerHelper.sendClickEvent("마이메인",
						"etc", "마이",
						"주문내역조회", "");
				pendingIntent = new Intent(getActivity(), MarketOrderHistoryActivity.class);
				startActivity(pendingIntent);
				break;

			case R.id.event_layout:
				TrackerHelper.sendClickEvent("마이메인",
						"etc", "마이",
						"이벤트", "");
				pendingIntent = new Intent(getActivity(), EventActivity.class);
				startActivity(pendingIntent);
				break;

			case R.id.my_return_order:
				TrackerHelper.sendClickEvent("마이메인",
						"etc", "마이",
						"취소교환", "");
				pendingIntent = new Intent(getActivity(), MarketOrderChangeHistoryActivity.class);
				startActivity(pendingIntent);
				getActivity()
						.overridePendingTransition(0, 0);
				break;
			case R.id.my_mileage:
				TrackerHelper.sendClickEvent("마이메인",
						"etc", "마이",
						"방판마일리지샵", "");
				// A local intent, not pendingIntent. Its scope is the whole switch, which is why
				// clova_info below can reuse the name.
				Intent intent = new Intent(getActivity(), MicroBannerWebview.class);
				intent.putExtra("osdScrnUrl", "http://point-mw.shop.example/mw/mileage/main");
				intent.putExtra("mvmScrnTyCd", "04");
				startActivity(intent);
				break;
			case R.id.my_market_basket:
				TrackerHelper.sendClickEvent("마이메인",
						"etc", "장바구니", "마이",
						"");
				pendingIntent = new Intent(getActivity(), MarketBasketActivity.class);
				startActivity(pendingIntent);
				break;


			case R.id.clova_info:
				// Assigns the variable declared in the my_mileage case, since a variable declared
				// in one case must be assigned before use in another.
				intent = new Intent(getActivity(), CloverInfoActivity.class);
				intent.putExtra("clover", cloverText);
				startActivity(intent);
				break;
			default:
				break;
		}

		IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/my/MyMainFragment", "onClick");
	}

	/**
	 * Posting defers the scroll until after pending layout on the view's thread. Before
	 * onViewCreated this does nothing.
	 */
	public void scrollToTop() {

		if (scrollView != null) {
			scrollView.post(new ScrollToTopRunnable(this));
		}

	}

	/**
	 * The response reaches bindMyMain through MyMainCallback, and failures are silently dropped.
	 */
	private void requestMyMain() {
		  new AsyncCall<RegMyMainVO>().enqueue(NetworkModule.beautyQAPI().getMyMain(),
				new MyMainCallback(this));
	}

	/**
	 * Requires the views from onViewCreated and a non-null response body. Each call overwrites the
	 * stored VO, the shared statics and AppPrefs.
	 */
	void bindMyMain(RegMyMainVO myMainVo) {


		this.myMainVo = myMainVo;
		myMainData = this.myMainVo.getResponse();

		// The URL is stored in UserInfo even if the image load is skipped. requireActivity throws
		// when the fragment is detached, and the catch lets the remaining fields still bind.
		if (myMainData.getProfileImgUrl() != null) {
			UserInfo.profileImgUrl = myMainData.getProfileImgUrl();
			try {
				if (!requireActivity().isFinishing()) {
					Glide.with(this).load(myMainData.getProfileImgUrl())
							.into(profileImage);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Only "Y" in any letter case shows the icon, and any other value, including null, hides
		// it.
		if ("Y".equalsIgnoreCase(myMainData.getAcUserYn())) {
			userYnIcon.setVisibility(View.VISIBLE);
		} else {
			userYnIcon.setVisibility(View.GONE);
		}

		// The amount arrives as a string. A non-numeric value throws NumberFormatException, and
		// binding stops at this point.
		int myCloverAmt = Integer.valueOf(myMainData.getCurrentCloverAmt())
				.intValue();
		String num = AppUtils.formatNumber(myCloverAmt);
		cloverView.setText(num);
		cloverText = num;

		int myPointAmt = Integer.valueOf(myMainData.getBeautyPointAmt())
				.intValue();

		// This local shadows the static field, so the static is written through the class name
		// below with the unformatted server string.
		String beautyPointAmt = AppUtils.formatNumber(myPointAmt);
		pointView.setText(beautyPointAmt);
		MyMainFragment.beautyPointAmt = myMainData.getBeautyPointAmt();

		// A null or empty nickname falls back to the member name. For example, nickname "" with a
		// name present shows the name.
		if (myMainData.getMbrNicNm() != null
				&& myMainData.getMbrNicNm().length() > 0) {
			nicknameView.setText(myMainData.getMbrNicNm());
			nickName = myMainData.getMbrNicNm();
		} else {
			nicknameView.setText(myMainData.getMbrNm());
			nickName = myMainData.getMbrNm();
		}

		// The same fallback rule picks the user name saved to AppPrefs.
		if (myMainData.getMbrNicNm() != null
				&& myMainData.getMbrNicNm().length() > 0) {
			AppPrefs.setUserName(myMainData.getMbrNicNm());
		} else {
			AppPrefs.setUserName(myMainData.getMbrNm());
		}

		// The name view always shows the member name, even when a nickname is displayed above it.
		nameView.setText(myMainData.getMbrNm());
		MyMainFragment.recommenderCode = myMainData.getRcmdrCd();

		if (myMainData.getOrderLists() != null) {

			// The order list is only logged here, and none of its contents are bound to the view.
			System.out.println("tester myMainData.getOrderLists().size() : "
							+ myMainData.getOrderLists().size());
		}

		// 추천 친구 수
		String rcnt = myMainData.getRcmdrCnt();
		// For "0", the count text is hidden and the icon shown. For "3", the text reads "3명 성공"
		// and the icon is hidden.
		if (rcnt.equals("0")) {
			friendRecommendView.setVisibility(View.GONE);
			friendRecommendIcon.setVisibility(View.VISIBLE);
		} else {
			friendCountView.setText(myMainData.getRcmdrCnt() + "명 성공");
			friendRecommendView.setVisibility(View.VISIBLE);
			friendRecommendIcon.setVisibility(View.GONE);
		}

		// reviewCount
		if (myMainData.reviewCnt > 0) {
			reviewCountView.setText(myMainData.reviewCnt + "건");
			buyCommentView.setVisibility(View.VISIBLE);
			buyCommentIcon.setVisibility(View.GONE);
		} else {
			buyCommentView.setVisibility(View.GONE);
			buyCommentIcon.setVisibility(View.VISIBLE);
		}

		// eventCount
		if (myMainData.eventCnt > 0) {

			eventCountView.setText(myMainData.eventCnt + "개");
			eventLayout.setVisibility(View.VISIBLE);
			eventIcon.setVisibility(View.GONE);
		} else {
			eventLayout.setVisibility(View.GONE);
			eventIcon.setVisibility(View.VISIBLE);
		}

		if (myMainData.getEventBannerList() != null
				&& myMainData.getEventBannerList().size() >= 1) {

			final int eventImgMax = 10;
			ArrayList<String> eventImgUrls = new ArrayList<String>();

			// At most ten URLs are copied. For example, with 14 banners only indices 0 to 9 are
			// used.
			for (int i = 0; i < myMainData.getEventBannerList().size()
					&& i < eventImgMax; i++) {

				eventImgUrls.add(myMainData.getEventBannerList().get(i)
						.getListImgUrl());
			}

			// The adapter is built once, so a later response with different banners does not
			// rebuild it.
			if (bannerAdapter == null) {
				bannerAdapter = new EventBannerPagerAdapter(getContext(), eventImgUrls, new EventBannerClickHandler(this));
			}
		}
	}

	private void requestCartCount() {

		// The result reaches the cart badge through CartCountCallback.
		new AsyncCall<ResponseMap>().enqueue(NetworkModule.beautyQAPI().getCartProductCntByCaCustNo(),
				new CartCountCallback(this));
	}
}
