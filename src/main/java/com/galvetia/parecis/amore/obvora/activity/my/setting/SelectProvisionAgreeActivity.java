/*
 * Lets the user review, change and save four consent choices: terms with category codes 030 and
 * 050, DM and SMS. onCreate wires each checkbox to a listener and each label, button and info icon
 * to onClick, then asks the server for the current clause list. bindClauseList copies the returned
 * state into the checkboxes and the four static Y/N flags. Label taps flip a checkbox and its flag
 * together, the save button sends the flags in an encrypted request, and onUpdateSuccess closes
 * the screen. The static handle methods are the entry points that hand server results back to an
 * instance.
 */
package com.galvetia.parecis.amore.obvora.activity.my.setting;

import CustomTextView.NotoMediumTextView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.setting.RegClasueListVO;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;
import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import app.setting.listener.ProvisionClauseCallback;
import app.setting.listener.ProvisionTerms030CheckListener;
import app.setting.listener.ProvisionSmsCheckListener;
import app.setting.listener.ProvisionResultCallback;
import app.setting.listener.ProvisionTerms050CheckListener;
import app.setting.listener.ProvisionDmCheckListener;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class SelectProvisionAgreeActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView      backButton;
    public NotoMediumTextView     menu1Text;
    public NotoMediumTextView     menu2Text;
    public NotoMediumTextView     menu3Text;
    public NotoMediumTextView     menu4Text;
    public LinearLayout   saveButton;
    /**
     * menu1Check and menu2Check track terms 030 and 050. dmCheck and smsCheck track the DM and SMS
     * options and are bound to the layout ids menu3 and menu4.
     */
    public CheckBox       menu1Check, menu2Check, dmCheck, smsCheck;
    public ImageView      memn1Button, memn2Button;
    public Intent         intent;
    /**
     * The four flags hold "Y" or "N" and are what submitAgreements sends. Because they are static,
     * every instance shares them, and they keep their values after the screen closes until
     * bindClauseList or a tap rewrites them.
     */
    public static String agreeYn030 = "N";
    public static String agreeYn050 = "N";
    public static String dmAgreeFlag = "N";
    public static String smsAgreeFlag = "N";

    /**
     * Holds the last server response; it is set only in bindClauseList and stays null until the
     * clause list arrives.
     */
    public RegClasueListVO.ClauseListRes clauseListRes;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_provision_agree);
        TrackerHelper.sendPageView("\uc57d\uad00\ub3d9\uc758", "Accept selection terms");

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        menu1Check = (CheckBox) findViewById(R.id.select_provision_menu1_check);
        menu1Check.setOnCheckedChangeListener(new ProvisionTerms030CheckListener(this));
        menu2Check = (CheckBox) findViewById(R.id.select_provision_menu2_check);
        menu2Check.setOnCheckedChangeListener(new ProvisionTerms050CheckListener(this));
        dmCheck = (CheckBox) findViewById(R.id.select_provision_menu3_check);
        dmCheck.setOnCheckedChangeListener(new ProvisionDmCheckListener(this));
        smsCheck = (CheckBox) findViewById(R.id.select_provision_menu4_check);
        smsCheck.setOnCheckedChangeListener(new ProvisionSmsCheckListener(this));
        menu1Text = (NotoMediumTextView) findViewById(R.id.select_provision_menu1);
        menu1Text.setOnClickListener(this);
        menu2Text = (NotoMediumTextView) findViewById(R.id.select_provision_menu2);
        menu2Text.setOnClickListener(this);
        menu3Text = (NotoMediumTextView) findViewById(R.id.select_provision_menu3);
        menu3Text.setOnClickListener(this);
        menu4Text = (NotoMediumTextView) findViewById(R.id.select_provision_menu4);
        menu4Text.setOnClickListener(this);
        saveButton = (LinearLayout) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        memn1Button = (ImageView) findViewById(R.id.btn_memn1);
        memn2Button = (ImageView) findViewById(R.id.btn_memn2);
        memn1Button.setOnClickListener(this);
        memn2Button.setOnClickListener(this);

        // The load starts only after every view is bound, because bindClauseList writes into the
        // checkboxes.
        requestClauseList();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();

    }

    @Override
    public void onClick(View v) {
        // Every click, handled or not, runs between a startEvent and endEvent pair tagged with
        // this class and method name, since no branch returns early.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/setting/SelectProvisionAgreeActivity","onClick");
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Tapping a label flips its checkbox and writes the matching flag in the same step.
            // For example, an unchecked menu1 becomes checked and agreeYn030 becomes "Y".
            // setChecked also notifies the listener attached to that box in onCreate.
            case R.id.select_provision_menu1:
                if (menu1Check.isChecked()) {
                    menu1Check.setChecked(false);
                    agreeYn030 = "N";
                } else {
                    menu1Check.setChecked(true);
                    agreeYn030 = "Y";
                }
                break;
            case R.id.select_provision_menu2:
                if (menu2Check.isChecked()) {
                    menu2Check.setChecked(false);
                    agreeYn050 = "N";
                } else {
                    menu2Check.setChecked(true);
                    agreeYn050 = "Y";
                }
                break;
            case R.id.select_provision_menu3:
                if (dmCheck.isChecked()) {
                    dmCheck.setChecked(false);
                    dmAgreeFlag = "N";
                } else {
                    dmCheck.setChecked(true);
                    dmAgreeFlag = "Y";
                }
                break;
            case R.id.select_provision_menu4:
                if (smsCheck.isChecked()) {
                    smsCheck.setChecked(false);
                    smsAgreeFlag = "N";
                } else {
                    smsCheck.setChecked(true);
                    smsAgreeFlag = "Y";
                }
                break;
            // Sends whatever the four flags hold now. No response has to arrive first, so if
            // loading has not finished the flags still carry their earlier values.
            case R.id.btn_save:
                submitAgreements();
                break;
            // Each of the two info icons opens a terms page in the in-app web view, with the
            // transition animation turned off.
            case R.id.btn_memn1:
                intent = new Intent(this, CustomWebview.class);
                intent.putExtra("webUrl", "https://terms.example/agree/pop_agree1_5.jsp");
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            case R.id.btn_memn2:
                intent = new Intent(this, CustomWebview.class);
                intent.putExtra("webUrl", "https://terms.example/agree/pop_agree1_6.jsp");
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/setting/SelectProvisionAgreeActivity","onClick");
    }

    /**
     * Fetches the saved consent state; the result goes to a ProvisionClauseCallback built with
     * this activity.
     */
    public final void requestClauseList() {
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().clasueList(), new ProvisionClauseCallback(this), getSupportFragmentManager());
    }

    /**
     * Static entry point that hands a loaded clause list to this activity's bindClauseList.
     */
    public static void handleClauseList(SelectProvisionAgreeActivity activity, RegClasueListVO vO) {
        activity.bindClauseList(vO);
    }

    /**
     * The DM and SMS boxes follow the response's opt-in fields, and any value other than "Y"
     * unchecks the box.
     */
    public final void bindClauseList(RegClasueListVO vO) {
        clauseListRes = vO.getResponse();
        if (clauseListRes.getDmOptiYn().equals("Y")) {
            dmCheck.setChecked(true);
        } else {
            dmCheck.setChecked(false);
        }
        if (clauseListRes.getSmsOptiYn().equals("Y")) {
            smsCheck.setChecked(true);
        } else {
            smsCheck.setChecked(false);
        }
        // Scans every clause, setting menu1 from code 030 and menu2 from code 050. A code missing
        // from the list leaves its box as it was, and if a code appears twice the last entry wins.
        for (int i = 0; i < clauseListRes.getClauseList().size(); i++) {
            if (clauseListRes.getClauseList().get(i).getTcatCd().equals("030")) {
                if (clauseListRes.getClauseList().get(i).getTncAgrYn().equals("Y")) {
                    menu1Check.setChecked(true);
                } else {
                    menu1Check.setChecked(false);
                }
            }

            if (clauseListRes.getClauseList().get(i).getTcatCd().equals("050")) {
                if (clauseListRes.getClauseList().get(i).getTncAgrYn().equals("Y")) {
                    menu2Check.setChecked(true);
                } else {
                    menu2Check.setChecked(false);
                }
            }
        }
        // The flags are rebuilt from the boxes afterwards, so they match what the screen shows
        // whatever they held from a previous visit.
        agreeYn030 = menu1Check.isChecked() ? "Y" : "N";
        agreeYn050 = menu2Check.isChecked() ? "Y" : "N";
        dmAgreeFlag = dmCheck.isChecked() ? "Y" : "N";
        smsAgreeFlag = smsCheck.isChecked() ? "Y" : "N";
    }

    public final void submitAgreements() {

        // Codes and answers are parallel comma lists matched by position. With 030 agreed and 050
        // declined, the body carries tcatCodes "030,050" and tncAgrYns "Y,N", plus dmOptiYn and
        // smsOptiYn.
        String requestTcatCodes = "030,050";
        String requestTncAgrYns = agreeYn030 + "," + agreeYn050;
        EncodingRequestModel encodingRequestModel = new EncodingRequestModel();
        HashMap<String, Object> map = new HashMap<>();
        map.put("tcatCodes", requestTcatCodes);
        map.put("tncAgrYns", requestTncAgrYns);
        map.put("dmOptiYn", dmAgreeFlag);
        map.put("smsOptiYn", smsAgreeFlag);
        // The map is serialized to JSON and encrypted into the request model. If encryption
        // throws, the stack trace is printed and the empty model created above is sent instead.
        try {
            encodingRequestModel = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("dev new JSONObject(map).toString() : " + new JSONObject(map).toString());
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().updateClasueList(encodingRequestModel), new ProvisionResultCallback(this), getSupportFragmentManager());

    }

    /**
     * Static entry point for the save result, passing it to onUpdateSuccess.
     */
    public static void handleUpdateResponse(SelectProvisionAgreeActivity activity, CommonResponse commonResponse) {
        activity.onUpdateSuccess(commonResponse);
    }

    /**
     * The response body is not inspected; reaching this method is enough to close the screen.
     */
    public final void onUpdateSuccess(CommonResponse commonResponse) {
        finish();
    }

    @Override
    public void onResume() {
        // Each lifecycle hook wraps its super call in matching start and end render marks for the
        // same stage.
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
