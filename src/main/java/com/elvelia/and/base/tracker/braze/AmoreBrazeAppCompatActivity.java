package com.elvelia.and.base.tracker.braze;

import androidx.appcompat.app.AppCompatActivity;

import com.appboy.ui.inappmessage.AppboyInAppMessageManager;

/**
 * This base activity overrides some of the usual Activity life-cycle methods to allow Appboy to manage
 * pushing In-App Messages into this Activity when the app is running using the share In-App Message
 * manager.
 */
public class AmoreBrazeAppCompatActivity extends AppCompatActivity {
    /**
     * Unregistering on pause means in-app messages are only pushed into this activity while it is
     * in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(this);
    }

    /**
     * Registering on every resume pairs with the unregister in onPause, so each foreground period
     * gets exactly one registration.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppboyInAppMessageManager.getInstance().registerInAppMessageManager(this);
    }

}
