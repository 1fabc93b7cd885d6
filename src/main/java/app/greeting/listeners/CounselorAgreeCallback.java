/*
 * Handles the agreement check on the counsellor selection list. With "Y" it clears the stored web
 * id and requests the counsellor change with the screen's partner id and "N". With "N" it stores
 * the plan layout's view id and shows the screen's bottom sheet dialog. Other replies and all
 * error paths do nothing.
 */
package app.greeting.listeners;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingSelCounsellorList;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CheckCounselorAgreeRes;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CheckCounselorDto;

import app.util.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CounselorAgreeCallback implements AsyncCallback<CheckCounselorAgreeRes> {

    public final GreatingSelCounsellorList list;

    public CounselorAgreeCallback(GreatingSelCounsellorList list) {
        this.list = list;
    }

    @Override
    public void onSuccess(@NotNull CheckCounselorAgreeRes response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        CheckCounselorDto agreement = response.getResponse();
        String agreeYn = null;
        if (agreement != null) {
            agreeYn = agreement.getAgreeYn();
        }
        if (agreeYn != null) {
            int hashCode = agreeYn.hashCode();
            // A one-character string's hash is its character code, so 78 stands for "N" and 89 for
            // "Y". equals rules out a collision with other strings.
            if (hashCode != 78) {
                if (hashCode == 89 && agreeYn.equals("Y")) {
                    AppPrefs.setOpenWebId(0);
                    // The open web id is reset to 0 on this branch, while the "N" branch sets it
                    // to R.id.plan_layout, so each handled reply leaves a definite value.
                    list.requestCounselorChange(list.getCnsrPrtnId(), "N");
                }
            } else if (agreeYn.equals("N")) {
                AppPrefs.setOpenWebId(R.id.plan_layout);
                list.getDialog().show(list.getSupportFragmentManager(), "BottomSheetDialog");
            }
        }
    }

    @Override
    public void onError(@NotNull CheckCounselorAgreeRes response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
    }

    @Override
    public void onFailure(@NotNull Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
    }

    @Override
    public void onHttpError(int statusCode) {

    }
}
