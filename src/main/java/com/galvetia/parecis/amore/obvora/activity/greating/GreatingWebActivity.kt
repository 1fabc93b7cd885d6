/*
 * Hosts a web page in a WebView chosen by the view_id extra, and routes links the page opens to
 * payment, dialer, mail and store apps. onCreate must store the activity in appContext and the
 * view in mWebView first, because the shared client and the dialogs in the companion object reach
 * them only through those fields. In the bank-transfer flow, the client parses the request into
 * resultUrl and callbackParam2 and launches the external app. onActivityResult then posts the
 * app's result to resultUrl, or reloads nicePayUrl on a known failure code. Lifecycle callbacks
 * are timed with start/end calls to the monitoring agent.
 */
package com.galvetia.parecis.amore.obvora.activity.greating

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.BeautyQApp
import app.ui.UiHelper
import app.ui.databinding.GreetingWebBinding
import app.util.AppPrefs
import app.util.AppUtils
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import java.net.URLDecoder
import org.apache.http.util.EncodingUtils

/**
 * Implements View.OnClickListener so the back and close buttons share one onClick.
 */
class GreatingWebActivity : Activity(), View.OnClickListener {
    private lateinit var binding: GreetingWebBinding
    /**
     * Set in onCreate from the careFoodMain response, according to view_id.
     */
    private lateinit var webUrl : String // 페이지 url
    private lateinit var title : String // 타이틀 명

    /**
     * Assigned only when the launching data URI starts with schemePrefix; it holds that URI with
     * the prefix removed.
     */
    private lateinit var urlString: String
    /**
     * Read once when the activity is constructed; onCreate unwraps its response URLs with !!, so a
     * null response or URL throws there.
     */
    private val careFoodMain = AppPrefs.getCareFoodMain()


    /**
     * A single object shared by every instance; each branch casts the companion's appContext to
     * Activity, so it acts on whichever activity last ran onCreate.
     */
    object PayWebViewClient : WebViewClient(){

        // Returns true when the URL was handed to another app or reloaded here, and false to let
        // the WebView handle it. The scheme checks run before the keyword list, so a URL matching
        // both takes the earlier branch.
        override fun shouldOverrideUrlLoading(view: WebView, url : String): Boolean {
            Log.i("NICE", "NicePay OverrideUrlLoading : $url")

            if (url.startsWith("ispmobile")) {

                val appName = "kvp.jjy.MispAndroid320"
                // With the card app installed, the whole URL is opened as a VIEW intent; otherwise
                // the user is asked to install it.
                if (UiHelper.instance.isPackageInstalled(BeautyQApp.getContext(), appName)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    AppUtils.startActivityNewTask(appContext as Activity, intent)
                } else {
                    showIspInstallDialog()
                }
                return true
            } else if (url.startsWith("tel:")) {

                // ACTION_DIAL only fills in the dialer; the user still places the call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                AppUtils.startActivityNewTask(appContext as Activity, intent)
                return true
            } else if (url.startsWith("mailto:")) {

                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                AppUtils.startActivityNewTask(appContext as Activity, intent)
                return true
            } else if (url.startsWith("command://closeWindow")) {

                (appContext as Activity).finish()
                return true
            } else if (url.startsWith("kftc-bankpay")) {

                val appName = "com.kftc.bankpay.android"
                if (UiHelper.instance.isPackageInstalled(BeautyQApp.getContext(), appName)) {
                    // Keeps the text after the first 22 characters as the request string.
                    var output: String? = url.substring(22)
                    try {
                        // If decoding throws, output keeps the undecoded text.
                        output = URLDecoder.decode(output, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                    // Called for its side effect only: it stores user_key and callbackparam1 in
                    // the companion fields that onActivityResult reads later; its return value is
                    // dropped.
                    parseResultParams(output!!)

                    val bankpay2Intent = Intent(Intent.ACTION_MAIN)
                    // An explicit component starts that app's main activity directly, with the
                    // decoded request in the requestInfo extra.
                    bankpay2Intent.component =
                        ComponentName("com.kftc.bankpay.android", "com.kftc.bankpay.android.activity.MainActivity")
                    bankpay2Intent.putExtra("requestInfo", output)
                    // Request code 1 returns the result to appContext's onActivityResult, which
                    // does not check the code.
                    ActivityCompat.startActivityForResult(
                        appContext as Activity,
                        bankpay2Intent,
                        1,
                        null
                    )

                } else {
                    showBankpayInstallDialog()
                }
                return true
            } else if (url.contains("vguard") ||
                url.contains("droidxantivirus") ||
                url.contains("lottesmartpay") ||
                url.contains("smshinhancardusim://") ||
                url.contains("shinhan-sr-ansimclick") ||
                url.contains("v3mobile") ||
                url.endsWith(".apk") ||
                url.contains("smartwall://") ||
                url.contains("appfree://") ||
                url.contains("market://") ||
                url.contains("ansimclick://") ||
                url.contains("ansimclickscard") ||
                url.contains("ansim://") ||
                url.contains("mpocket") ||
                url.contains("mvaccine") ||
                url.contains("market.android.com") ||
                url.startsWith("intent://") ||
                url.contains("samsungpay") ||
                url.contains("droidx3web://") ||
                url.contains("kakaopay") ||
                url.contains("callonlinepay") ||
                url.contains("http://m.ahnlab.com/kr/site/download")
            ) {
                // URLs matching any keyword above are parsed as intent: URIs so their package and
                // data can be read; a parse failure returns false and leaves the URL to the
                // WebView.
                val intent: Intent
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (ex: URISyntaxException) {
                    Log.e("Browser", "Bad URI $url:" + ex.message)
                    return false
                }

                Log.i("NICE", "intent getDataString +++===>" + intent.dataString)

                try {
                    val marketIntent: Intent
                    if (url.startsWith("intent")) {
                        if ((appContext as Context).packageManager.resolveActivity(intent, 0) == null) {
                            val packageName = intent.getPackage()
                            if (packageName != null) {
                                marketIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://search?q=pname:$packageName")
                                )
                                AppUtils.startActivityNewTask(appContext as Activity, marketIntent)
                                return true
                            }
                        }

                        // Reached when the intent resolves, or when no package is named; the
                        // intent's data URI is opened, not the parsed intent itself.
                        marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(intent.dataString))
                        AppUtils.startActivityNewTask(appContext as Activity, marketIntent)
                    } else {
                        // Other keyword matches are opened unchanged as a VIEW intent.
                        marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        AppUtils.startActivityNewTask(appContext as Activity, marketIntent)
                    }
                } catch (e: Exception) {
                    // Any failure to launch logs and returns false, so the WebView tries the URL
                    // itself.
                    Log.i("NICE", e.message)
                    return false
                }

                return true
            } else {

                var callUrl = url

                if (callUrl.startsWith(schemePrefix)) {
                    callUrl = callUrl.substring(schemePrefix.length)
                    view.loadUrl(callUrl)
                    return true
                }

                // Plain URLs are loaded explicitly and false is also returned, so the WebView
                // continues with the same URL.
                view.loadUrl(callUrl)
                return false
            }
        }
    }


    /**
     * Reads bankpay_code and bankpay_value without checking requestCode or resultCode. Codes 091,
     * 060, 050, 040 and 030 show a dialog and repost nicePayUrl. Code 000 posts callbackparam2,
     * code and value to resultUrl, encoded as euc-kr. Any other code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val resVal = data?.extras?.getString("bankpay_value")
        val resCode = data?.extras?.getString("bankpay_code")

        Log.i("NICE", "resCode : $resCode")
        Log.i("NICE", "resVal : $resVal")

        // 계좌이체 실패 resCode 참고 메뉴얼
        if ("091" == resCode) {
            // 계좌이체 결제를 취소하셨습니다
            UiHelper.instance.showMessageDialog("인증 오류", "계좌이체 결제를 취소하였습니다.", this)
            mWebView!!.postUrl(nicePayUrl, null)

        } else if ("060" == resCode) {
            // 타임아웃
            UiHelper.instance.showMessageDialog("인증 오류", "타임아웃", this)
            mWebView!!.postUrl(nicePayUrl, null)

        } else if ("050" == resCode) {
            // 전자서명 실패
            UiHelper.instance.showMessageDialog("인증 오류", "전자서명 실패", this)
            mWebView!!.postUrl(nicePayUrl, null)

        } else if ("040" == resCode) {
            // OTP/보안카드 처리 실패
            UiHelper.instance.showMessageDialog("인증 오류", "OTP/보안카드 처리 실패", this)
            mWebView!!.postUrl(nicePayUrl, null)

        } else if ("030" == resCode) {
            // 인증모듈 초기화 오류
            UiHelper.instance.showMessageDialog("인증 오류", "인증모듈 초기화 오류", this)
            mWebView!!.postUrl(nicePayUrl, null)

        } else if ("000" == resCode) {
            // 결제성공
            val postData = "callbackparam2=$callbackParam2&bankpay_code=$resCode&bankpay_value=$resVal"
            // euc-kr로 encoding 하여 전달할것
            mWebView!!.postUrl(resultUrl, EncodingUtils.getBytes(postData, "euc-kr"))
        }
    }


    /**
     * The static fields are set before the client is attached and before any load, so routing and
     * dialogs never see a stale or null activity from this launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)

        appContext = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_greating_webview)
        binding.btnBack.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)

        val uri = intent.data

        mWebView = binding.greatingWebview

        // Defaults to plan_layout when the extra is absent.
        val viewMode = intent.getIntExtra("view_id", R.id.plan_layout) // 화면 구분

        // 화면에 따른 url, 타이틀 설정
        when (viewMode) {
            R.id.plan_layout -> {
                webUrl = careFoodMain.response?.orderUrl!!
                title = "식단 설계"
            }
            R.id.order_layout -> {
                webUrl = careFoodMain.response?.mypageUrl!!
                title = "주문/배송"
            }
            else -> finish()
        }

        binding.tltle.text = title

        mWebView!!.webChromeClient = WebChromeClient()

        // The shared client is attached before any loadUrl or postUrl call, so routing applies
        // from the first request.
        mWebView!!.webViewClient = GreatingWebActivity.PayWebViewClient

        val set = mWebView!!.settings
        set.javaScriptEnabled = true

        // On API 21 and later, mixed HTTP/HTTPS content and third-party cookies are allowed for
        // this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 안드로이드 5.0 이상 ( Lollipop )
            binding.greatingWebview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            val cm = CookieManager.getInstance()
            cm.setAcceptCookie(true)
            cm.setAcceptThirdPartyCookies(binding.greatingWebview, true)
        }

        // A data URI is loaded only when it starts with schemePrefix; without data, the payment
        // start page is posted.
        if (uri != null) {
            val url = uri.toString()

            Log.i("NICE", "NicePay onCreate url :$url")

            if (url.startsWith(schemePrefix)) {
                urlString = url

                urlString = urlString.substring(schemePrefix.length)

                binding.greatingWebview.loadUrl(urlString)
            }

        } else {
            binding.greatingWebview.postUrl(nicePayUrl, null)
        }

        // Remote debugging of web contents is turned on only when the app is built debuggable.
        if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // User Agent 수정
        binding.greatingWebview.settings.userAgentString =
            binding.greatingWebview.settings.userAgentString + " CsmApp"
        // 웹뷰 화면 사이즈 최적화 맞춰 주기
        binding.greatingWebview.settings.loadWithOverviewMode = true
        // Wide Viewport 지원 설정
        binding.greatingWebview.settings.useWideViewPort = true

        // DOM storage is enabled before the final load so the page can use it.
        binding.greatingWebview.settings.domStorageEnabled = true


        // Issued after any earlier load in this method, so the view_id page is the last request
        // made.
        binding.greatingWebview.loadUrl(webUrl)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }


    /**
     * Holds state shared by the static client, the dialogs and the activity; one copy per process,
     * overwritten by each onCreate.
     */
    companion object {

        val ispMarketUrl = "market://details?id=kvp.jjy.MispAndroid320"

        val bankpayMarketUrl = "market://details?id=com.kftc.bankpay.android"

        val nicePayUrl = "https://web.nicepay.co.kr/smart/mainPay.jsp"

        private val schemePrefix = "nicepaysample://"

        /**
         * Empty until parseResultParams runs; onActivityResult posts the success result to it.
         */
        private var resultUrl = ""

        /**
         * Sent back as callbackparam2 in the success post.
         */
        private var callbackParam2 = ""

        private var mWebView: WebView? = null

        /**
         * Exposed as a static method so Java callers can reach the current WebView.
         */
        @JvmStatic fun getWebView(): WebView? = mWebView

        /**
         * Set in onCreate and cast to Activity or Context at each use.
         */
        var appContext: Context? = null


        /**
         * Confirm opens the store page for the card app; decline reposts nicePayUrl so the payment
         * page restarts.
         */
        private fun showIspInstallDialog() {
            val ad = AlertDialog.Builder(appContext as Context)

            ad.setMessage("ISP결제를 하기 위해서는 ISP앱이 필요합니다.\n설치 페이지로  진행하시겠습니까?")
            ad.setTitle("ISP 설치")
            ad.setPositiveButton("확인") { _, _ ->
                AppUtils.startActivityNewTask(appContext as Activity, Intent(Intent.ACTION_VIEW, Uri.parse(ispMarketUrl)))
            }
            ad.setNegativeButton("아니요") { _, _ -> mWebView!!.postUrl(nicePayUrl, null) }
            ad.show()
        }

        /**
         * Same flow as showIspInstallDialog, for the bank-transfer app.
         */
        private fun showBankpayInstallDialog() {
            val ad = AlertDialog.Builder(appContext as Context)

            ad.setMessage("계좌이체 결제를 하기 위해서는 BANKPAY 앱이 필요합니다.\n설치 페이지로  진행하시겠습니까?")
            ad.setTitle("계좌이체 BANKPAY 설치")
            ad.setPositiveButton("확인") { _, _ ->
                AppUtils.startActivityNewTask(appContext as Activity, Intent(Intent.ACTION_VIEW, Uri.parse(bankpayMarketUrl)))
            }
            ad.setNegativeButton("아니요") { _, _ -> mWebView!!.postUrl(nicePayUrl, null) }
            ad.show()
        }

        /**
         * Splits the string on & and then =. A pair without = throws inside the try and is
         * skipped, and a repeated key keeps its last value. For example,
         * a=1&user_key=K&callbackparam1=R sets callbackParam2 to K and resultUrl to R. If either
         * key is missing, !! throws.
         */
        fun parseResultParams(str: String): String {
            // Bankpay 결과값 파싱
            val pairs = str.split("&").toTypedArray()
            val params = HashMap<String, String>()

            for (keyValue in pairs) {
                try { // not crash when parse exception
                val temp = keyValue.split("=").toTypedArray()

                    params[temp[0]] = temp[1]
                } catch (e: Exception) {
                }
            }

            callbackParam2 = params["user_key"]!!
            resultUrl = params["callbackparam1"]!!

            return str
        }
    }


    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)

    }

    /**
     * Returns true without inflating items, so the menu shows no entries.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    /**
     * Both buttons finish the activity; the work is wrapped in agent event timing under a fixed
     * class path.
     */
    override fun onClick(v: View) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingWebActivity", "onClick")
        when (v.id) {
            R.id.btn_back ->
                finish()
            R.id.btn_close ->
                finish()
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingWebActivity", "onClick")
    }

    /**
     * Like onResume, the super call is bracketed by render timing for this lifecycle stage.
     */
    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)

    }

}
