/*
 * Shows a one-button alert whose message and optional button label travel in the fragment
 * arguments. newInstance packs the strings, and onCreateView inflates the layout and styles the
 * dialog window. onViewCreated reads the arguments back, and bindContent fills the views and wires
 * the button to AlertConfirmClickListener, which closes the dialog and calls the listener set
 * through setListener. show and dismiss both use state-loss-tolerant variants, so the dialog can
 * be opened or closed after the host has saved its state.
 */
package app.dialog2;

import CustomTextView.NotoRegularTextView;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvetia.parecis.amore.obvora.R;

import java.util.Objects;

public class AlertDialogFragment extends AppCompatDialogFragment {

    public static AlertDialogFragment newInstance(String alertMessage, String btnText) {

        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        // Empty or null strings are left out of the bundle, so later reads return null and the
        // layout's own defaults stay.
        if (!TextUtils.isEmpty(alertMessage)) bundle.putString("alert_message", alertMessage);
        if (!TextUtils.isEmpty(btnText)) bundle.putString("alert_btntext", btnText);
        alertDialogFragment.setArguments(bundle);

        return alertDialogFragment;
    }

    /**
     * AlertConfirmClickListener reads this at tap time; null means the tap only closes the dialog.
     */
    public AlertConfirmListener listener;

    public interface AlertConfirmListener {
        void onClick(View view);
    }

    public static AlertConfirmListener getListener(AlertDialogFragment dialog) {
        return dialog.listener;
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss avoids the exception a plain commit throws once the host's state
        // is saved; the fragment may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.dialog_alert_red_btn, container, false);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        return rootView;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        if (getArguments() != null) {

            String confirm = getArguments().getString("alert_btntext");
            String content = getArguments().getString("alert_message");

            // With no label in the arguments, the button keeps its text from the layout.
            if (!TextUtils.isEmpty(confirm)) {
                TextView tvBtn = root.findViewById(R.id.btn_dialog_alert_confirm);
                tvBtn.setText(confirm);
            }

            bindContent(root, content);
        }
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

    public final void bindContent(View root, String text) {

        root.findViewById(R.id.btn_dialog_alert_confirm).setOnClickListener(new AlertConfirmClickListener(this));
        NotoRegularTextView tvDesc = root.findViewById(R.id.text_dialog_alert_message);
        tvDesc.setText(text);
    }

    public void setListener(AlertConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
