/*
 * Routes from the intro screen after a care food response, telling the router which of three cases
 * applies through a TYPE extra. It reads the counsellor partner id and the mapped-counsellor count
 * from the member body, and sets CARE_FOOD_KEY to "Y". It then starts the router, finishes the
 * intro and dismisses its dialog. The error, HTTP-error and failure callbacks do nothing.
 */
package app.greeting.listeners;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingIntroActivity;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CounselorInfo;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.GreatingMemberDto;

import org.jetbrains.annotations.NotNull;

import app.util.AppPrefs;

import kotlin.text.StringsKt;

public final class IntroTypeCallback implements AsyncCallback<CareFoodMain> {

    public final GreatingIntroActivity activity;

    public IntroTypeCallback(@NotNull GreatingIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull CareFoodMain response) {
        Intent intent = new Intent(this.activity, GreatingRouter.class);
        GreatingMemberDto responseBody = response.getResponse();
        CounselorInfo counselor = responseBody != null ? responseBody.getCounselorInfo() : null;
        String cnsrPrtnId = counselor != null ? counselor.getCnsrPrtnId() : null;

        // The body is read again to get the count. A null body or a null counsellor leaves both
        // the id and the count null.
        responseBody = response.getResponse();
        counselor = responseBody != null ? responseBody.getCounselorInfo() : null;
        Integer mappingCounselorCnt = counselor != null ? counselor.getMappingCounselorCnt() : null;

        AppPrefs.setString("CARE_FOOD_KEY", "Y");
        // The comparison is case-sensitive, and each input ends in exactly one branch. For
        // example, id "99Y99999" with a count of 0 gives TYPE 1. The same id with a count of 3, or
        // with a null count, gives TYPE 2. Any other id, including a null id, gives TYPE 3.
        if (StringsKt.equals(cnsrPrtnId, "99Y99999", false) && mappingCounselorCnt != null && mappingCounselorCnt == 0) {
            intent.putExtra("TYPE", 1);
        } else if (StringsKt.equals(cnsrPrtnId, "99Y99999", false) && (mappingCounselorCnt == null || mappingCounselorCnt != 0)) {
            intent.putExtra("TYPE", 2);
        } else if (!StringsKt.equals(cnsrPrtnId, "99Y99999", false)) {
            intent.putExtra("TYPE", 3);
        }
        this.activity.startActivity(intent);
        this.activity.finish();
        // finish does not destroy the activity at once, so the dialog can still be reached and
        // dismissed after it.
        this.activity.getDialog().dismiss();
    }

    @Override
    public void onError(CareFoodMain response) {
    }

    @Override
    public void onHttpError(int i) {

    }

    @Override
    public void onFailure(Throwable t) {
    }
}
