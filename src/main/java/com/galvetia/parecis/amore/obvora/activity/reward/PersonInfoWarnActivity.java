/*
 * Screen built on ReceiverHostActivity that greets the user by name and offers a password change.
 * onCreate binds activity_pwd_invite and hands this activity to the back, cancel and
 * change-password listeners, which reach its binding through the static getBinding accessor.
 * requestChangePassword enqueues the changeLaterMyPassword call with PersonInfoWarnCallback
 * receiving the result. A result for request 9006 always closes the screen, and only RESULT_OK
 * first posts a MissionRefreshEvent on MissionBus.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import app.member.callbacks.UserInfo;
import app.reward.listener.MissionRefreshEvent;
import app.reward.listener.MissionBus;
import app.reward.listener.PersonInfoPasswordChangeListener;
import app.reward.listener.PersonInfoWarnCallback;
import app.reward.listener.PersonInfoWarnConfirmListener;
import app.reward.listener.PersonInfoWarnProceedListener;
import app.screen.ReceiverHostActivity;
import app.ui.databinding.PasswordBaseBinding;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class PersonInfoWarnActivity extends ReceiverHostActivity {

    /**
     * Set in onCreate; it is null until then, so getBinding must not be used before creation.
     */
    public PasswordBaseBinding binding;

    /**
     * Static accessor that lets listener and callback classes given this activity reach its views.
     */
    public static PasswordBaseBinding getBinding(PersonInfoWarnActivity activity) {
        return activity.binding;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so the base activity still sees every result, including codes
        // other than 9006.
        super.onActivityResult(requestCode, resultCode, data);
        // Request 9006 closes this screen whatever the result; only RESULT_OK posts a mission refresh
        // event first.
        if (requestCode == 9006) {
            if (resultCode == Activity.RESULT_OK) {
                MissionRefreshEvent event = new MissionRefreshEvent();
                MissionBus.getBus().post(event);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as content and returns its generated binding in one call;
        // the cast assumes activity_pwd_invite produces a PasswordBaseBinding.
        binding = (PasswordBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_pwd_invite);

        // The header back button and the cancel button use different listeners (confirm and
        // proceed), though each receives this same activity.
        binding.commonHeader.backButton.setOnClickListener(new PersonInfoWarnConfirmListener(this));
        binding.cancelButton.setOnClickListener(new PersonInfoWarnProceedListener(this));
        binding.changePasswordButton.setOnClickListener(new PersonInfoPasswordChangeListener(this));

        // UserInfo.userName is read as a static value, so it must be set before this screen opens.
        binding.nameView.setText(UserInfo.userName + " 님");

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

    /**
     * The request's outcome is handled entirely by PersonInfoWarnCallback, which is given this
     * activity.
     */
    public void requestChangePassword() {
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().changeLaterMyPassword(), new PersonInfoWarnCallback(this));
    }
}
