/*
 * Manages push notification consent per category. On creation it checks whether the system allows
 * notifications for the app, shows the off notice when it does not, and loads the saved consents
 * from the server. That reply sets seven category boxes by type code and then sets the master box
 * from them. Each category click sends its code with Y or N right away, while the master box sets
 * or clears all seven boxes locally and sends a single ALL request. After any save reply, the
 * master box is recomputed from the seven boxes.
 */
package com.galvetia.parecis.amore.obvora.activity.my.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.push.RegPushListVO;

import app.setting.listener.PushAgreeListCallback;
import app.setting.listener.PushAgreeResultCallback;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class PushAgreeActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;

    /**
     * Defaults to true but is replaced in onCreate by the system notification setting, which is
     * the only place it is read.
     */
    public boolean pushAllowed = true;
    /**
     * Visible only when system notifications are off for the app, hidden otherwise.
     */
    public LinearLayout allCheckOffLayout;

    public CheckBox allCheckBox;
    public CheckBox cloverCheckBox;
    public CheckBox attendanceCheckBox;
    public CheckBox weightCheckBox;
    public CheckBox friendCheckBox;
    public CheckBox quizCheckBox;
    public CheckBox eventCheckBox;
    public CheckBox marketCheckBox;

    /**
     * Latest server consent list, stored by applyPushList.
     */
    public RegPushListVO.PushList pushList;

    /**
     * Static helpers take the activity as an explicit argument and forward a server result to
     * applyPushList or refreshAllCheck.
     */
    public static void runApplyPushList(PushAgreeActivity activity, RegPushListVO raw) {
        activity.applyPushList(raw);
    }

    public static void runRefreshAllCheck(PushAgreeActivity activity, CommonResponse raw) {
        activity.refreshAllCheck(raw);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_agree);

        TrackerHelper.sendPageView("푸시동의", "Push agreement");

        // 뒤로가기 버튼
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        allCheckOffLayout = (LinearLayout) findViewById(R.id.all_check_off);

        allCheckBox = (CheckBox) findViewById(R.id.btn_all_check);
        allCheckBox.setOnClickListener(this);
        cloverCheckBox = (CheckBox) findViewById(R.id.btn_clover_check);
        cloverCheckBox.setOnClickListener(this);
        attendanceCheckBox = (CheckBox) findViewById(R.id.btn_attendance_check);
        attendanceCheckBox.setOnClickListener(this);
        weightCheckBox = (CheckBox) findViewById(R.id.btn_weight_check);
        weightCheckBox.setOnClickListener(this);
        friendCheckBox = (CheckBox) findViewById(R.id.btn_friend_check);
        friendCheckBox.setOnClickListener(this);
        quizCheckBox = (CheckBox) findViewById(R.id.btn_quiz_check);
        quizCheckBox.setOnClickListener(this);
        eventCheckBox = (CheckBox) findViewById(R.id.btn_event_check);
        eventCheckBox.setOnClickListener(this);
        marketCheckBox = (CheckBox) findViewById(R.id.btn_market_check);
        marketCheckBox.setOnClickListener(this);

        // Checked once per creation, so changing the system setting while this screen stays open
        // leaves the notice as it was until the activity is created again.
        pushAllowed = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (pushAllowed) {
            allCheckOffLayout.setVisibility(View.GONE);
        } else {
            allCheckOffLayout.setVisibility(View.VISIBLE);
        }

    	// The boxes keep their layout defaults until the list reply is applied.
    	loadPushList();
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

	@Override
	public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/setting/PushAgreeActivity", "onClick");
        
		// These are click listeners, not checked-change listeners, so a CompoundButton has already
		// toggled when onClick runs and isChecked gives the new state. Programmatic setChecked
		// calls elsewhere never reach this switch and send nothing.
		switch (v.getId()) {
        case R.id.btn_back: //이전 화면으로 돌아기기
        	finish();
            break;

        case R.id.btn_all_check: {
        	System.out.println("devlog btn_all_check.isChecked() :  " + allCheckBox.isChecked());
        	if (allCheckBox.isChecked()) {
                selectAllPush();
            } else {
                deselectAllPush();
            }
            break;
        }

        case R.id.btn_clover_check: {
        	System.out.println("devlog btn_clover_check.isChecked() :  " + cloverCheckBox.isChecked());
        	if (cloverCheckBox.isChecked()) {
                // Type codes follow one fixed mapping, used both here and in applyPushItem: clover
                // 01, friend 02, quiz 03, event 04, market 05, attendance 06, weight 07. Changing
                // a code means changing both places.
                savePushAgreement("01", "Y");
            } else {
            	savePushAgreement("01", "N");
            }
            break;
        }

        case R.id.btn_attendance_check: {
        	System.out.println("devlog btn_attendance_check.isChecked() :  " + attendanceCheckBox.isChecked());
        	if (attendanceCheckBox.isChecked()) {
                savePushAgreement("06", "Y");
            } else {
            	savePushAgreement("06", "N");
            }
        	break;
        }

        case R.id.btn_weight_check: {
        	System.out.println("devlog btn_weight_check.isChecked() :  " + weightCheckBox.isChecked());
        	if (weightCheckBox.isChecked()) {
                savePushAgreement("07", "Y");
            } else {
            	savePushAgreement("07", "N");
            }
        	break;
        }

        case R.id.btn_friend_check: {
        	System.out.println("devlog btn_friend_check.isChecked() :  " + friendCheckBox.isChecked());
        	if (friendCheckBox.isChecked()) {
                savePushAgreement("02", "Y");
            } else {
            	savePushAgreement("02", "N");
            }
        	break;
        }

        case R.id.btn_quiz_check: {
        	System.out.println("devlog btn_quiz_check.isChecked() :  " + quizCheckBox.isChecked());
        	if (quizCheckBox.isChecked()) {
                savePushAgreement("03", "Y");
            } else {
                savePushAgreement("03", "N");
            }
        	break;
        }

        case R.id.btn_event_check: {
        	System.out.println("devlog btn_event_check.isChecked() :  " + eventCheckBox.isChecked());
        	if (eventCheckBox.isChecked()) {
                savePushAgreement("04", "Y");
            } else {
            	savePushAgreement("04", "N");
            }
        	break;
        }

        case R.id.btn_market_check: {
        	System.out.println("devlog btn_market_check.isChecked() :  " + marketCheckBox.isChecked());
        	if (marketCheckBox.isChecked()) {
                savePushAgreement("05", "Y");
            } else {
            	savePushAgreement("05", "N");
            }
        	break;
        }
		}
		IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/setting/PushAgreeActivity", "onClick");
	}
	
	/**
	 * Sets all seven boxes without triggering onClick, so one ALL request replaces seven per-code
	 * saves. The master box was already toggled by the user's click.
	 */
	public final void selectAllPush() {
        cloverCheckBox.setChecked(true);
        attendanceCheckBox.setChecked(true);
        weightCheckBox.setChecked(true);
        friendCheckBox.setChecked(true);
        quizCheckBox.setChecked(true);
        eventCheckBox.setChecked(true);
        marketCheckBox.setChecked(true);

        savePushAgreement("ALL", "Y");
    }

    /**
     * Mirrors selectAllPush, clearing every category box and sending ALL with N.
     */
    public final void deselectAllPush() {
        cloverCheckBox.setChecked(false);
        attendanceCheckBox.setChecked(false);
        weightCheckBox.setChecked(false);
        friendCheckBox.setChecked(false);
        quizCheckBox.setChecked(false);
        eventCheckBox.setChecked(false);
        marketCheckBox.setChecked(false);

        savePushAgreement("ALL", "N");
    }

    /**
     * True only when all seven category boxes are ticked; any unticked box returns false at once,
     * so the order of the checks does not change the result.
     */
    public final boolean isAllChecked() {
        if (!cloverCheckBox.isChecked())
            return false;

        if (!friendCheckBox.isChecked())
            return false;

        if (!quizCheckBox.isChecked())
            return false;

        if (!eventCheckBox.isChecked())
            return false;

        if (!marketCheckBox.isChecked())
            return false;

        if (!attendanceCheckBox.isChecked())
            return false;

        if (!weightCheckBox.isChecked())
            return false;

        return true;
    }

    public final void loadPushList() {
        // Unlike the save calls, this enqueue also receives the fragment manager.
        new AsyncCall<RegPushListVO>().enqueue(NetworkModule.beautyQAPI().pushlist(), new PushAgreeListCallback(this), getSupportFragmentManager());
    }
    
    /**
     * Applies each server item in list order, so when a code appears twice the later item wins,
     * and applyPushItem skips codes outside the seven known ones. The master box is set last, from
     * the final category state, and this setChecked sends no save request. An empty list leaves
     * the boxes as they were and still sets the master box from them.
     */
    public final void applyPushList(RegPushListVO raw) {

        pushList = raw.getResponse();

        for (int i = 0; i < pushList.getPushList().size(); i++) {
        	applyPushItem(pushList.getPushList().get(i));
        }

        allCheckBox.setChecked(isAllChecked());
    }

    /**
     * Matches the type code as an exact string. Any agmYn value other than exactly "Y", such as
     * "N" or "y", unticks the box.
     */
    public final void applyPushItem(RegPushListVO.PushList.PushListData item) {
    	switch (item.getPushRcpAgmTyCd()) {
        case "01": {
            if (item.getAgmYn().equals("Y"))
                cloverCheckBox.setChecked(true);
            else
                cloverCheckBox.setChecked(false);

            break;
        }

        case "06": {
            if (item.getAgmYn().equals("Y"))
                attendanceCheckBox.setChecked(true);
            else
                attendanceCheckBox.setChecked(false);

            break;
        }

        case "07": {
            if (item.getAgmYn().equals("Y"))
                weightCheckBox.setChecked(true);
            else
                weightCheckBox.setChecked(false);

            break;
        }

        case "02": {
            if (item.getAgmYn().equals("Y"))
                friendCheckBox.setChecked(true);
            else
                friendCheckBox.setChecked(false);

            break;
        }

        case "03": {
            if (item.getAgmYn().equals("Y"))
                quizCheckBox.setChecked(true);
            else
                quizCheckBox.setChecked(false);

            break;
        }

        case "04": {
            if (item.getAgmYn().equals("Y"))
                eventCheckBox.setChecked(true);
            else
                eventCheckBox.setChecked(false);

            break;
        }

        case "05": {
            if (item.getAgmYn().equals("Y"))
                marketCheckBox.setChecked(true);
            else
                marketCheckBox.setChecked(false);

            break;
        }

        }
    }

    public final void savePushAgreement(String type, String agree) {
		// Example: unticking quiz gives pushRcpAgmTyCd=03&agmYn=N, and ticking the master box
		// gives pushRcpAgmTyCd=ALL&agmYn=Y. The whole string is encrypted with
		// RSA.encryptQueryString; if that throws, encQueryStr stays null and is still passed to
		// pushsave.
		String requestStr = "pushRcpAgmTyCd=" + type + "&agmYn=" + agree;
		String encQueryStr = null;
		try {
			encQueryStr = RSA.encryptQueryString(requestStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("devlog requestStr : " + requestStr);

		new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().pushsave(encQueryStr), new PushAgreeResultCallback(this));
    }

    /**
     * The reply body is not read; the master box is recomputed from the local boxes. For example,
     * after quiz is unticked and saved, isAllChecked returns false and the master box clears.
     */
    public final void refreshAllCheck(CommonResponse raw) {
        allCheckBox.setChecked(isAllChecked());
    }

}
