/*
 * Exercises the scale settings screen against the loopback server and a simulated scale. The first
 * test opens settings from the main screen and checks the profile. It then adds a new scale by
 * letting it send a weight and an impedance packet, and deletes rows: one delete is cancelled and
 * one is confirmed. The second test shows that the addDevice extra opens the scan panel at once.
 * The third test rejects an out-of-range height in the edit dialog and then saves a valid one to
 * both the preferences and the server.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import static com.galvetia.parecis.amore.obvora.activity.weight.WeightTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.AlertConfirmRedDialogFragment;
import app.dialog2.AlertDialogRedBtnFragment;
import app.util.AppPrefs;
import icdevice.manager.task.DeviceManagerTest;
import server.Loopback;

/** The scale settings: the profile, editing the height, adding a newly found scale with its first measurement, deleting a scale. */
@RunWith(AppStart.LoopbackRunner.class)
public class WeightSettingActivityTest {
    /**
     * The newly found scale, which is not registered at the start of the test.
     */
    static final String MAC = "C8:47:8C:00:00:01";
    /**
     * The scale registered before the test starts; it must survive the deletion.
     */
    static final String OLD_MAC = "C8:47:8C:00:00:09";

    @Test
    public void addsTheScaleThatSendsAStableWeightThenDeletesIt() {
        WeightTestSupport.login();
        WeightTestSupport.registered(172, OLD_MAC);
        BluetoothAdapter adapter = DeviceManagerTest.newSdkOnDevice();
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is switched on before the settings screen opens, as in the second test,
        // so the scan panel can be reached.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WeightMainActivity main = Robolectric.buildActivity(WeightMainActivity.class).setup().get();
        await(() -> main.chartAdapter);
        main.findViewById(R.id.weight_null_setting_btn).performClick();
        WeightSettingActivity setting = Robolectric.buildActivity(WeightSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = setting.findViewById(R.id.scan_device);
        // The device list's adapter is set only after the screen's server load, so its presence
        // marks the load as done.
        await(() -> list.getAdapter());
        assertEquals("172", ((TextView) setting.findViewById(R.id.weight_key)).getText().toString());
        // The profile shows "여성" for the seeded member, while the stored height comes from
        // registered().
        assertEquals("여성", ((TextView) setting.findViewById(R.id.weight_sex)).getText().toString());

        setting.findViewById(R.id.weight_setting_device_add).performClick();
        DeviceManagerTest.settle();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.weight_layout).getVisibility());
        DeviceManagerTest.advertise(adapter, MAC);
        BluetoothGatt gatt = DeviceManagerTest.serve(MAC);
        DeviceManagerTest.notify(gatt, DeviceManagerTest.frame(165, DeviceManagerTest.weightBody(1, 58.6)));
        // After the weight packet alone, the new scale is not yet stored: only the old one is
        // listed.
        assertEquals(1, Loopback.api.list("iotScales").size());
        DeviceManagerTest.notify(gatt, DeviceManagerTest.frame(166, WeightMainActivityTest.impedance(500)));
        await(() -> Loopback.api.list("iotAnalyses").size() == 1);
        assertEquals(WeightCoinActivity.class.getName(), WeightTestSupport.next(setting).getComponent().getClassName());
        assertNotNull(setting.getSupportFragmentManager().findFragmentByTag(AlertDialogRedBtnFragment.class.getName()));
        // Completing the measurement registers the new scale beside the old one, giving two.
        assertEquals(2, Loopback.api.list("iotScales").size());
        JsonObject saved = Loopback.api.list("iotAnalyses").get(0).getAsJsonObject();
        assertEquals(58.6, saved.get("bwgt").getAsDouble(), 0.001);
        assertEquals(WeightMainActivityTest.bodyFat(500, 58.6, 172), saved.get("bfatRt").getAsDouble(), 0.001);
        // A RecyclerView has no child rows until it is measured and laid out, so this pass is
        // needed before getChildAt can return rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The new scale takes the first row.
        assertEquals(MAC, ((TextView) list.getChildAt(0).findViewById(R.id.device_mac)).getText().toString());
        // The older scale moved down a row when the new one was added; its delete button takes that row.
        list.getChildAt(1).findViewById(R.id.delete_btn).performClick();
        // Row 1 is the old scale, and the screen records which row is to be deleted.
        assertEquals(1, setting.deletePosition);
        // Cancelling must dismiss the dialog without deleting, so both scales remain for the next
        // step.
        await(() -> (AlertConfirmRedDialogFragment) setting.getSupportFragmentManager()
                .findFragmentByTag(AlertConfirmRedDialogFragment.class.getName())).getDialog().findViewById(R.id.btn_dialog_alert_cancel).performClick();
        await(() -> setting.getSupportFragmentManager().findFragmentByTag(AlertConfirmRedDialogFragment.class.getName()) == null);

        // Row 0 is the new scale, so confirming this delete must leave only OLD_MAC on the server
        // and one row in the list.
        list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        AlertConfirmRedDialogFragment ask = await(() -> (AlertConfirmRedDialogFragment) setting.getSupportFragmentManager()
                .findFragmentByTag(AlertConfirmRedDialogFragment.class.getName()));
        ask.getDialog().findViewById(R.id.btn_dialog_alert_confirm).performClick();
        await(() -> Loopback.api.list("iotScales").size() == 1);
        assertEquals(OLD_MAC, Loopback.api.list("iotScales").get(0).getAsJsonObject().get("scalMac").getAsString());
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void addButtonOpensTheSettingsWithTheScalePanelShown() {
        WeightTestSupport.login();
        WeightTestSupport.registered(172, OLD_MAC);
        DeviceManagerTest.newSdkOnDevice();
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // What the main screen's add button starts.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), WeightSettingActivity.class).putExtra("addDevice", true);
        WeightSettingActivity setting = Robolectric.buildActivity(WeightSettingActivity.class, add).setup().get();
        await(() -> ((RecyclerView) setting.findViewById(R.id.scan_device)).getAdapter());
        // With the addDevice extra the scan panel is already visible, with no click on the add
        // button.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.weight_layout).getVisibility());
    }

    @Test
    public void editedHeightIsSavedOnlyWithinItsRange() {
        WeightTestSupport.login();
        WeightTestSupport.registered(172, OLD_MAC);
        WeightSettingActivity setting = Robolectric.buildActivity(WeightSettingActivity.class).setup().get();
        TextView height = setting.findViewById(R.id.weight_key);
        // The height field is filled from the server asynchronously, so the test waits until it
        // has text before editing.
        await(() -> height.length() > 0);

        setting.findViewById(R.id.weight_pen_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.user_key);
        // 250 is above the 240 cm limit the toast states, so confirming must be refused.
        input.setText("250");
        dialog.findViewById(R.id.btn_dialog_alert_confirm).performClick();
        assertEquals("키를 정확히 입력해주세요 (100~240cm 사이 값)", ShadowToast.getTextOfLatestToast());
        // The refused dialog stays open, so the same input field is reused for the valid value.
        input.setText("168");
        dialog.findViewById(R.id.btn_dialog_alert_confirm).performClick();
        await(() -> "168".equals(AppPrefs.getUserKey()));
        assertEquals("168", height.getText().toString());
        // The new height reaches both the preferences and the member's record on the loopback
        // server.
        assertEquals(168, Loopback.api.find("iotCustomers", "mbrNo", "1001").get("bhgt").getAsInt());
    }
}
