/*
 * Confirms a counsellor mapping request from the registration screen by showing a short toast when
 * the server answers with code SUC_PROC_0000. Any other code on the success path shows nothing,
 * and so does every error or failure callback.
 */
package app.greeting.listeners;

import android.widget.Toast;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorRegister;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CounselorMapping;

import org.jetbrains.annotations.NotNull;

public final class MappingToastCallback implements AsyncCallback<CounselorMapping> {

    public final GreatingCounsellorRegister register;

    public MappingToastCallback(@NotNull GreatingCounsellorRegister register) {
        this.register = register;
    }

    @Override
    public void onSuccess(@NotNull CounselorMapping response) {
        // The response code is the receiver of equals, so it must not be null.
        if (response.getCode().equals("SUC_PROC_0000")) {
            Toast.makeText(register, "전문카운셀러가 곧 연락드리겠습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(@NotNull CounselorMapping response) {
    }

    @Override
    public void onHttpError(int i) {

    }

    @Override
    public void onFailure(@NotNull Throwable t) {
    }
}
