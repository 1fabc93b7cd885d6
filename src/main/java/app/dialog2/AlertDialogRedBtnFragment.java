/*
 * Shows a one-button alert with a plain-text message and an optional title. The two factories
 * differ only in whether a title is stored. onViewCreated reads both keys back, and bindContent
 * hides the title when none is present, sets the message, and wires the confirm button to
 * AlertRedBtnClickListener. That listener closes the dialog and then calls the
 * RedBtnConfirmListener set through setListener, so the listener may be set any time before the
 * tap.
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

public class AlertDialogRedBtnFragment extends AppCompatDialogFragment {

    /**
     * Leaves the title key unset, so onViewCreated reads null and the title view is hidden.
     */
    public static AlertDialogRedBtnFragment newMessageInstance(String alertMessage) {

        AlertDialogRedBtnFragment alertDialogFragment = new AlertDialogRedBtnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", alertMessage);
        alertDialogFragment.setArguments(bundle);

        return alertDialogFragment;
    }

    public static AlertDialogRedBtnFragment newInstance(String title, String alertMessage) {

        AlertDialogRedBtnFragment alertDialogFragment = new AlertDialogRedBtnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", alertMessage);
        alertDialogFragment.setArguments(bundle);

        return alertDialogFragment;
    }

    /**
     * Null means the confirm tap only closes the dialog.
     */
    public RedBtnConfirmListener listener;

    public interface RedBtnConfirmListener {
        void onClick(View view);
    }

    public static RedBtnConfirmListener getListener(AlertDialogRedBtnFragment dialog) {
        return dialog.listener;
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Committed with state loss allowed, so showing after the host saved its state does not
        // throw; the dialog may then not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.dialog_alert_red_btn, container, false);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside taps are blocked here; setCancelable is not called, so the back key can
        // still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);

        return rootView;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        if (getArguments() != null) {
            String title = getArguments().getString("title");
            String content = getArguments().getString("message");

            bindContent(root, title, content);
        }
    }

    // full width, content height
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Runs after super.onStart(), once the dialog and its window exist, so the full-width
            // layout replaces the window's default size.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void bindContent(View root, String title, String text) {

        // TextUtils.isEmpty covers both null and "" titles, such as the one left by
        // newMessageInstance.
        if (TextUtils.isEmpty(title)) {
            root.findViewById(R.id.text_dialog_alert_title).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.text_dialog_alert_title).setVisibility(View.VISIBLE);
            TextView titleText = root.findViewById(R.id.text_dialog_alert_title);
            titleText.setText(title);
        }



        root.findViewById(R.id.btn_dialog_alert_confirm).setOnClickListener(new AlertRedBtnClickListener(this));
        NotoRegularTextView tvDesc = root.findViewById(R.id.text_dialog_alert_message);
        // The message is set as plain text, with no HTML parsing.
        tvDesc.setText(text);
    }


    public void setListener(RedBtnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
