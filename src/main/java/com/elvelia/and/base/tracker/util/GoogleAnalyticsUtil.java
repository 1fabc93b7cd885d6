/*
 * Keeps one process-wide Google Analytics tracker and mirrors tagging values into shared
 * preferences through PrefsUtil. init must run first: it stores the context and tracker resource
 * id, obtains the GoogleAnalytics instance, and records country, language and device category. It
 * then creates the tracker through getTracker and saves its client id. setUserData and
 * resetUserData copy or blank the user fields in the tagging preference file, checkCampaignUrl
 * keeps the latest URL with campaign parameters in a static field, and setupWebView prepares a
 * WebView for web tagging.
 */
package com.elvelia.and.base.tracker.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.elvelia.and.base.tracker.AmoreTracker;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

/**
 * A helper to manage and init GoogleAnalytics
 */
public class GoogleAnalyticsUtil {

    // GoogleInstance
    public static GoogleAnalytics mGoogleAnalytics;
    // GoogleTracker
    public static Tracker mGoogleAnalyticsTracker = null;
    // context
    public static Context mContext = null;
    // google global tracker id
    public static int globalTrackerId = 0;
    // campaign url
    public static String campaignUrl = null;

    /**
     * get Campaign Url
     */
    public static synchronized String getCampaignUrl() {
        // Returns null until a campaign URL has been set or detected.
        return campaignUrl;
    }

    public static synchronized void setCampaignUrl(String strCampaignUrl) {
        GoogleAnalyticsUtil.campaignUrl = strCampaignUrl;
    }

    /**
     * initialization
     * @param application : context with initializing GA
     * @param tid : tracker id
     */
    public static void init(Context application, int tid) {
        // set context
        mContext = application;
        // tracker id
        globalTrackerId = tid;

        // initialize Google Analytics Instance
        initGoolgeAnalyticsInstance();

        // initialize country and language setting
        initCountryLanguage();

        // init Google Analytics' ClientID
        if (!TextUtils.isEmpty(getTracker().get("&cid"))) {
            // The client id is read from the cached tracker and stored only when non-empty, so an
            // empty value never overwrites an id saved earlier.
            PrefsUtil.setTaggingGACID(mContext, getTracker().get("&cid"));
        }
    }

    /**
     * initCountryLanguage
     */
    public static void initCountryLanguage() {
        // get country and language
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String isoCountryCode;
        // Country comes from the network first, then the SIM, then the default locale, and finally
        // the fixed "KOR"; the language always comes from the default locale.
        if (!TextUtils.isEmpty(tm.getNetworkCountryIso())) {
            Locale locale = new Locale(Locale.getDefault().getLanguage(), tm.getNetworkCountryIso());
            // Turns the two-letter code into three letters; for example, network "us" with default
            // language "en" gives "USA".
            isoCountryCode = locale.getISO3Country();
        } else if (!TextUtils.isEmpty(tm.getSimCountryIso())) {
            Locale locale = new Locale(Locale.getDefault().getLanguage(), tm.getSimCountryIso());
            isoCountryCode = locale.getISO3Country();
        } else {
            if (!TextUtils.isEmpty(Locale.getDefault().getCountry())) {
                isoCountryCode = Locale.getDefault().getISO3Country();
            } else {
                // Reached only when telephony and the default locale both give no country.
                isoCountryCode = "KOR";
            }
        }
        // UpperCase
        isoCountryCode = isoCountryCode.toUpperCase();

        // Tagging : 국가 정보
        PrefsUtil.setTaggingPageCountry(mContext, isoCountryCode);
        // Tagging : 언어 정보
        PrefsUtil.setTaggingPageLanguage(mContext, Locale.getDefault().getLanguage().toUpperCase());
        // Tagging : device category
        PrefsUtil.setTaggingDeviceCategory(mContext, "APP");
    }

    /**
     * initGoolgeAnalyticsInstance
     */
    public static void initGoolgeAnalyticsInstance(){
        // init
        mGoogleAnalytics = GoogleAnalytics.getInstance(mContext);
    }

    /**
     * get Google Analytics Tracker
     *
     * @return Tracker
     */
    public synchronized static Tracker getTracker() {
        // Rebuilds the instance from mContext if it was never created.
        if (mGoogleAnalytics == null) {
            initGoolgeAnalyticsInstance();
        }

        if (mGoogleAnalyticsTracker == null) {
            // The tracker is built once from globalTrackerId. A later init with another id keeps
            // the cached tracker, and a call made before init uses id 0.
            mGoogleAnalyticsTracker = mGoogleAnalytics.newTracker(globalTrackerId);
            mGoogleAnalyticsTracker.enableExceptionReporting(true);
            mGoogleAnalyticsTracker.enableAdvertisingIdCollection(true);
            // Activities are not tracked automatically, so screens are reported only when code
            // sends hits itself.
            mGoogleAnalyticsTracker.enableAutoActivityTracking(false);

            // session expire 30분
            mGoogleAnalyticsTracker.setSessionTimeout(60*30L);
        }

        return mGoogleAnalyticsTracker;
    }

    /**
     * set User Data
     *
     * @param commonUserData user data object
     */
    public static void setUserData(GACommonUserData commonUserData) {

        // A null object leaves all stored values unchanged.
        if (commonUserData == null) {
            return;
        }

        // Values go straight into preferences, nulls included, and an exception partway through
        // stops the remaining writes. Before init, mContext is null and each PrefsUtil setter
        // returns without writing.
        try {
            PrefsUtil.setTaggingUserAge(mContext, commonUserData.age);
            PrefsUtil.setTaggingBeautypointUser(mContext, commonUserData.beautyPointUser);
            PrefsUtil.setTaggingCustomerLevel(mContext, commonUserData.userLevel);
            PrefsUtil.setTaggingUserGender(mContext, commonUserData.gender);
            PrefsUtil.setTaggingLoginStatus(mContext, commonUserData.loginStatus);
            PrefsUtil.setTaggingLoginType(mContext, commonUserData.loginType);
            PrefsUtil.setTaggingUserProfileId(mContext, commonUserData.userProfileId);
            PrefsUtil.setTaggingUserProfileNumber(mContext, commonUserData.userProfileNumber);
            PrefsUtil.setTaggingUserYearOfBirth(mContext, commonUserData.yearOfBirth);
            PrefsUtil.setTaggingIsEmployee(mContext, commonUserData.isEmployee);
        } catch (Exception ignored) {
        }
    }

    /**
     * refresh Tagging of User Data
     */
    public static void resetUserData() {
        // Fields are overwritten with empty strings rather than removed, so getTaggingIsEmployee
        // afterwards returns "" instead of its "N" default.
        PrefsUtil.setTaggingUserAge(mContext, "");
        PrefsUtil.setTaggingBeautypointUser(mContext, "");
        PrefsUtil.setTaggingCustomerLevel(mContext, "");
        PrefsUtil.setTaggingUserGender(mContext, "");
        PrefsUtil.setTaggingLoginStatus(mContext, "");
        PrefsUtil.setTaggingLoginType(mContext, "");
        PrefsUtil.setTaggingUserProfileId(mContext, "");
        PrefsUtil.setTaggingUserProfileNumber(mContext, "");
        PrefsUtil.setTaggingUserYearOfBirth(mContext, "");
        PrefsUtil.setTaggingIsEmployee(mContext, "");
    }

    /**
     * check Campaign Param
     *
     * @param url : webView's Url
     */
    public static void checkCampaignUrl(String url) {
        try {
            // A URL counts as a campaign URL if it contains any of utm_source, utm_medium or
            // utm_campaign, such as "...?utm_medium=email"; any other URL leaves the stored value
            // as it was.
            if (!TextUtils.isEmpty(url) && (url.contains("utm_source") || url.contains("utm_medium") || url.contains("utm_campaign"))) {
                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "    campaign Url : " + url);
                }
                // Each match replaces the previous one, so only the latest campaign URL is kept.
                GoogleAnalyticsUtil.campaignUrl = url;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * webView setup for web tagging analytics
     *
     * @param webView
     */
    public static void setupWebView(WebView webView) {

        // webview userAgent
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends the marker to whatever agent string the WebView already has; a second call on
        // the same WebView appends it again.
        userAgent = userAgent + "/" + "APTRACK_ANDROID";
        webView.getSettings().setUserAgentString(userAgent);

        // setup javascriptInterface
        webView.addJavascriptInterface(new GoogleAnalyticsWebAppInterface(), "APTrackInterface");
    }
}
