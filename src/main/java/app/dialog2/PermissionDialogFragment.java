/*
 * Full-width dialog that cannot be cancelled, with a single confirm button and a confirm listener
 * and dismiss listener set by the caller. onViewCreated attaches a click handler to the confirm
 * button and passes it this fragment. The confirmed flag decides what onDismiss does: the dismiss
 * listener runs only while confirmed is false, so setting it with setConfirmed before dismissing
 * suppresses that callback. show and dismiss use the variants that allow state loss.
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

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.galvetia.parecis.amore.obvora.R;

import app.dialog.DialogHelper;

import java.util.Objects;

public class PermissionDialogFragment extends AppCompatDialogFragment {
    public DialogHelper.OnConfirmClickListener confirmListener;
    // When set, dismissing the dialog does not notify the dismiss listener
    public boolean confirmed = false;
    /**
     * onDismiss calls this with the fragment's view. If it stays null, dismissing the dialog
     * notifies no one.
     */
    public DialogHelper.OnCancelClickListener dismissListener;

    /**
     * Static accessor for the confirm listener; it returns null if setConfirmListener was never
     * called.
     */
    public static DialogHelper.OnConfirmClickListener getConfirmListener(PermissionDialogFragment fragment) {
        return fragment.confirmListener;
    }

    public static PermissionDialogFragment newInstance() {
        return new PermissionDialogFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void setupConfirmButton(View v) {
        View btConfirm = v.findViewById(R.id.btn_dialog_alert_confirm);
        // The handler receives this fragment, so it can reach the listeners and the confirmed flag
        // through the static accessors.
        btConfirm.setOnClickListener(new PermissionConfirmClickListener(this));
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Back presses and outside touches are both disabled, so dismissal comes from a dismiss
        // call. The listener fires for any such dismissal unless confirmed was set first.
        if (dismissListener != null && !confirmed) {
            dismissListener.onClick(getView());
        }
        super.onDismiss(dialog);
    }

    /**
     * Returns the value it just stored, so a caller can use the call inline in an expression.
     */
    public static boolean setConfirmed(PermissionDialogFragment fragment, boolean confirmed) {
        fragment.confirmed = confirmed;
        return confirmed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_permission, container, false);
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);   //dialog밖에 클릭으로 취소 불가
        // Together with the previous line, this leaves dismiss as the only way to close the
        // dialog.
        getDialog().setCancelable(false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The confirm button is wired here, after inflation, because it is looked up in the
        // created view.
        setupConfirmButton(view);
    }

    public void setConfirmListener(DialogHelper.OnConfirmClickListener listener) {
        confirmListener = listener;
    }

    public void setDismissListener(DialogHelper.OnCancelClickListener listener) {
        dismissListener = listener;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        // Allowing state loss lets show be called after the host saved its state without throwing;
        // the dialog is not restored with that state.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
