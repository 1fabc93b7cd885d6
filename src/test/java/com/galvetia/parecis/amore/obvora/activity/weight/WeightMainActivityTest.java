/*
 * Drives the main weight screen against the loopback server and a simulated scale. The first test
 * seeds a height, a scale and today's measurement, then checks the loaded week and that tapping a
 * weekday shows or hides the result panel. The second test starts a measurement, feeds a weight
 * packet and then an impedance packet, confirms the dialog, and checks the saved analysis and the
 * refreshed screen. The two static helpers build the impedance packet and recompute the expected
 * body fat, and WeightSettingActivityTest reuses both.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import static com.galvetia.parecis.amore.obvora.activity.weight.WeightTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Calendar;

import app.bodyfat.util.BodyCompositionCalc;
import app.dialog.AlertConfirmRedDialogFragment;
import app.dialog2.AlertDialogRedBtnFragment;
import app.util.AppPrefs;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import com.google.gson.JsonObject;
import icdevice.manager.task.DeviceManagerTest;
import server.Loopback;

/** The main weight screen: this week's chart and today's result, and measuring with a registered scale. */
@RunWith(AppStart.LoopbackRunner.class)
public class WeightMainActivityTest {
    /**
     * The scale address that registered() stores and that the simulated scale advertises and
     * serves, so the screen treats it as the member's own scale.
     */
    static final String MAC = "C8:47:8C:00:00:01";

    @Test
    public void loadsProfileScalesAndThisWeekWithTodaysResult() throws Exception {
        WeightTestSupport.login();
        WeightTestSupport.registered(165, MAC);
        WeightTestSupport.measured(0, 61.4);

        WeightMainActivity main = Robolectric.buildActivity(WeightMainActivity.class).setup().get();
        // chartAdapter stays null until the screen's server calls complete, so await keeps running
        // the main looper until it is set.
        await(() -> main.chartAdapter);
        assertEquals("165", AppPrefs.getUserKey());
        assertEquals(View.GONE, main.findViewById(R.id.weight_null_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.weight_main_measure).getVisibility());
        assertEquals("10P", ((TextView) main.findViewById(R.id.weight_main_point)).getText().toString());
        assertEquals("61.4", ((TextView) main.findViewById(R.id.weight_main_weight)).getText().toString());
        // Only this week has a record, so the pager holds a single page.
        assertEquals(1, main.viewPager.getAdapter().getCount());

        // Another day of the week has no measurement: the result panel hides.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // The labels are ordered Monday to Sunday to match today, which maps Calendar's
        // DAY_OF_WEEK onto Monday = 0: Monday (2) gives (2 + 5) % 7 = 0, and Sunday (1) gives 6.
        int[] labels = {R.id.week_mon, R.id.week_tue, R.id.week_wed, R.id.week_thu, R.id.week_fri, R.id.week_sat, R.id.week_sun};
        // (today + 1) % 7 always picks a day other than today, wrapping from Sunday (6) to Monday
        // (0). Only today has a measurement, so the result panel must hide.
        main.viewPager.findViewById(labels[(today + 1) % 7]).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.weight_check_layout).getVisibility());
        main.viewPager.findViewById(labels[today]).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.weight_check_layout).getVisibility());
    }

    @Test
    public void measurementOfTheRegisteredScaleIsSavedAndShownWithItsBodyCompositionAndTheDaysReward() {
        WeightTestSupport.login();
        WeightTestSupport.registered(172, MAC);
        // The adapter must exist before the activity is built so that the scale SDK starts on it.
        // The same adapter is later needed to advertise the scale.
        BluetoothAdapter adapter = DeviceManagerTest.newSdkOnDevice();
        WeightMainActivity main = Robolectric.buildActivity(WeightMainActivity.class).setup().get();
        await(() -> main.chartAdapter);

        main.findViewById(R.id.weight_main_measure).performClick();
        DeviceManagerTest.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.weight_layout).getVisibility());
        DeviceManagerTest.advertise(adapter, MAC);
        BluetoothGatt gatt = DeviceManagerTest.serve(MAC);
        DeviceManagerTest.notify(gatt, DeviceManagerTest.frame(165, DeviceManagerTest.weightBody(1, 63.7)));
        assertEquals("63.7", ((TextView) main.findViewById(R.id.weight_measure)).getText().toString());
        // A weight packet alone shows the number but asks nothing. The confirmation dialog waits
        // for the impedance packet that follows.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(AlertConfirmRedDialogFragment.class.getName()));
        DeviceManagerTest.notify(gatt, DeviceManagerTest.frame(166, impedance(612)));

        AlertConfirmRedDialogFragment ask = await(() -> (AlertConfirmRedDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AlertConfirmRedDialogFragment.class.getName()));
        ask.getDialog().findViewById(R.id.btn_dialog_alert_confirm).performClick();
        // Confirming starts the coin screen, which is built here from the intent the main screen
        // started.
        WeightCoinActivity coin = Robolectric.buildActivity(WeightCoinActivity.class, WeightTestSupport.next(main)).setup().get();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(AlertDialogRedBtnFragment.class.getName()));
        // The coin screen closes itself after a delay, so the looper runs for a second before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(coin.isFinishing());
        JsonObject saved = Loopback.api.list("iotAnalyses").get(0).getAsJsonObject();
        assertEquals(63.7, saved.get("bwgt").getAsDouble(), 0.001);
        assertEquals(172, saved.get("bhgt").getAsInt());
        // BMI follows from the measured weight and the registered height: 63.7 / (1.72 × 1.72) =
        // 63.7 / 2.9584 ≈ 21.53, stored as 21.5.
        assertEquals(21.5, saved.get("bmiVl").getAsDouble(), 0.001);
        // The expected body fat is recomputed through the same SDK calculation from the impedance
        // sent in the packet. This keeps the test independent of the SDK's formula.
        assertEquals(bodyFat(612, 63.7, 172), saved.get("bfatRt").getAsDouble(), 0.001);
        assertTrue(saved.get("msclPrt").getAsDouble() > 0 && saved.get("bsmtCal").getAsDouble() > 0 && saved.get("bodyAge").getAsInt() > 0);
        assertEquals(View.GONE, main.findViewById(R.id.weight_layout).getVisibility());
        // The screen reloads after saving, so the test waits until the body-fat text equals the
        // saved value printed by String.valueOf.
        await(() -> String.valueOf(saved.get("bfatRt").getAsDouble()).equals(((TextView) main.findViewById(R.id.weight_main_bodyfat)).getText().toString()));
        assertEquals("21.5", ((TextView) main.findViewById(R.id.weight_main_bmi)).getText().toString());
    }

    /** An impedance package of a four-electrode scale: kg, its device type, one impedance in ohm. */
    static byte[] impedance(int ohm) {
        // The ohm value is split into big-endian bytes. For 612 (0x264), high is 2 and low is 100.
        byte high = (byte) (ohm >> 8);
        byte low = (byte) ohm;
        // The same high/low pair is written three times at fixed positions around fixed header
        // bytes, and the values are taken as they stand.
        return new byte[]{0, 38, 1, high, low, high, low, 1, high, low};
    }

    /** The body fat the scale SDK computes for the member's profile from the weight, height and impedance. */
    static double bodyFat(int ohm, double weight, int height) {
        // The sex is read from the same stored gender the app uses. The value "여자" selects female
        // and anything else selects male, and the enum's ordinal is passed on.
        int sex = ("여자".equals(AppPrefs.getWeightGender()) ? ICConstant.ICSexType.ICSexTypeFemal : ICConstant.ICSexType.ICSexTypeMale).ordinal();
        // The year, weight, height and enum ordinals go in the same argument order as the
        // computeBodyFatPercent signature, so a change to that signature must be mirrored here.
        return BodyCompositionCalc.computeBodyFatPercent(ohm, 0.0, sex, AppPrefs.getWeightYear(), weight, height,
                ICConstant.ICBFAType.ICBFATypeWLA09.ordinal(), ICConstant.ICPeopleType.ICPeopleTypeNormal.ordinal());
    }
}
