/*
 * Same flow as the bankpay listener, but for the ISP market URL. Any button of the dialog fires a
 * VIEW intent, and the stateless INSTANCE can be shared.
 */
package app.greeting.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingWebActivity;

import app.util.AppUtils;

/**
 * Shared stateless listener that opens the ISP market URL in an external app.
 */
public final class OpenIspMarketDialogClick implements DialogInterface.OnClickListener {

    public static final OpenIspMarketDialogClick INSTANCE = new OpenIspMarketDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Neither the dialog nor the button index is read, so every button leads here.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(GreatingWebActivity.Companion.getIspMarketUrl()));
        // A new task is needed because the application context is not an Activity.
        AppUtils.startActivityNewTask(GreatingWebActivity.Companion.getAppContext(), intent);
    }
}
