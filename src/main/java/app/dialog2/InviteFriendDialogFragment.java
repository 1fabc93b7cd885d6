/*
 * Asks for a friend's invite code in a dialog that back and outside taps cannot close. bindViews
 * starts the confirm button disabled, attaches InviteCodeTextWatcher to filter input and toggle
 * that button, and wires the cancel and confirm buttons to their click listeners. Those listeners
 * set confirmed before dismissing, and onDismiss uses the flag to decide whether the cancel
 * listener still needs to hear about the close. Both listeners are read at tap or dismiss time, so
 * they may be set after show().
 */
package app.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.DialogHelper;

import com.galvetia.parecis.amore.obvora.R;

import java.util.Objects;

public class InviteFriendDialogFragment extends AppCompatDialogFragment {

    public static InviteFriendDialogFragment newInstance() {

        return new InviteFriendDialogFragment();
    }

    public DialogHelper.OnConfirmClickListener confirmListener;
    public DialogHelper.OnCancelClickListener cancelListener;
    /**
     * When true, onDismiss skips the cancel callback. The confirm and cancel buttons set it, as each
     * reports to its listener itself.
     */
    public boolean confirmed = false;

    /**
     * Static accessors used by the click listeners; they return whatever is set, possibly null.
     */
    public static DialogHelper.OnCancelClickListener getCancelListener(InviteFriendDialogFragment dialog) {
        return dialog.cancelListener;
    }

    public static DialogHelper.OnConfirmClickListener getConfirmListener(InviteFriendDialogFragment dialog) {
        return dialog.confirmListener;
    }

    public void setConfirmListener(DialogHelper.OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(DialogHelper.OnCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    // full width, content height
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.dialog_invite_friend_code, container, false);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // With the line above, neither back nor outside taps close the dialog, so closing is left
        // to the buttons or to code calling dismiss().
        dialog.setCancelable(false);

        return rootView;
    }

    @Override
    public void dismiss(){

        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);


        bindViews(rootView);
    }

    public final void bindViews(View root) {

        EditText input = root.findViewById(R.id.input_code);
        TextView cancel = root.findViewById(R.id.btn_dialog_alert_cancel);
        TextView confirm = root.findViewById(R.id.btn_dialog_alert_confirm);

        // Disabled until InviteCodeTextWatcher sees acceptable text; the selected state follows
        // the same flag.
        confirm.setEnabled(false);
        confirm.setClickable(false);
        confirm.setSelected(false);

        input.addTextChangedListener(new InviteCodeTextWatcher(this, input, confirm));

        root.findViewById(R.id.btn_dialog_alert_cancel).setOnClickListener(new InviteCancelClickListener(this, input));
        root.findViewById(R.id.btn_dialog_alert_confirm).setOnClickListener(new InviteConfirmClickListener(this, input));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (cancelListener != null && !confirmed) {
            // Called with the root view, which carries no input tag, unlike the button clicks;
            // this covers a dismiss from code or from a confirm tap without a confirm listener.
            cancelListener.onClick(getView());
        }
        // The callback runs before the superclass finishes its dismiss handling.
        super.onDismiss(dialog);
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager fragmentManager, String tag) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        // Committed with state loss allowed, so showing after the host saved its state does not
        // throw.
        transaction.commitAllowingStateLoss();
    }

}
