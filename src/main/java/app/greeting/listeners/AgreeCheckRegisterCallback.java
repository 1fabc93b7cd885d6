/*
 * Handles the counsellor-agreement check issued from the registration screen. A response flag of
 * "N" stores the plan layout id and shows the registration screen's bottom-sheet dialog. A flag of
 * "Y" clears the stored id and asks the screen to change counsellor, passing the agreeYn captured
 * at construction and "N". Other values, a null body or a null flag are ignored, and the error
 * callbacks do nothing.
 */
package app.greeting.listeners;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorRegister;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CheckCounselorAgreeRes;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CheckCounselorDto;

import org.jetbrains.annotations.NotNull;

import app.util.AppPrefs;

public final class AgreeCheckRegisterCallback implements AsyncCallback<CheckCounselorAgreeRes> {

    public final GreatingCounsellorRegister register;

    /**
     * Caller-supplied value passed on to changeCounselor. In onSuccess it is hidden by a local
     * agreeYn read from the response, so it must be reached as this.agreeYn.
     */
    public final String agreeYn;

    public AgreeCheckRegisterCallback(@NotNull GreatingCounsellorRegister register, String agreeYn) {
        this.register = register;
        this.agreeYn = agreeYn;
    }

    @Override
    public void onSuccess(@NotNull CheckCounselorAgreeRes response) {
        CheckCounselorDto counselor = response.getResponse();
        String agreeYn = counselor != null ? counselor.getAgreeYn() : null;
        if (agreeYn != null) {
            switch (agreeYn.hashCode()) {
                case 78:
                    if (agreeYn.equals("N")) {
                        AppPrefs.setOpenWebId(R.id.plan_layout);
                        // The tag given to show lets the fragment manager look up this dialog by
                        // that name later.
                        register.getDialog().show(register.getSupportFragmentManager(), "BottomSheetDialog");
                    }
                    break;
                case 89:
                    if (agreeYn.equals("Y")) {
                        AppPrefs.setOpenWebId(0);
                        register.changeCounselor(this.agreeYn, "N");
                    }
                    break;
            }
        }
    }

    @Override
    public void onError(@NotNull CheckCounselorAgreeRes response) {
    }

    @Override
    public void onHttpError(int i) {

    }

    @Override
    public void onFailure(@NotNull Throwable t) {
    }
}
