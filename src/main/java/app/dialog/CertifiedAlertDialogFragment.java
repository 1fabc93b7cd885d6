/*
 * Shows a full-width dialog with two choice buttons and a cancel button, and hands the chosen
 * index to an optional CertifiedSelectListener. onCreateView inflates the layout and sets up the
 * dialog window. onViewCreated wires the buttons through bindButtons, and onStart sizes the
 * window. The click classes read the public listener field at tap time, so setListener works at
 * any point before a tap. With no listener set, a choice only dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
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

import java.util.Objects;

public class CertifiedAlertDialogFragment extends AppCompatDialogFragment {
    public CertifiedSelectListener listener;

    public interface CertifiedSelectListener {
        /**
         * choice is 0 for btn_dialog_hp and 1 for btn_dialog_pw, and view is the tapped button.
         */
        void onSelect(View view, int choice);
    }

    public static CertifiedAlertDialogFragment newInstance() {
        return new CertifiedAlertDialogFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Sizing is skipped when getDialog() returns null.
        if (dialog != null) {
            // The dialog fills the width and fits its content in height.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void bindButtons(View view) {
        view.findViewById(R.id.btn_dialog_hp).setOnClickListener(new CertifiedHpClick(this));
        view.findViewById(R.id.btn_dialog_pw).setOnClickListener(new CertifiedPwClick(this));
        view.findViewById(R.id.btn_dialog_alert_cancel).setOnClickListener(new CertifiedCancelClick(this));
    }

    @Override
    public void dismiss() {
        // Every dismissal goes through dismissAllowingStateLoss, including the calls made by the
        // click classes. Because of this, dismissing after the state is saved does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.dialog_alert_select_certifien, viewGroup, false);
        Dialog dialog = getDialog();
        // A transparent window background lets the layout's own background show instead of the
        // window frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the window leave the dialog open.
        dialog.setCanceledOnTouchOutside(false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindButtons(view);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // The dialog is added under the given tag inside a transaction taken from that manager, then
        // committed, allowing state loss.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void setListener(CertifiedSelectListener certifiedSelectListener) {
        // Replaces any earlier listener. Passing null makes both choice buttons only dismiss the
        // dialog.
        this.listener = certifiedSelectListener;
    }
}
