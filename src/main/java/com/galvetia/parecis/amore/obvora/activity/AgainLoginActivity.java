/*
 * Re-authenticates the user. After making sure an RSA public key is stored, it sends either an
 * auto-login request or a name-and-phone login. The response handlers store the returned token,
 * key index and member number in AppPrefs before opening MainActivity. Because both handlers store
 * the token and index that onCreate checks, a later launch takes the auto-login path once a login
 * has succeeded. The static handle methods forward a response to the matching instance method for
 * code that holds only a reference to this activity.
 */
package com.galvetia.parecis.amore.obvora.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;
import com.galvetia.parecis.amore.obvora.net.parse.login.auto.RegAutologin;
import com.galvetia.parecis.amore.obvora.net.parse.login.mdn.RegMDNlogin;
import com.galvetia.parecis.amore.obvora.net.request.login.SendAutoModel;
import com.galvetia.parecis.amore.obvora.net.request.login.SendMDNModel;

import app.screen.AgainLoginMdnCallback;
import app.screen.AgainLoginCallback;
import app.member.callbacks.UserInfo;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class AgainLoginActivity extends AppCompatActivity {

    /**
     * Set only by onAutoLoginResult; onMdnLoginResult uses a local variable of the same name and
     * leaves this field unchanged.
     */
    public LoginData loginData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_new);
        // The public key must exist before either request, since both send it; if generating it
        // throws, MainActivity is opened but the login below still runs.
        if(TextUtils.isEmpty(AppPrefs.getRsaPublicKey())){
            try {
                RSA.getRSAKeySet();
            } catch (Exception e) {
                e.printStackTrace();
                openMainActivity();
            }
        }

        // Auto login is tried only when both the auto-login token and its key index are stored;
        // otherwise name and phone number are used.
        if(!TextUtils.isEmpty(AppPrefs.getAutoToken()) && !TextUtils.isEmpty(AppPrefs.getAutoIndex())){
            requestAutoLogin();
        }else{
            requestMdnLogin();
        }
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

    public final void requestMdnLogin(){
        final SendMDNModel parameters = new SendMDNModel();
        // Throws if UserInfo.userName or phoneNumber is null; both are trimmed before sending.
        parameters.setMbrName(UserInfo.userName.trim());
        // The phone number travels only in RSA-encrypted form under the server's public key.
        parameters.setHpNo(RSA.encryptMDN(RSA.PUBLIC_KEY, UserInfo.phoneNumber.trim()));
        parameters.setRsaPub(AppPrefs.getRsaPublicKey());

        // Sent through the pre-login API, unlike the auto-login request, which goes through
        // NetworkModule.beautyQAPI().
        new AsyncCall<RegMDNlogin>().enqueue(NetworkModule.beautyQAPILoginBefore().loginByMdn(parameters), new AgainLoginMdnCallback(AgainLoginActivity.this), getSupportFragmentManager());
    }

    public final void requestAutoLogin(){
        final SendAutoModel parameters = new SendAutoModel();
        // Only the RSA public key is set on the request here; the stored token and index are read
        // solely to choose this path in onCreate.
        parameters.setRsaPub(AppPrefs.getRsaPublicKey());
        new AsyncCall<RegAutologin>().enqueue(NetworkModule.beautyQAPI().loginAuto(parameters), new AgainLoginCallback(this), getSupportFragmentManager());
    }

    public static void handleMdnLogin(AgainLoginActivity act, RegMDNlogin response){
        act.onMdnLoginResult(response);
    }

    public static void handleAutoLogin(AgainLoginActivity act, RegAutologin result){
        act.onAutoLoginResult(result);
    }

    public final void onMdnLoginResult(RegMDNlogin result){
        LoginData loginData = result.getResponse();
        // Only an exact, case-sensitive "Y" turns auto login on; any other value turns it off.
        if(loginData.getAutoLoginYn().equals("Y")){
            AppPrefs.setAutoLogin(true);
        }else{
            AppPrefs.setAutoLogin(false);
        }

        AppPrefs.setAutoToken(loginData.getToken());
        // The key index is stored as text, so 3 becomes "3", which passes the non-empty check in
        // onCreate on the next launch.
        AppPrefs.setAutoIndex(loginData.getKeyIndex() + "");
        AppPrefs.setUserNumber(String.valueOf(loginData.getMbrNo()));
        // The token, index and member number are saved before decryption, so they persist even if
        // decrypting the returned key throws.
        try {
            RSA.decryptKey(loginData.getKey());
        } catch (Exception e) {
            e.printStackTrace();
            openMainActivity();
        }
        openMainActivity();
    }

    public final void onAutoLoginResult(RegAutologin result) {
        loginData = result.getResponse();
        AppPrefs.setAutoToken(loginData.getToken());
        AppPrefs.setAutoIndex(loginData.getKeyIndex() + "");
        // Decryption errors are only logged here; the member number is still saved and
        // MainActivity is still opened.
        try {
            RSA.decryptKey(loginData.getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppPrefs.setUserNumber(String.valueOf(loginData.getMbrNo()));

        openMainActivity();
    }

    public final void openMainActivity(){
        Intent intent = new Intent(AgainLoginActivity.this, MainActivity.class);
        // With SINGLE_TOP, an existing MainActivity in the task is reused and the activities above
        // it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public static void redirectToMain(AgainLoginActivity act){
        act.openMainActivity();
    }
}
