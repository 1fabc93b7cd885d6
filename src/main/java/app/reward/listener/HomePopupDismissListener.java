/*
 * Handles the popup's dismiss button. It records a click type chosen from the popup's button type
 * code, then saves the serialized popup under KEY_HOME_POPUP, finishes the activity and sends a
 * click tracking event. The stored key and tracking labels are the same as in
 * HomePopupCloseOnlyListener.
 */
package app.reward.listener;

import android.view.View;

import app.util.AppPrefs;
import app.util.DebugLog;
import app.util.TrackerHelper;

import com.google.gson.Gson;
import com.galvetia.parecis.amore.obvora.activity.reward.HomePopupActivity;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseHomePopup;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.Calendar;

public class HomePopupDismissListener implements View.OnClickListener {

    public final HomePopupActivity activity;

    public final ResponseHomePopup popup;

    public final String eventLabel;

    public HomePopupDismissListener(HomePopupActivity activity, ResponseHomePopup popup, String eventLabel) {

        this.activity = activity;
        this.popup = popup;
        this.eventLabel= eventLabel;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/HomePopupActivity$3", "onClick");
        if ("02".equals(popup.getResponse().getBtnTypeCd())) {

            // Day of month as a plain string: on the 15th the click type becomes "15", and on the
            // 5th it becomes "5", with no leading zero.
            final String day = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            popup.getResponse().setClickBtnTypeCd(day);

        } else if ("03".equals(popup.getResponse().getBtnTypeCd())){

            // For any button type code other than "02" or "03", the click type is left at whatever
            // value it already held.
            popup.getResponse().setClickBtnTypeCd("NOT_SNG_FROM");
        }

        final String popupJson = new Gson().toJson(popup, ResponseHomePopup.class);
        DebugLog.log("xxxxxxxxxx  " + popupJson);

        // Gson serializes the entire response, including the click type just set, so the stored
        // JSON holds both the popup content and the user's choice.
        AppPrefs.setString("KEY_HOME_POPUP", popupJson);
        activity.finish();

        TrackerHelper.sendClickEvent("홈_팝업", "main", "팝업", "팝업클릭", eventLabel);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/HomePopupActivity$3", "onClick");
    }
}
