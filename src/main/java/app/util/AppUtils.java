/*
 * Static helpers for Android screens: unit conversion, number, phone and date-string formatting,
 * input validation, keyboard and toast handling, share and SMS intents, and navigation to app
 * screens. Most navigation helpers build an Intent and start it from the given Context; the share
 * and SMS helpers cast that Context to Activity so the result returns to it through
 * startActivityForResult. openBanner passes banners to openBannerTarget, shareLanding passes to
 * shareLandingForResult, and isKeyboardShown relies on dpToPx. None of the helpers keeps state
 * between calls.
 */
package app.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.ButtonObject;
import com.kakao.message.template.ContentObject;
import com.kakao.message.template.FeedTemplate;
import com.kakao.message.template.LinkObject;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.PlanExhibitionActivity;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventProgressActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;
import com.galvetia.parecis.amore.obvora.webview.BannerWebview;
import com.galvetia.parecis.amore.obvora.webview.MicroBannerWebview;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Uses the system display density instead of a Context, and the cast truncates: 200 dp at
     * density 2.75 gives 550 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The shared text is the title, a blank line and a landing URL that ends with viewID. The
     * context must be an Activity, because the chooser result goes back through
     * startActivityForResult with resultCode as the request code.
     */
    public static void shareLandingForResult(Context context, String title, String viewID, int resultCode, String sendPackageName) {
        String text = title + "\n\nhttps://mw.share-app.example/mw/landing?next=" + viewID;
        DebugLog.log("xxxxxxxxx  " + text);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.setType("text/plain");
        Intent chooser;
        // With no package name, a plain chooser opens. Otherwise a broadcast PendingIntent, whose
        // action is sendPackageName, is attached as the chooser's IntentSender so the system can
        // report which target the user picked.
        if (TextUtils.isEmpty(sendPackageName)){
            chooser = Intent.createChooser(share, "");
        } else{
            chooser = Intent.createChooser(share, "", PendingIntent.getBroadcast(context, 0, new Intent(sendPackageName), PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
        }
        ((Activity)context).startActivityForResult(chooser, resultCode);
    }

    /**
     * 천단위 콤마 숫자 포맷
     */
    public static String formatNumber(int value) {
        // DecimalFormat groups by the digits after the last separator, so this groups in threes:
        // 1234567 becomes "1,234,567".
        DecimalFormat format = new DecimalFormat("###,###," + "###");
        return format.format(value);
    }

    /**
     * 동영상 URL에서 썸네일 URL 추출
     */
    public static String youtubeThumbnailUrl(String youtubeUrl) {
        if (youtubeUrl == null || youtubeUrl.equals("")) {
            return "";
        }
        // Expects a URL that youtubeVideoId can reduce to a bare ID, and fills it into the fixed
        // thumbnail path.
        String id = youtubeVideoId(youtubeUrl);
        return "https://img.youtube.com/vi/" + id + "/sddefault.jpg";
    }

    /**
     * 동영상 URL에서 ID 추출
     */
    public static String youtubeVideoId(String youtubeUrl) {
        if (youtubeUrl == null || youtubeUrl.equals("")) {
            return "";
        }
        Uri uri = Uri.parse(youtubeUrl);
        String result = "";
        // A "v" query parameter wins, as in watch?v=abc → "abc". Without one, the path with every
        // slash removed is used, so a path "/abc" gives "abc".
        if (TextUtils.isEmpty(uri.getQueryParameter("v"))) {
            result = uri.getPath().replace("/", "");
        }else {
            result = uri.getQueryParameter("v");
        }
        return result;
    }

    /**
     * 날짜시간 포맷 ( yyyy년 MM월 dd일 HH:mm)
     */
    public static String formatFullDateTime(String value) {
        // Expects at least 12 characters laid out as yyyyMMddHHmm. Characters 0–3, 4–5, 6–7, 8–9
        // and 10–11 are cut out as year, month, day, hour and minute. Shorter input throws
        // StringIndexOutOfBoundsException.
        return value.substring(0,4) + "년 " + value.substring(4,6) + "월 " + value.substring(6,8) + "일 " + value.substring(8,10)  + ":" + value.substring(10,12);
    }

    /**
     * 날짜시간 포맷 ( MM월 dd일 HH:mm)
     */
    public static String formatShortDateTime(String value) {
        // Same layout as formatFullDateTime, but the first four characters are skipped, so the
        // year is dropped.
        return value.substring(4,6) + "월 " + value.substring(6,8) + "일 " + value.substring(8,10) + ":" + value.substring(10,12);
    }

    /**
     * 두 자리 단위 콤마 숫자 포맷
     */
    public static String formatCount(int count) {
        // The last group in the pattern has two digits, so it groups in pairs: 1234567 becomes
        // "1,23,45,67".
        DecimalFormat format = new DecimalFormat("###,###," + "##");
        return format.format(count);
    }

    public static String formatNumberString(String value) {
        int number = 0;
        // Empty input, non-numeric text, or a value outside the int range all leave number at 0,
        // so the result is "0".
        if (!TextUtils.isEmpty(value)) {
            try {
                number = Integer.parseInt(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return formatNumber(number);
    }

    /**
     * Accepts an 8 to 16 character password that fits any one of four patterns. Each pattern needs
     * at least two character kinds, taken from letters, digits and the listed symbols, and allows
     * only those characters. All four patterns are always checked; a later match only sets result
     * to true again and writes a log line.
     */
    public static boolean isValidPassword(String password) {
        // 특수 영문 숫자
        String pwdRegularExpression = "^(?=.*[A-Za-z])(?=.*[0-9])(?=.*[!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~\\\\])[A-Za-z[0-9]!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~\\\\]{8,16}$";
        // 영문 숫자
        String pwdRegularExpression2 = "^(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z[0-9]]{8,16}$";
        // 특수 영문
        String pwdRegularExpression3 = "^(?=.*[A-Za-z])(?=.*[!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~\\\\])[A-Za-z!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~\\\\]{8,16}$";
        // 특수 숫자
        String pwdRegularExpression4 = "^(?=.*[0-9])(?=.*[!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~\\\\])[[0-9]!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~\\\\]{8,16}$";


        boolean result = false;

        Pattern pattern = Pattern.compile(pwdRegularExpression);
        Matcher matcher = pattern.matcher(password);
        if (matcher.find()) {
            result = true;
            DebugLog.log("pwdRegularExpressionChk  특수 영문 숫자 " + "  pattern1");
        }

        Pattern pattern2 = Pattern.compile(pwdRegularExpression2);
        Matcher matcher2 = pattern2.matcher(password);
        if (matcher2.find()) {
            result = true;
            DebugLog.log("pwdRegularExpressionChk  영문 숫자 " + "  pattern2");
        }

        Pattern pattern3 = Pattern.compile(pwdRegularExpression3);
        Matcher matcher3 = pattern3.matcher(password);
        if (matcher3.find()) {
            result = true;
            DebugLog.log("pwdRegularExpressionChk  특수 숫자 " + "  pattern3");
        }

        Pattern pattern4 = Pattern.compile(pwdRegularExpression4);
        Matcher matcher4 = pattern4.matcher(password);
        if (matcher4.find()) {
            result = true;
            DebugLog.log("pwdRegularExpressionChk  특수 영문 " + "  pattern4");
        }

        return result;
    }

    /**
     * 이메일 형식 유효성 체크
     */
    public static boolean isValidEmail(CharSequence target) {
        // Empty or null input is rejected before the platform email pattern is tried; matches()
        // requires the whole sequence to fit.
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    /**
     * Focus is requested first so the soft keyboard attaches to this field. toggleSoftInput
     * switches the keyboard state, so a keyboard that is already open may close.
     */
    public static void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void openMyPage(Context context, String viewID) {
        // The custom-scheme URI carries viewID to MainActivity. SINGLE_TOP together with CLEAR_TOP
        // pops the screens above an existing MainActivity and hands it the new Intent, rather than
        // stacking a second instance.
        String myViewUrl = "counselor://my?viewID=" + viewID;
        Intent viewIntent = new Intent(context, MainActivity.class);
        viewIntent.setData(Uri.parse(myViewUrl));
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(viewIntent);
    }

    public static void openUri(Context context, String uri) {
        Intent viewIntent = new Intent(context, MainActivity.class);
        // If parsing throws, the trace is printed and MainActivity still starts, with no data set.
        try {
            viewIntent.setData(Uri.parse(uri));
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(viewIntent);
    }

    public static void hideKeyboard(Activity activity) {
        // The decor view's window token is used so the keyboard closes no matter which view has
        // focus. A null activity or window makes the call do nothing.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void setStrikeThrough(TextView textView) {
        // ORs the flag into the existing paint flags, so other flags such as underline are kept.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static String carrierCode(String carrier) {
        // Unknown carrier names fall through to the default "01", the same code as "SKT". A null
        // carrier throws NullPointerException from the string switch.
        String result = "01";

        switch (carrier) {
            case "SKT":
                result = "01";
                break;
            case "SKM":
                result = "04";
                break;
            case "KTF":
                result = "02";
                break;
            case "KTM":
                result = "05";
                break;
            case "LGT":
                result = "03";
                break;
            case "LGM":
                result = "06";
                break;
        }


        return result;
    }

    public static int codeToIndex(String code) {
        // Maps a code to a list position; "0513" sits at index 0 and "0502" to "0511" fill 1 to
        // 10. Any unlisted code also returns 0, so it cannot be told apart from "0513".
        switch (code) {
            case "0502":
                return 1;
            case "0503":
                return 2;
            case "0504":
                return 3;
            case "0505":
                return 4;
            case "0506":
                return 5;
            case "0507":
                return 6;
            case "0508":
                return 7;
            case "0509":
                return 8;
            case "0510":
                return 9;
            case "0511":
                return 10;
            case "0513":
                return 0;
        }

        return 0;
    }

    public static String indexToCode(int index) {
        // The inverse of codeToIndex: indices 0 to 10 map back to their codes, and any other index
        // gives "0513".
        switch (index) {
            case 0:
                return "0513";
            case 1:
                return "0502";
            case 2:
                return "0503";
            case 3:
                return "0504";
            case 4:
                return "0505";
            case 5:
                return "0506";
            case 6:
                return "0507";
            case 7:
                return "0508";
            case 8:
                return "0509";
            case 9:
                return "0510";
            case 10:
                return "0511";
        }

        return "0513";
    }

    /**
     * 알파벳,숫자,한글 확인
     */
    public static boolean isAlphanumericKorean(String value) {
        // The range 가-힣 covers the precomposed Hangul syllables. Because of the star, an empty
        // string returns true.
        return Pattern.matches("^[0-9a-zA-Z가-힣]*$", value);
    }

    public static void shareLanding(Context context, String content, String viewId) {
        // Request code 0 and no package name, so the plain chooser is used and no picked-target
        // report is set up.
        shareLandingForResult(context, content, viewId, 0, null);
    }

    public static void sendSms(Context context, String message, String phoneNumber, int requestCode) {
        DebugLog.log("xxxxxxxxx  phoneNumber " + phoneNumber + "  message  " + message);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_VIEW);
        // The smsto: URI fills the recipient and the sms_body extra fills the message text. The
        // context must be an Activity so requestCode comes back through onActivityResult.
        share.setData(Uri.parse("smsto:" + phoneNumber));
        share.putExtra("sms_body" , message);
        ((Activity)context).startActivityForResult(share, requestCode);
    }

    public static String formatPhoneNumber(String value) {
        if (value == null || value == "") return "";
        // Only the first run of at least 8 digits is rewritten, as three digits, four digits and
        // the rest: "12345678901" becomes "123-4567-8901". Input with fewer than 8 consecutive
        // digits is returned unchanged.
        return value.replaceFirst("(\\d{3})(\\d{4})(\\d+)", "$1-$2-$3");
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();

        boolean installed;
        // getApplicationInfo throws NameNotFoundException for a package the PackageManager cannot
        // resolve, and that exception is the only path to false.
        try {
            pm.getApplicationInfo(pkgName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static void shareCloverForResult(Context context, String title, String seq, int resultCode, String sendPackageName) {
        // Works like shareLandingForResult, except the URL ends with seq as a path segment instead
        // of a next parameter.
        String text = title + "\n\nhttps://mw.share-app.example/mw/clover/" + seq;
        DebugLog.log("xxxxxxxxx  " + text);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.setType("text/plain");
        Intent chooser;


        if (TextUtils.isEmpty(sendPackageName)){
            chooser = Intent.createChooser(share, "");
        } else{
            chooser = Intent.createChooser(share, "", PendingIntent.getBroadcast(context, 0, new Intent(sendPackageName), PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
        }
        ((Activity)context).startActivityForResult(chooser, resultCode);
    }

    public static boolean isKeyboardShown(View rootView) {
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 200;
        // The root view's height minus this view's height is taken as the space the keyboard
        // covers. More than 200 dp counts as shown; at density 3 that is 600 px.
        int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
        int softKeyboardHeight = AppUtils.dpToPx(SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD);
        if (heightDiff > softKeyboardHeight) {
            return  true;
        } else{
            return false;
        }
    }

    public static void startActivityNewTask(Context context, Intent intent) {
        // REORDER_TO_FRONT brings an existing instance of the target activity to the front of its
        // task instead of creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public static void openBanner(Context context, PrdBannerDTO banner) {
        if (banner == null) return;
        openBannerTarget(context, banner, false);
    }

    /**
     * Dispatches on mvmScrnTyCd. "01"/"11" open content detail and "02" opens market detail, both
     * with mvmScrnTySn. "03" and "04" open the two web views with osdScrnUrl. "05" opens the plan
     * screen with bnrSn, "06" opens event progress with mvmScrnTySn, and "08" opens
     * GreatingRouter. Any other code, including null, does nothing.
     */
    public static void openBannerTarget(Context context, PrdBannerDTO banner, boolean isFinish) {
        if (banner == null) return;
        DebugLog.logWithType(banner, PrdBannerDTO.class);
        if ("01".equals(banner.mvmScrnTyCd) || "11".equals(banner.mvmScrnTyCd) ) {
            Intent intent = new Intent(context, ContentDetailActivity.class);
            intent.putExtra(ContentDetailActivity.contentSnKey, banner.mvmScrnTySn);
            context.startActivity(intent);
        } else if ("02".equals(banner.mvmScrnTyCd)) {
            Intent intent = new Intent(context, MarketDetailActivity.class);
            intent.putExtra(MarketDetailActivity.class.getSimpleName(), banner.mvmScrnTySn);
            context.startActivity(intent);
        } else if ("03".equals(banner.mvmScrnTyCd)) {
            Intent intent = new Intent(context, BannerWebview.class);
            intent.putExtra("osdScrnUrl", banner.osdScrnUrl);
            intent.putExtra("mvmScrnTyCd", banner.mvmScrnTyCd);
            context.startActivity(intent);
        } else if ("04".equals(banner.mvmScrnTyCd)) {
            Intent intent = new Intent(context, MicroBannerWebview.class);
            intent.putExtra("osdScrnUrl", banner.osdScrnUrl);
            intent.putExtra("mvmScrnTyCd", banner.mvmScrnTyCd);
            context.startActivity(intent);
        } else if ("05".equals(banner.mvmScrnTyCd)) {
            Intent intent = new Intent(context, PlanExhibitionActivity.class);
            intent.putExtra("bnrSn", banner.bnrSn);
            context.startActivity(intent);
        } else if ("06".equals(banner.mvmScrnTyCd)) {
            Intent intent = new Intent(context, EventProgressActivity.class);
            intent.putExtra("eventID", banner.mvmScrnTySn);
            context.startActivity(intent);
        } else if ("07".equals(banner.mvmScrnTyCd) || "10".equals(banner.mvmScrnTyCd)) {
            DebugLog.log("xxxxxxxxxxx  " + banner.uppBnrTarget + "  " + banner.bnrTarget);
            // Appends the banner's upper and lower targets as uppCd and cd to the URL that
            // ViewUrlMapper returns for the "FSHP001" screen key. The URL is then sent to
            // MainActivity with the same top-clearing flags as openUri.
            String urlScheme = ViewUrlMapper.buildViewUrl("FSHP001") + "&uppCd=" + banner.uppBnrTarget + "&cd=" + banner.bnrTarget;
            Intent viewIntent = new Intent(context, MainActivity.class);
            viewIntent.setData(Uri.parse(urlScheme));
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(viewIntent);

            // Only the MainActivity branches honor isFinish, and the caller is finished only when
            // the Context really is an Activity.
            if (isFinish && context instanceof  Activity){
                ((Activity)context).finish();
            }
        } else if ("08".equals(banner.mvmScrnTyCd)) {
            Intent intent = new Intent(context, GreatingRouter.class);
            context.startActivity(intent);
        } else if ("09".equals(banner.mvmScrnTyCd)) {
            DebugLog.log("xxxxxxxxxxx  " + banner.uppBnrTarget + "  " + banner.bnrTarget);
            // Same as the "07"/"10" branch, but with the "FCTT001" screen key.
            String urlScheme = ViewUrlMapper.buildViewUrl("FCTT001") + "&uppCd=" + banner.uppBnrTarget + "&cd=" + banner.bnrTarget;
            Intent viewIntent = new Intent(context, MainActivity.class);
            viewIntent.setData(Uri.parse(urlScheme));
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(viewIntent);

            if (isFinish && context instanceof Activity){
                ((Activity)context).finish();
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which also leads to
        // false.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // Check for network connections
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * 밀리초단위로 임시로 버튼클릭제한을 두기 위한 함수
     */
    public static void disableClickTemporarily(View view, long ms){
        // Blocks clicks at once. The new Handler binds to the calling thread's Looper, so this
        // must run on a thread that has one, such as the main thread. After ms milliseconds
        // ClickEnableRunnable runs with this view.
        view.setClickable(false);
        new Handler().postDelayed(new ClickEnableRunnable(view), ms);
    }

    /**
     * dpi -> 픽셀
     */
    public static int dipToPx(Context mainContext, float dpi) {
        // Unlike dpToPx, this uses the given Context's display metrics and accepts fractional dp;
        // the cast still truncates.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, mainContext.getResources().getDisplayMetrics());
    }

    public static void showStyledToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        // A text toast the system draws itself has no view (Robolectric's, or targeting API 30+):
        // it then shows in the system font.
        if (toastLayout != null) {
            // Assumes the first child of the default toast layout is its TextView, and replaces
            // that text's typeface with the bundled font.
            TextView toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setTypeface(ResourcesCompat.getFont(context, R.font.noto_regular_hestia));
        }
        toast.show();
    }
    // 루팅 여부 판단.
    public static boolean isRooted(){
        // 테스트용 ROM 확인
        String buildTags = Build.TAGS;
        // Three checks run in order, and the first hit returns true: test-keys in the build tags,
        // a Superuser APK in /system/app, and whether an su command can be started.
        if(buildTags != null && buildTags.contains("test-keys")){
            return true;
        }
        // Superuser 존재 확인
        File file = new File("/system/app/Superuser.apk");
        if(file.exists()){
            return true;
        }

        // su 명령어 확인
        try{
            // exec throws when no su binary can be run, and any exception there means not rooted.
            Runtime.getRuntime().exec("su");
            return true;
        }catch(Exception e){
            return false;
        }
    }

    /**
     * 카카오 링크 공유
     */
    public static void shareKakaoLink(Context context, String kakaoImgUrl, String keyWord, String content, String urlScheme) {
        DebugLog.log("xxxxxxxxxxxxx kakaoLink kakaoImgUrl  " + kakaoImgUrl);
        DebugLog.log("xxxxxxxxxxxxx kakaoLink title  " + keyWord);
        DebugLog.log("xxxxxxxxxxxxx kakaoLink description  " + content);
        DebugLog.log("xxxxxxxxxxxxx kakaoLink kakaUrlScheme  " + urlScheme);

        PackageManager pm = context.getPackageManager();
        // A launch intent exists only when the messenger app is installed and visible to this
        // package; otherwise the store page for that package is opened.
        Intent intent = pm.getLaunchIntentForPackage("com.kakao.talk");
        if (intent != null) {
            // Builds a feed template from the image URL, title keyWord and description content,
            // plus one button. The content link and the button link both set urlScheme as the
            // mobile web URL.
            FeedTemplate params = FeedTemplate
                    .newBuilder(ContentObject.newBuilder(keyWord,
                            kakaoImgUrl,
                            LinkObject.newBuilder().setWebUrl("https://developers.kakao.com")
                                    .setMobileWebUrl(urlScheme)
                                    .setAndroidExecutionParams("https://developers.kakao.com")
                                    .build())
                            .setDescrption(content)
                            .build())
                    .addButton(new ButtonObject("자세히 보기", LinkObject.newBuilder()
                            .setWebUrl("https://developers.kakao.com")
                            .setAndroidExecutionParams("https://developers.kakao.com")
                            .setMobileWebUrl(urlScheme)
                            .build()))
                    .build();

            Map<String, String> serverCallbackArgs = new HashMap<String, String>();
            serverCallbackArgs.put("user_id", "user@mail.example");
            serverCallbackArgs.put("product_id", "449696");

            // Sends the template through the Kakao link SDK; the outcome is reported to a new
            // KakaoLinkCallback.
            KakaoLinkService.getInstance().sendDefault(context, params, serverCallbackArgs, new KakaoLinkCallback());
        } else{
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.kakao.talk");
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anfe) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.kakao.talk");
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }
}
