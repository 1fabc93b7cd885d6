/*
 * Builds analytics events and user data and hands them to the shared tracker singleton. init must
 * run first: it registers three providers with the app name and sets the debug flag, and every
 * send method then reaches the tracker through getInstance. Page views and click events are filled
 * through builder objects, and page views also carry the hashed user number saved by
 * AppPrefs.setUserNumber. Each send method also passes a message to DebugLog, whose hooks are
 * empty.
 */
package app.util;

import android.content.Context;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.builder.GeneralEventBuilder;
import com.elvelia.and.base.tracker.builder.PageViewBuilder;
import com.elvelia.and.base.tracker.provider.AppsFlyerTrackerProvider;
import com.elvelia.and.base.tracker.provider.CollectUserAdidProvider;
import com.elvelia.and.base.tracker.provider.GATrackerProvider;
import com.elvelia.and.base.tracker.util.APTrackerUtils;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;

import io.ralvotro.mpm.R;

import java.util.Map;

/**
 * Facade for AmoreTracker page-view, login and click-event tracking.
 */
public class TrackerHelper
{

    public static void init(Context context, boolean debuggable) {
        AmoreTracker.init(
                context,
                context.getString(R.string.app_name),
                context.getString(R.string.app_name),
                new GATrackerProvider(com.galvetia.parecis.amore.obvora.R.xml.global_tracker, true),
                new AppsFlyerTrackerProvider(false),
                new CollectUserAdidProvider()
        );
        // The debug flag is set on the instance that init has just created.
        AmoreTracker.getInstance().setDebugEnable(debuggable);
    }

    /**
     * @param title     페이지 타이틀
     * @param pageType  페이지 타입
     */
    public static void sendPageView(String title, String pageType) {
        DebugLog.log("xxxxxxxxxxx pageView " + title + "  " + pageType);
        PageViewBuilder builder = new PageViewBuilder();
        builder.setTitle(title);
        // The breadcrumb trail is set to the title alone.
        builder.setBreadCrumbTrail(title);
        builder.setPageType(pageType);

        // The custom dimension holds the value from getUserSha512Number, which is an empty string
        // before any number was saved.
        builder.addDimension("customdimansions_value2", AppPrefs.getUserSha512Number());
        AmoreTracker.getInstance().sendTrackingData(builder.build());
    }

    public static void sendLogin(LoginData loginData) {
        try {
            DebugLog.log("xxxxxxxxxxx amoreTrackerLogin mbrNo " + loginData.getMbrNo());
            DebugLog.log("xxxxxxxxxxx amoreTrackerLogin loginId " + loginData.getLoginId());

            // The member number is turned into a string by concatenation before
            // APTrackerUtils.encrypt.
            String shaMbrNo = APTrackerUtils.encrypt("" + loginData.getMbrNo());
            String shaLoginId = APTrackerUtils.encrypt(loginData.getLoginId());

            DebugLog.log("xxxxxxxxxxx amoreTrackerLogin shaMbrNo " + shaMbrNo);
            DebugLog.log("xxxxxxxxxxx amoreTrackerLogin shaLoginId " + shaLoginId);

            GACommonUserData userData = new GACommonUserData();
            userData.userProfileNumber = shaLoginId;
            userData.userProfileId = shaMbrNo;
            userData.beautyPointUser = "Y";
            userData.loginStatus = "Y";

            // loginType is AUTO only when getAutoLoginYn is exactly "Y"; null or any other value
            // gives NORMAL.
            String loginType = "Y".equals(loginData.getAutoLoginYn())
                    ? "AUTO"
                    : "NORMAL";
            userData.loginType = loginType;

            // The year of birth is the first four characters of getBrth, so "19900115" gives
            // "1990"; a null or shorter string throws, and setUserData is then skipped for that
            // login.
            userData.setYearOfBirth(loginData.getBrth().substring(0, 4));
            userData.setGender(loginData.getSxSeCd());

            // 회원 등급 기본값 설정
            userData.userLevel = "WELCOME";

            AmoreTracker.setUserData(userData);
        } catch (Exception e) {
            // Any exception from the hashing or the field parsing is printed and dropped, so
            // sendLogin never throws.
            e.printStackTrace();
        }
    }

    public static void resetUserData() {
        AmoreTracker.resetUserData();
    }

    public static void sendClickEvent(String title, String pageType, String category, String action, String label) {
        // Null maps mean the event carries no extra dimensions or metrics.
        sendClickEventWithMetrics(title, pageType, category, action, label, null, null);
    }

    public static void sendClickEventWithMetrics(
            String title,
            String pageType,
            String category,
            String action,
            String label,
            Map<String, String> dimensions,
            Map<String, Integer> metrics) {

        DebugLog.log("xxxxxxxxxxxxxx   amoreTrackerClick  title " + title
                + "  type  " + pageType + "  category  " + category
                + "  action  " + action + "  label " + label);

        GeneralEventBuilder builder = new GeneralEventBuilder();
        builder.setTitle(title);
        builder.setBreadCrumbTrail(title);
        builder.setPageType(pageType);
        builder.setCategory(category);
        builder.setAction(action);
        builder.setLabel(label);


        // Each map entry becomes one dimension or metric on the event, added in the map's key
        // order.
        if (dimensions != null) {
            for (String key : dimensions.keySet()) {
                builder.addDimension(key, dimensions.get(key));
            }
        }
        if (metrics != null) {
            for (String key : metrics.keySet()) {
                builder.addMetric(key, metrics.get(key));
            }
        }

        AmoreTracker.getInstance().sendTrackingData(builder.build());
    }

    public static void sendBannerClick(String title, String category, String action, String label) {
        DebugLog.log("xxxxxxxxxxxxxx   amoreTrackerBannerClick  title " + title
                + "  category  " + category + "  label " + label + "  action " + action);
        GeneralEventBuilder builder = new GeneralEventBuilder();
        // Banner clicks use the fixed page type "E" through chained setters, and set no breadcrumb
        // trail and no extra dimensions.
        builder.setTitle(title)
                .setPageType("E")
                .setCategory(category)
                .setAction(action)
                .setLabel(label);
        AmoreTracker.getInstance().sendTrackingData(builder.build());
    }
}
