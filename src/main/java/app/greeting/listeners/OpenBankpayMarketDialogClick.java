/*
 * Dialog click listener that opens the bankpay market URL in whatever app handles VIEW intents,
 * whichever button was pressed. It holds no state, so one INSTANCE serves every dialog.
 */
package app.greeting.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingWebActivity;

import app.util.AppUtils;

/**
 * Shared stateless listener that opens the bankpay market URL through the application context.
 */
public final class OpenBankpayMarketDialogClick implements DialogInterface.OnClickListener {

    public static final OpenBankpayMarketDialogClick INSTANCE = new OpenBankpayMarketDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The URL is fetched on each click, not when the listener is created.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(GreatingWebActivity.Companion.getBankpayMarketUrl()));
        // Needs a new task because the launch comes from a non-Activity context.
        AppUtils.startActivityNewTask(GreatingWebActivity.Companion.getAppContext(), intent);
    }
}
