/*
 * Shows the customer-centre screen. onCreate looks up the back button, the notice, FAQ, four
 * policy rows and the call row, and registers the activity as each one's click listener, so every
 * tap lands in onClick, which switches on the view id. Notice and FAQ open their own activities.
 * The policy rows open CustomWebview with a fixed page address in the "webUrl" extra, and the call
 * row goes through callPhone. On Android 6.0 and up, calling takes two steps: callPhone asks for
 * CALL_PHONE with request code 111, and onRequestPermissionsResult, matching that code, places the
 * call or shows a toast.
 */
package com.galvetia.parecis.amore.obvora.activity.my.usercenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class UserCenterActivity extends AppCompatActivity implements View.OnClickListener{

    public ImageView backButton;
    /**
     * Reused by onClick for every navigation, so it only ever holds the most recently built
     * intent.
     */
    public Intent intent;
    public LinearLayout titleOneLayout;
    public LinearLayout titleTwoLayout;
    public LinearLayout provisionSub1Layout;
    public LinearLayout provisionSub2Layout;
    public LinearLayout provisionSub3Layout;
    public LinearLayout provisionSub4Layout;
    public LinearLayout callLayout;

    /**
     * Returns true as soon as any one of the given permissions is granted, so with several
     * permissions this is an any-of check. It returns false below API 23, for a null context or
     * array, and for an empty array, so callers must handle older versions themselves, as
     * callPhone does.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            // 이 중에 권한있는게 하나라도 있으면 됨.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public final void callPhone(){
        // 마시멜로 이상일 경우
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            if(!hasPermission(this, permissions)){
                // Request code 111 must match the check in onRequestPermissionsResult, because the
                // call is not placed here: it only happens in that callback once the user grants
                // the permission.
                ActivityCompat.requestPermissions(this,
                        permissions,
                        111);
            }else{
                // 권한 있음
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ getResources().getText(R.string.usercenter_title_phone)));
                // The number is the usercenter_title_phone string resource prefixed with "tel:".
                // ACTION_CALL dials directly instead of opening the dialer, which is why the
                // CALL_PHONE permission is needed at all.
                startActivity(intent);
            }

        }else{
            // 마시멜로 미만은 설치 시 권한이 허용됨
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ getResources().getText(R.string.usercenter_title_phone)));
            // Below API 23 permissions are granted at install time, so the call is placed without
            // asking.
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // startEvent and endEvent bracket the whole switch under the same class-path key. An id
        // that matches no case falls through and still records an empty event.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/usercenter/UserCenterActivity", "onClick");
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;

            case R.id.usercenter_title_1:
                intent = new Intent(this, NoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.usercenter_call:
                callPhone();
                break;
            case R.id.usercenter_title_2:
                intent = new Intent(this, FAQActivity.class);
                startActivity(intent);
                break;
            case R.id.usercenter_provision_title_sub1:
                intent = new Intent(this , CustomWebview.class);
                // The four policy rows differ only in the page address passed under "webUrl", and
                // all of them send the same page-view label. overridePendingTransition(0,0),
                // called right after startActivity, suppresses the opening animation.
                intent.putExtra("webUrl","https://members.example/agree/pop_agree1_1.jsp");
                startActivity(intent);
                overridePendingTransition(0,0);
                TrackerHelper.sendPageView("약관 및 정책 공통", "etc");
                break;
            case R.id.usercenter_provision_title_sub2:
                intent = new Intent(this , CustomWebview.class);
                intent.putExtra("webUrl","https://members.example/agree/pop_agree1_2.jsp");
                startActivity(intent);
                overridePendingTransition(0,0);
                TrackerHelper.sendPageView("약관 및 정책 공통", "etc");
                break;
            case R.id.usercenter_provision_title_sub3:
                intent = new Intent(this , CustomWebview.class);
                intent.putExtra("webUrl","https://members.example/agree/pop_agree1_5.jsp");
                startActivity(intent);
                overridePendingTransition(0,0);
                TrackerHelper.sendPageView("약관 및 정책 공통", "etc");
                break;
            case R.id.usercenter_provision_title_sub4:
                intent = new Intent(this , CustomWebview.class);
                intent.putExtra("webUrl","https://members.example/agree/pop_agree1_6.jsp");
                startActivity(intent);
                overridePendingTransition(0,0);
                TrackerHelper.sendPageView("약관 및 정책 공통", "etc");
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/usercenter/UserCenterActivity", "onClick");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 111 is handled. An empty grantResults array, which can arrive when the
        // request is interrupted, is treated like a denial and shows the toast.
        if(requestCode == 111){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ getResources().getText(R.string.usercenter_title_phone)));
                startActivity(intent);
            } else {
                AppUtils.showStyledToast(this, "전화 이용을 허용하셔야 서비스를 이용하실 수 있습니다.");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // startRender comes before super.onCreate and endRender after the last listener is set, so
        // the measured span covers inflation and all the view lookups.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);

        TrackerHelper.sendPageView("고객센터", "etc");

        // Each cast requires the id in activity_user_center to be that view type; a different type
        // would throw ClassCastException during onCreate.
        backButton = (ImageView)findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        titleOneLayout = (LinearLayout) findViewById(R.id.usercenter_title_1);
        titleOneLayout.setOnClickListener(this);
        titleTwoLayout = (LinearLayout) findViewById(R.id.usercenter_title_2);
        titleTwoLayout.setOnClickListener(this);
        provisionSub1Layout = (LinearLayout)findViewById(R.id.usercenter_provision_title_sub1);
        provisionSub1Layout.setOnClickListener(this);
        provisionSub2Layout = (LinearLayout)findViewById(R.id.usercenter_provision_title_sub2);
        provisionSub2Layout.setOnClickListener(this);
        provisionSub3Layout = (LinearLayout)findViewById(R.id.usercenter_provision_title_sub3);
        provisionSub3Layout.setOnClickListener(this);
        provisionSub4Layout = (LinearLayout)findViewById(R.id.usercenter_provision_title_sub4);
        provisionSub4Layout.setOnClickListener(this);
        callLayout  =(LinearLayout)findViewById(R.id.usercenter_call);
        callLayout.setOnClickListener(this);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
