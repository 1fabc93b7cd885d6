/*
 * Hosts a live video session page inside a WebView under a header with back, basket and search
 * buttons, plus an optional product list and notice text. The host ContentDetailActivity supplies
 * the content detail in onActivityCreated. bindContent then fills the product adapter, builds an
 * HTML page from the reservation id and session keys, and loads it. Each onResume refreshes the
 * cart count and registers the reservation over the network. A loading dialog shown in
 * onCreateView stays until the web client reports the page finished, and a keyboard watcher
 * scrolls the outer view and locks web view touches while the soft keyboard is up.
 */
package app.content.list

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketActivity
import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsDetailDto
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO
import com.galvetia.parecis.amore.obvora.webview.TouchyWebView

import io.ralvotro.mpm.IMQAMpmAgent

import java.util.ArrayList

import app.adapter.contents.ProductSearchAdapter
import app.ui.KeyboardWatcher
import app.util.AppUtils
import app.util.RenderUtils
import app.util.ViewUrlMapper
import app.dialog.DialogHelper

/**
 * Grip을 이용해 event_previews를 화상회의 방식으로 진행하는 화면
 */
class ContentDetailGripMiniFragment : Fragment(), View.OnClickListener {
    private lateinit var btnBack: ImageView
    private lateinit var btnBasket: RelativeLayout
    private lateinit var btnSearch: ImageView
    lateinit var cartCnt: TextView

    lateinit var scrollView: NestedScrollView   // root scroll view
    private lateinit var recyclerView: RecyclerView     // product market view
    lateinit var webView: TouchyWebView         // grip web view
    private lateinit var noticeArea: LinearLayout
    private lateinit var notice: TextView

    var contentName: String = ""
    var contentSerial: String = ""

    var lastScrollY = 0
    private lateinit var keyboardVisibilityUtils: KeyboardWatcher // 키보드 표시 감지
    var keyboardOffset = 0 // 키보드 표시 시 스크롤 보정값
    private var scrollTarget = 0 // 키보드 표시 시 스크롤할 위치

    /**
     * Set only in onActivityCreated when the host activity has a detail; while it is null,
     * onResume skips the reservation call.
     */
    private var contentDetail : ResponseContentsDetailDto? = null
    private var productAdapter: ProductSearchAdapter? = null
    var selectedPosition = -1  // 선택된 상품 위치

    /**
     * 화면이 제거될 때
     */
    override fun onDestroy() {
        // Unregistered before super so watcher callbacks stop reaching views that are being torn
        // down; loading about:blank afterwards replaces the session page in the WebView.
        keyboardVisibilityUtils.unregister()
        super.onDestroy()
        webView.loadUrl("about:blank")
        RenderUtils.releaseRender(requireContext())
    }

    /**
     * 화면이 다시 나타났을 때
     */
    override fun onResume() {
        // Each lifecycle step is bracketed by start and end render marks keyed by the class name
        // with every dot replaced by a slash, e.g. app.content.list.ContentDetailGripMiniFragment
        // becomes app/content/list/ContentDetailGripMiniFragment.
        IMQAMpmAgent.getInstance().setActivityContext(requireContext())
            .startFragmentRender(javaClass.name.replace("\\.".toRegex(), "/"),"onResume")
        super.onResume()
        // Runs on every resume, so the count is requested again after returning from other screens
        // such as the basket.
        loadCartCount()
        // contentDetail is set in onActivityCreated, which runs before the first onResume, so the
        // reservation is registered on first show and again on every return to this screen.
        if (contentDetail != null) {
            val gripRsvtId = contentDetail!!.gripRsvtId
            val gripMini = contentDetail!!.gripMini
            loadGripMini(gripRsvtId, gripMini)
        }
        IMQAMpmAgent.getInstance().setActivityContext(requireContext())
            .endFragmentRender(javaClass.name.replace("\\.".toRegex(), "/"),"onResume")
    }

    /**
     * 화면 생성
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        IMQAMpmAgent.getInstance().setActivityContext(requireContext())
            .startFragmentRender(javaClass.name.replace("\\.".toRegex(), "/"),"onCreateView")
        val layout: View = inflater.inflate(R.layout.activity_content_detail_grip_mini, container, false)

        // 컨텐츠 헤더
        btnBack = layout.findViewById(R.id.btn_back)
        btnBasket = layout.findViewById(R.id.btn_basket)
        btnSearch = layout.findViewById(R.id.btn_search)
        cartCnt = layout.findViewById(R.id.cart_cnt)

        // 동영상, 상품 출력 영역
        scrollView = layout.findViewById(R.id.grip_tv_scrollview)   // 스크롤 뷰

        // 컨텐츠 상품
        recyclerView = layout.findViewById(R.id.grip_tv_recyclerView) // 상품 리스트

        // 그립
        webView = layout.findViewById(R.id.grip_tv_webview)

        // 그립 방송 유의사항
        noticeArea = layout.findViewById(R.id.grip_tv_notice_area)
        notice = layout.findViewById(R.id.grip_tv_notice)

        // 컨텐츠 헤더 이벤트 처리
        btnBack.setOnClickListener(this)
        btnBasket.setOnClickListener(this)
        btnSearch.setOnClickListener(this)

        // 다이얼로그 표출
        DialogHelper.showDialogById(requireActivity().supportFragmentManager, R.drawable.animation_loading)

        // WEBVIEW 설정
        setupWebView(layout)

        // 키보드 숨김 상태로 시작
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // 페이지 레이아웃 조정하는 키보드 유틸 (화면 밀림)
        val activity: Activity? = activity
        // With no activity or window the watcher is never created; otherwise its first lambda gets
        // the keyboard height when the keyboard appears, and its second runs when it hides.
        if (activity != null && activity.window != null) {
            val window: Window = activity.window
            keyboardVisibilityUtils = KeyboardWatcher(window,
                { keyHeight: Int ->
                    setScrollTarget(keyHeight - keyboardOffset)
                    // Example: a keyboard height of 800 with keyboardOffset 200 stores 600 as
                    // scrollTarget, and the outer view smoothly scrolls to y=600 while keeping its
                    // x position.
                    scrollView.smoothScrollTo(scrollView.scrollX, scrollTarget)

                    // keyboard가 나오면 webView scroll 금지
                    webView.isTouchLocked = true
                },
                {
                    // keyboard가 들어가면 webview scroll 풀기
                    webView.isTouchLocked = false
                })
        }
        IMQAMpmAgent.getInstance().setActivityContext(requireContext())
            .endFragmentRender(javaClass.name.replace("\\.".toRegex(), "/"),"onCreateView")
        return layout
    }

    /** 키보드 보여줄때 화면 밀기  */
    fun setScrollTarget(scrollTarget: Int) {
        // Only this setter writes scrollTarget; the keyboard callback calls it right before
        // reading the field for smoothScrollTo.
        this.scrollTarget = scrollTarget
    }

    fun setScrollTargetOffset(offset: Int) {
        // Read only inside the keyboard-shown callback, so a new offset takes effect on the next
        // time the keyboard appears, not on one already open.
        keyboardOffset = offset
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().setActivityContext(requireContext())
            .startFragmentRender(javaClass.name.replace("\\.".toRegex(), "/"),"onActivityCreated")
        super.onActivityCreated(savedInstanceState)
        // The cast with !! requires this fragment to be hosted by ContentDetailActivity; any other
        // host, or no host, throws here.
        val mainActivity: ContentDetailActivity = (activity as ContentDetailActivity?)!!
        val detail: ResponseContentsDetailDto? = mainActivity.getContentsDetail()
        if (detail != null) {
            this.contentDetail = detail
            // Runs after onCreateView, so every lateinit view that bindContent touches is already
            // assigned.
            bindContent(this.contentDetail!!)
        }
        IMQAMpmAgent.getInstance().setActivityContext(requireContext())
            .endFragmentRender(javaClass.name.replace("\\.".toRegex(), "/"),"onActivityCreated")
    }

    /**
     * 뷰 클릭
     */
    override fun onClick(view: View?) {
        IMQAMpmAgent.getInstance().startEvent(
            "com/galvetia/parecis/amore/obvora/fragment/content/ContentDetailGripMiniFragment",
            "onClick"
        )
        // Matches the clicked view's id against each header button's id; a null view or any other
        // id falls to the empty branch.
        when (view?.id) {
            btnBack.id -> {
                activity?.finish()
            }
            btnBasket.id -> {
                val basketIntent = Intent(activity, MarketBasketActivity::class.java)
                startActivity(basketIntent)
            }
            btnSearch.id -> {
                // 마켓 검색시 파라미터로 구분
                val searchIntent = Intent(activity, SearchActivity::class.java)
                // The ACTION extra carries a fixed label that SearchActivity can read to tell a
                // market search apart from other searches.
                searchIntent.putExtra(
                    "ACTION",
                    "마켓 검색"
                )
                startActivity(searchIntent)
            }

            else -> {}
        }
        IMQAMpmAgent.getInstance().endEvent(
            "com/galvetia/parecis/amore/obvora/fragment/content/ContentDetailGripMiniFragment",
            "onClick"
        )
    }

    /**
     * 장바구니 수량 조회 API 호출
     */
    fun loadCartCount() {
        val callCartCnt = AsyncCall<Map<String, Any>>()
        val call = NetworkModule.beautyQAPI().cartProductCntByCaCustNo
        // The request runs asynchronously; CartCountCallback is given this fragment so the
        // response can be applied to it.
        callCartCnt.enqueue(call, CartCountCallback(this))
    }

    /**
     * Grip HTML Template
     * 해당 HTML을 WebView에 로드시켜 그립 화상회의를 시작
     * @param reservationId
     * @param gripMini
     * @return
     */
    fun buildGripHtml(
        reservationId: String,
        gripMini: ResponseGripMini
    ): String {
        // The current time in milliseconds goes into the script's ts query value, so each built
        // page asks for a distinct script URL. The page's share event calls BtqApp.share(), which
        // reaches ShareBridge only because setupWebView registers it under that exact name.
        return """
        <head>
            <meta name="viewport" content="width=device-width, initial-scale=1">
            <script src="https://resource.grip.show/js/grip.mini.2.min.js?ts=${System.currentTimeMillis()}"></script>
        </head>
        <body style="background-color: black;width: 100vw; height:100vh; margin:0px;">
            <div id="embed" class="grip-mini-container-style"></div>
            <script type="text/javascript">
                var reservationId = "$reservationId";
                var serviceId = "${gripMini.serviceId}";
                var sessionKey = "${gripMini.sessionKey}";
                var mini = GripMini({
                    parentId : "embed",
                    reservationId : reservationId,
                    serviceId : serviceId,
                    sessionKey : sessionKey,
                    confirmCellular : true
                });
                mini.on("share", function(evt) {
		            BtqApp.share();
		            return true;
	            });
            </script>
        </body>
        """
    }

    /**
     * Event Preiviews Detail 화면 바인딩
     * @param data
     */
    fun bindContent(data: ResponseContentsDetailDto) {
        // 상품 리스트의 중첩 스크롤 비활성화
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)

        // 공유에 사용할 컨텐츠 이름, 번호
        contentName = data.cntsNm
        contentSerial = data.cntsSn

        // 상품 마켓 설정
        if (data.productSearchList != null && data.productSearchList.size > 0) {
            // The list is shown and wired only when productSearchList is non-null and non-empty;
            // otherwise the recycler view keeps the visibility set in the layout.
            recyclerView.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
            recyclerView.setPadding(0, 0, 0, 0)
            // MarketClickListener gets this fragment and the detail data, so item clicks can refer
            // back to the bound content.
            productAdapter = ProductSearchAdapter(MarketClickListener(this, data))
            recyclerView.adapter = productAdapter
            if (productAdapter != null) {
                // A cast, not a conversion, so the adapter receives the same list object the
                // detail holds rather than a copy.
                productAdapter!!.setProducts(data.productSearchList as ArrayList<ProductSearchDTO?>)
            }
        }

        // GRIP 화상회의 HTML을 적재
        val gripRsvtId = data.gripRsvtId
        val gripMini = data.gripMini
        val gripHtml = buildGripHtml(gripRsvtId, gripMini)
        webView.loadDataWithBaseURL("file:///android_asset/", gripHtml, "text/html", "UTF-8", null)

        // Grip 노출유의사항
        if (data.contentsCtsList != null && data.contentsCtsList.size > 0) {
            // Only the first entry of contentsCtsList is used, and only when its text is
            // non-empty; otherwise the notice area keeps its layout visibility.
            if (!TextUtils.isEmpty(data.contentsCtsList[0].cntsCts)) {
                noticeArea.visibility = View.VISIBLE
                notice.text = data.contentsCtsList[0].cntsCts
            }
        }
    }

    /**
     * Grip MINI 예약회원 등록
     * @param gripRsvtId
     * @param gripMini
     */
    fun loadGripMini(
        gripRsvtId: String,
        gripMini: ResponseGripMini
    ) {
        // Builds the API client from the service id, the current time in milliseconds and the
        // secret key, then enqueues the reservation call for this reservation id;
        // ReservationsCallback receives this fragment to handle the result.
        NetworkModule.gripMiniAPI(
            gripMini.serviceId,
            System.currentTimeMillis(),
            gripMini.secretKey
        ).reservations(gripRsvtId, gripMini.serviceId)
            .enqueue(ReservationsCallback(this))
    }

    /**
     * 화면 활성화
     */
    override fun onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(requireContext())
            .startFragmentRender(javaClass.name.replace("\\.".toRegex(), "/"),"onStart")
        super.onStart()
        IMQAMpmAgent.getInstance().setActivityContext(requireContext())
            .endFragmentRender(javaClass.name.replace("\\.".toRegex(), "/"),"onStart")
    }

    /**
     * 초기화
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().setActivityContext(requireContext())
            .startFragmentRender(javaClass.name.replace("\\.".toRegex(), "/"),"onCreate")
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().setActivityContext(requireContext())
            .endFragmentRender(javaClass.name.replace("\\.".toRegex(), "/"),"onCreate")
    }

    /** 컨텐츠 상세 화면에 WebView 설정
     * @param view
     */
    fun setupWebView(view: View) {
        // JavaScript must be on for the inline script from buildGripHtml to run at all; DOM
        // storage gives that script localStorage and sessionStorage.
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // Cached responses are ignored, which together with the ts parameter means the session
        // script is fetched again on each load.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // With multiple windows unsupported, a page's request to open a new window is handled in
        // this same WebView instead of a separate one.
        webView.settings.setSupportMultipleWindows(false)
        webView.settings.displayZoomControls = false
        webView.settings.domStorageEnabled = true
        // Lets media in the page start playing on load without waiting for a tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webChromeClient = DetailWebChromeClient()
        webView.webViewClient = DetailWebViewClient()

        // Grip 공유하기 버튼 처리용
        webView.addJavascriptInterface(ShareBridge(), "BtqApp")
        // Posted so the scroll to the top runs after the pending layout pass, once the scroll view
        // has measured content.
        scrollView.post { scrollView.scrollTo(0, 0) }
    }

    /**
     * WebChrome Client
     */
    private inner class DetailWebChromeClient : WebChromeClient() {
        /**
         * Only delegates to the default handling of console messages.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * Web View Client
     */
    private inner class DetailWebViewClient : WebViewClient() {
        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The page can finish after the fragment is detached or while the activity is closing;
            // the checks keep requireActivity from throwing and skip dismissing the dialog on a
            // finishing activity.
            if (activity != null && !requireActivity().isFinishing) {
                DialogHelper.dismissAnimationDialog(requireActivity().supportFragmentManager)
            }
        }
    }

    /**
     * JavaScript Interface
     * Grip 공유하기 버튼 처리용
     */
    private inner class ShareBridge {
        /**
         * The annotation is what exposes share() to page scripts; the WebView invokes such methods
         * on a background thread, not the main thread.
         */
        @JavascriptInterface
        fun share() {
            // Example: with contentSerial 123 the link is the mapped view URL followed by
            // &cntsSn=123; contentName and contentSerial stay empty strings until bindContent
            // runs.
            val link =
                ViewUrlMapper.buildViewUrl("FCTT003") + "&cntsSn=" + contentSerial
            AppUtils.shareLandingForResult(
                activity,
                contentName,
                link,
                5000,
                "com.galvetia.parecis.amore.beautivuration.BROADCAST_CONTENT_SHARE"
            )
        }
    }
}
