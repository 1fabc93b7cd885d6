package com.galvetia.parecis.amore.obvora.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppPrefs;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        System.setProperty("obvora.api.url", server.url("api/"));
    }

    @After
    public void tearDown() {
        System.clearProperty("obvora.api.url");
        server.stop();
    }

    @Test
    public void autoLoginWithAStoredTokenStoresTheNewTokenAndKeyAndOpensMain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPrefs().setPermissionCheck(context, true);
        AppPrefs.setAutoLogin(true);
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals("seedtoken1001", AppPrefs.getAutoToken());
        JsonObject session = server.find("sessions", "token", AppPrefs.getAutoToken());
        assertEquals(session.get("keyIndex").getAsString(), AppPrefs.getAutoIndex());
        assertEquals(session.get("aesKey").getAsString(), AppPrefs.getAesKey());
    }
}
