/*
 * Shows a content item whose body is an external web page. The hosting ContentDetailActivity
 * supplies a detail DTO, and the fragment loads the first content entry's URL into a WebView and
 * shows that URL's scheme and host as link text. Pages may open popup windows; each popup becomes
 * a new WebView stacked in parentLayout and is tracked in webViews and popupCount, which goBack
 * unwinds before normal history. Views are bound in onCreateView, and onActivityCreated then
 * configures the WebView and fills the screen, so that order must hold.
 */
package app.contents.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsCtsListDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsDetailDto;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import app.dialog.DialogHelper;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.ViewUrlMapper;
import app.webview.SslWebViewClient;

import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks only for the back and share buttons registered in onCreateView; the banner image
 * gets its own listener.
 */
public class ContentDetailUrlFragment extends Fragment implements View.OnClickListener {

    public TextView titleView;
    public TextView linkView;
    public WebView webView;
    public View bannerLayout;
    public ImageView bannerImage;

    /**
     * Set in showContentDetail. Until then it is null, and string concatenation would put the text
     * null into the share link.
     */
    public String contentSn;
    public View bottomButtonLayout;

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/contents/ContentDetailUrlFragment", "onClick");

        // Back closes the whole hosting activity; stepping back inside the WebView is left to
        // goBack.
        if (v.getId() == R.id.btn_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.share_btn) {
            String title = titleView.getText().toString();
            // The link is the mapped view URL for the fixed screen code, with the content serial
            // appended as a cntsSn parameter joined by &.
            String link = ViewUrlMapper.buildViewUrl("FCTT003") + "&cntsSn=" + this.contentSn;
            AppUtils.shareLandingForResult(getActivity(), title, link, 5000, "com.galvetia.parecis.amore.beautivuration.BROADCAST_CONTENT_SHARE");
        }

        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/contents/ContentDetailUrlFragment", "onClick");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ContentDetailUrlFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");

        View view = inflater.inflate(R.layout.activity_content_detail_url, container, false);
        titleView = view.findViewById(R.id.cntsNm);
        linkView = view.findViewById(R.id.cntslink);

        view.findViewById(R.id.btn_back).setOnClickListener(this);
        view.findViewById(R.id.share_btn).setOnClickListener(this);
        // parentLayout must be bound here because setupWebView passes it to the chrome client as
        // the popup container.
        parentLayout = view.findViewById(R.id.parentLayout);
        webView = view.findViewById(R.id.webview);

        bannerLayout = view.findViewById(R.id.banner_layout);
        bannerImage = (ImageView)view.findViewById(R.id.banner);
        bottomButtonLayout = view.findViewById(R.id.btn_bg);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ContentDetailUrlFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }

    /**
     * Popup WebViews in creation order. The last element is the newest popup, which goBack removes
     * first.
     */
    public List<WebView> webViews = new ArrayList();
    /**
     * Incremented in onCreateWindow and decremented in goBack. It stays in step with webViews only
     * while both are changed together.
     */
    public int popupCount = 0;
    public ViewGroup parentLayout;

    /**
     * Unwinds one step. If a popup is open, the newest one is closed; otherwise the main WebView
     * goes back if it can; otherwise nothing happens. For example, with two popups open, the first
     * two calls close them and the third goes back in the main page's history.
     */
    public void goBack() {
        DebugLog.log("xxxxx canGoBack " + webView.canGoBack());
        if (this.popupCount > 0) {
            // The popup is removed from the layout and from webViews, so the last list entry is
            // always the newest popup still open.
            parentLayout.removeView(webViews.remove(webViews.size() - 1));
            popupCount--;
        } else if (this.webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Must run after onCreateView has bound webView and parentLayout. Multiple windows and
     * automatic window opening are enabled so that page popups reach onCreateWindow, and the cache
     * is disabled so every load goes to the network.
     */
    public final void setupWebView() {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new ContentWebViewClient(getFragmentManager()));

        webView.setWebChromeClient(new ContentWebChromeClient(parentLayout, getActivity()));
    }

    /**
     * Turns page popups into stacked WebViews and page alerts into app dialogs. As an inner class,
     * it updates the fragment's popupCount and webViews directly.
     */
    class ContentWebChromeClient extends WebChromeClient {

        public ViewGroup popupContainer;
        public Context context;
        public ContentWebChromeClient(ViewGroup container, Context context) {
            this.popupContainer = container;
            this.context = context;
        }

        ContentDetailUrlFragment fragment() {
            return ContentDetailUrlFragment.this;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            DebugLog.log("xxxxx " + consoleMessage.lineNumber() + "  " + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            DebugLog.log("xxxxxxx" + view.getUrl() + "  " + isDialog);
            popupCount++;
            DebugLog.log("xxxxxxx  popupCnt  " + popupCount);
            WebView newWebView = new WebView(context);
            newWebView.getSettings().setJavaScriptEnabled(true);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            newWebView.setLayoutParams(params);

            // The popup is added to the layout and to webViews together so that goBack can later
            // remove it from both.
            popupContainer.addView(newWebView);
            webViews.add(newWebView);
            // The new view must be placed in the WebViewTransport and the message sent; otherwise
            // the window the page asked for is never connected.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();

            // Popups get the same URL filter as the main view, but their chrome client is a
            // PopupWebChromeClient built with this client and the new view.
            newWebView.setWebViewClient(new ContentWebViewClient(getFragmentManager()));

            newWebView.setWebChromeClient(new PopupWebChromeClient(this, newWebView));

            // Returning true tells the WebView that the window was created.
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            DebugLog.log("xxxxx 2222 " + result.toString() + "  " + message);

            // The loading animation dialog is dismissed, then the alert text is shown with a
            // listener that settles the JsResult; returning true means the page waits for that
            // listener.
            DialogHelper.dismissAnimationDialog(getFragmentManager());
            DialogHelper.showAlertDialogWithListener(getFragmentManager(), message, new AlertResultListener(this, result));

            return true;
        }
    }


    /**
     * SSL handling comes from SslWebViewClient; this subclass adds only a check on the URL scheme.
     */
    private class ContentWebViewClient extends SslWebViewClient {

        public ContentWebViewClient(FragmentManager fm) {
            super(fm);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);

            // The scheme is tested by containment within the literals http and https. A URL that
            // fails both tests is reported as handled, so it never loads. Any other URL returns
            // false and loads in the same WebView.
            if ( !"http".contains(uri.getScheme()) && !"https".contains(uri.getScheme())) { // 표준 URL 아님
                return true; // handled
            }
            return false;
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ContentDetailUrlFragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        setupWebView();

        // The DTO comes from the hosting activity, so this fragment works only inside
        // ContentDetailActivity. A null DTO leaves the views empty.
        ResponseContentsDetailDto dto = ((ContentDetailActivity)getActivity()).getContentsDetail();
        if (dto != null)
            showContentDetail(dto);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ContentDetailUrlFragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
    }

    /**
     * Fills the screen from one detail DTO. An exception in the link or banner steps, such as one
     * from an empty content list, is caught and printed and skips the rest of that block. The
     * title, the serial and the button-bar visibility are still set.
     */
    public void showContentDetail(ResponseContentsDetailDto dto) {
        titleView.setText(dto.getCntsNm());
        this.contentSn = dto.getCntsSn();

        List<ResponseContentsCtsListDto> contentsCtsList = dto.getContentsCtsList();

        String link = null;
        try {
            // Only the first content entry is used, and its text is treated as the page URL.
            link = contentsCtsList.get(0).getCntsCts();

            Uri uri = Uri.parse(link);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String host2 = scheme + "://" + host;
            this.linkView.setText(host2);

            webView.loadUrl(link);

            PrdBannerDTO bannerInfo = dto.getBannerInfo();
            // The banner layout is made visible only when banner info exists and has a non-empty
            // image URL.
            if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.bnrImgUrl)) {
                bannerLayout.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(bannerInfo.bnrImgUrl).into(bannerImage);
                bannerImage.setOnClickListener(new UrlBannerClickListener(this, bannerInfo));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The bottom bar is hidden only when both flags are exactly N. A null or any other value
        // keeps it visible.
        if ("N".equals(dto.cmntWritPsblYn) && "N".equals(dto.ctntCnslRqPsblYn)) {
            bottomButtonLayout.setVisibility(View.GONE);
        } else {
            bottomButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ContentDetailUrlFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ContentDetailUrlFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ContentDetailUrlFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ContentDetailUrlFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ContentDetailUrlFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ContentDetailUrlFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }
}
