/*
 * Moves focus through the card registration form automatically. After each edit, if the focused
 * field holds exactly 4 characters, focus moves to the next field, and then the form is
 * revalidated. One watcher serves several fields, so it tells them apart by the id of the focused
 * view, not by the Editable it receives. The order is card number blocks 1 to 4, then expiry, then
 * the card name.
 */
package app.counsellor.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.util.DebugLog;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardRegisterActivity;

public class CardNumberWatcher implements TextWatcher {

    public final CounsellorPaymentCardRegisterActivity activity;

    public CardNumberWatcher(CounsellorPaymentCardRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

        // getCurrentFocus may return null if no view has focus, in which case no jump is made.
        View focus = activity.getCurrentFocus();

        // The card name field is excluded, so a 4-letter name never triggers a jump.
        if(focus != null && focus.getId() != R.id.cardName) {

            // The jump needs exactly 4 characters, so any edit that leaves a field at length 4
            // moves focus on, a deletion included.
            if (s.length() == 4) {

                DebugLog.log("xxxxxxxxxxxxx   ");

                // a full 4-character block moves focus to the next field
                switch (focus.getId()) {
                    case R.id.cardNumber1:
                        CounsellorPaymentCardRegisterActivity.getBinding(activity).cardNumber2Edit.requestFocus();
                        break;
                    case R.id.cardNumber2:
                        CounsellorPaymentCardRegisterActivity.getBinding(activity).cardNumber3Edit.requestFocus();
                        break;
                    case R.id.cardNumber3:
                        CounsellorPaymentCardRegisterActivity.getBinding(activity).cardNumber4Edit.requestFocus();
                        break;
                    case R.id.cardNumber4:
                        CounsellorPaymentCardRegisterActivity.getBinding(activity).cardMmyyEdit.requestFocus();
                        break;
                    case R.id.cardMMYY:
                        CounsellorPaymentCardRegisterActivity.getBinding(activity).cardNameText.requestFocus();
                        break;
                }
            }
        }

        // Validation runs on every change, whether or not focus moved and even if no view has
        // focus, so the form's valid state stays current.
        CounsellorPaymentCardRegisterActivity.invokeValidate(activity);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
