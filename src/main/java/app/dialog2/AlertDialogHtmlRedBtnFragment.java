/*
 * Shows a one-button alert with an optional title and an HTML-formatted message. newInstance
 * stores both strings as arguments, and onCreateView inflates the shared red-button layout with a
 * transparent window that ignores outside taps. onViewCreated hands the arguments to bindContent.
 * The confirm button is wired to AlertHtmlRedBtnClickListener, which closes the dialog and then
 * calls the listener set through setListener, if any.
 */
package app.dialog2;

import CustomTextView.NotoRegularTextView;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvetia.parecis.amore.obvora.R;

import java.util.Objects;

public class AlertDialogHtmlRedBtnFragment extends AppCompatDialogFragment {

    public static AlertDialogHtmlRedBtnFragment newInstance(String title, String alertMessage) {

        AlertDialogHtmlRedBtnFragment alertDialogFragment = new AlertDialogHtmlRedBtnFragment();
        Bundle bundle = new Bundle();
        // Nulls are stored as they are; bindContent treats a null or empty title as absent and a
        // null message as empty.
        bundle.putString("title", title);
        bundle.putString("message", alertMessage);
        alertDialogFragment.setArguments(bundle);

        return alertDialogFragment;
    }

    public HtmlConfirmListener listener;

    public interface HtmlConfirmListener {
        void onClick(View view);
    }

    public static HtmlConfirmListener getListener(AlertDialogHtmlRedBtnFragment dialog) {
        return dialog.listener;
    }


    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // The fragment is added through a transaction committed with state loss allowed, so
        // showing after the host saved its state does not throw.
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
            String title = getArguments().getString("title");
            String text = getArguments().getString("message");

            bindContent(root, title, text);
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

    public final void bindContent(View root, String title, String text) {

        // A missing or empty title hides the title view entirely (GONE, taking no space), so the
        // message moves up; otherwise the title is shown and filled.
        if (TextUtils.isEmpty(title)) {
            root.findViewById(R.id.text_dialog_alert_title).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.text_dialog_alert_title).setVisibility(View.VISIBLE);
            TextView titleText = root.findViewById(R.id.text_dialog_alert_title);
            titleText.setText(title);
        }


        root.findViewById(R.id.btn_dialog_alert_confirm).setOnClickListener(new AlertHtmlRedBtnClickListener(this));
        NotoRegularTextView tvDesc = root.findViewById(R.id.text_dialog_alert_message);
        // Html.fromHtml turns markup into styled text, e.g. "<b>Note</b>" shows Note in bold; a
        // null message becomes an empty string first.
        tvDesc.setText(Html.fromHtml(text == null ? "" : text));
    }

    public void setListener(HtmlConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Closes with state loss allowed, matching show().
        dismissAllowingStateLoss();
    }
}
