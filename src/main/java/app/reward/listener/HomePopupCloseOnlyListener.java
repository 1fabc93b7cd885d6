/*
 * Handles closing the home popup without acting on it. It marks the popup's click type as "NONE",
 * serializes the whole ResponseHomePopup with Gson, stores that JSON in AppPrefs under
 * KEY_HOME_POPUP, closes the popup activity and sends a click tracking event labelled with
 * eventLabel. HomePopupDismissListener runs the same sequence and differs only in the click type
 * it records.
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

public class HomePopupCloseOnlyListener implements View.OnClickListener {

    public final HomePopupActivity activity;

    public final ResponseHomePopup popup;

    public final String eventLabel;

    public HomePopupCloseOnlyListener(HomePopupActivity activity, ResponseHomePopup popup, String eventLabel) {

        this.activity = activity;
        this.popup = popup;
        this.eventLabel = eventLabel;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/HomePopupActivity$4", "onClick");
        // This changes the popup object held by the activity, so the JSON stored below records how
        // the user left the popup.
        popup.getResponse().setClickBtnTypeCd("NONE");

        final String popupJson = new Gson().toJson(popup, ResponseHomePopup.class);
        DebugLog.log("xxxxxxxxxx  " + popupJson);

        // The JSON is stored before finish(). finish() does not return early from this method, so
        // the tracking call below still runs.
        AppPrefs.setString("KEY_HOME_POPUP", popupJson);
        activity.finish();

        TrackerHelper.sendClickEvent("홈_팝업", "main", "팝업", "팝업클릭", eventLabel);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/HomePopupActivity$4", "onClick");
    }
}
