/*
 * Shows a full-width alert with a message and a confirm button, and reports the confirm tap to an
 * optional ClvrPrizeListener. newInstance stores the message in the arguments. onViewCreated reads
 * it back and passes it, with the root view, to setupViews, which fills the text view and wires
 * the button. onCreateView makes the window background transparent and keeps outside taps from
 * closing it, and onStart sizes the window.
 */
package app.dialog;

import CustomTextView.NotoRegularTextView;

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

public class ClvrPrizeAlertDialogFragment extends AppCompatDialogFragment {
    public ClvrPrizeListener listener;

    public interface ClvrPrizeListener {
        void onClick(View view);
    }

    /**
     * A null message is stored as is and later passed to setText.
     */
    public static ClvrPrizeAlertDialogFragment newInstance(String message) {
        ClvrPrizeAlertDialogFragment clvrPrizeAlertDialogFragment = new ClvrPrizeAlertDialogFragment();
        Bundle bundle = new Bundle();
        // The same key is used for reading in onViewCreated; both use the class's simple name,
        // so renaming the class keeps them in step.
        bundle.putString(ClvrPrizeAlertDialogFragment.class.getSimpleName(), message);
        clvrPrizeAlertDialogFragment.setArguments(bundle);
        return clvrPrizeAlertDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, height fitted to the content.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss call goes through dismissAllowingStateLoss, including the one from the
        // confirm click.
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.dialog_alert_clvr_prize, viewGroup, false);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // When there are no arguments, as with an instance built by new rather than newInstance,
        // setupViews is skipped. The message then stays as the layout defines it, and the confirm
        // button gets no listener.
        if (getArguments() != null) {
            setupViews(view, getArguments().getString(ClvrPrizeAlertDialogFragment.class.getSimpleName()));
        }
    }

    public final void setupViews(View view, String message) {
        view.findViewById(R.id.btn_dialog_alert_confirm).setOnClickListener(new ClvrPrizeConfirmClick(this));
        ((NotoRegularTextView) view.findViewById(R.id.text_dialog_alert_message)).setText(message);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // The dialog is added under the given tag in a transaction from that manager, then committed,
        // allowing state loss.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void setListener(ClvrPrizeListener clvrPrizeListener) {
        // ClvrPrizeConfirmClick reads this at tap time; null makes confirm only dismiss the
        // dialog.
        this.listener = clvrPrizeListener;
    }
}
