/*
 * Shows a list of SelectOptionModel items in a full-width dialog and passes the tapped position to
 * an OptionSelectListener. Both factories put the list and an outside-tap flag into the arguments,
 * and they set the listener directly on the instance. onCreateView applies the field's current
 * flag, which starts as false. onViewCreated then reads the flag from the arguments, applies it
 * again and builds the RecyclerView. The adapter reports taps through OptionSelectRelay.
 */
package app.dialog.option;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;

import app.market.adapter.SelectOptionAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class OptionSelectDialog extends AppCompatDialogFragment {
    /**
     * Holds the canceledOnTouchOutside argument once onViewCreated has run; before that it is
     * false.
     */
    public boolean cancelableOnTouchOutside = false;
    /**
     * The factories assign this directly, and it is not kept in the arguments. An instance rebuilt
     * from its arguments alone therefore has null here, and a selection then only dismisses the
     * dialog.
     */
    public OptionSelectListener listener;

    public interface OptionSelectListener {
        /**
         * position is the value the adapter reports, passed on unchanged by OptionSelectRelay.
         */
        void onSelect(int position);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    public static OptionSelectDialog newInstance(ArrayList<SelectOptionModel> arrayList, OptionSelectListener optionSelectListener) {
        OptionSelectDialog optionSelectDialog = new OptionSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(OptionSelectDialog.class.getSimpleName(), arrayList);
        // Makes outside taps leave this dialog open.
        bundle.putBoolean("canceledOnTouchOutside", false);
        optionSelectDialog.setArguments(bundle);
        optionSelectDialog.listener = optionSelectListener;
        return optionSelectDialog;
    }

    public static OptionSelectDialog newInstanceWithCancelable(ArrayList<SelectOptionModel> arrayList, OptionSelectListener optionSelectListener, boolean cancelable) {
        OptionSelectDialog optionSelectDialog = new OptionSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(OptionSelectDialog.class.getSimpleName(), arrayList);
        // cancelable decides whether a tap outside closes the dialog.
        bundle.putBoolean("canceledOnTouchOutside", cancelable);
        optionSelectDialog.setArguments(bundle);
        optionSelectDialog.listener = optionSelectListener;
        return optionSelectDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.dialog_select, viewGroup, false);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The argument is not read yet, so this applies the field's current value. onViewCreated
        // later applies the argument value.
        dialog.setCanceledOnTouchOutside(this.cancelableOnTouchOutside);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            // Reads the list under the key the factories used; a missing key yields null, which
            // goes to the adapter unchanged.
            ArrayList<SelectOptionModel> arrayList = (ArrayList) getArguments().getSerializable(OptionSelectDialog.class.getSimpleName());
            // getBoolean gives false when the key is absent.
            this.cancelableOnTouchOutside = getArguments().getBoolean("canceledOnTouchOutside");
            getDialog().setCanceledOnTouchOutside(this.cancelableOnTouchOutside);
            setupList(view, arrayList);
        }
    }

    public final void setupList(View view, ArrayList<SelectOptionModel> arrayList) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_market_option_select);
        // requireContext throws when the fragment is detached; here it runs from onViewCreated,
        // while the fragment is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The relay dismisses this dialog before it forwards the position.
        recyclerView.setAdapter(new SelectOptionAdapter(requireContext(), arrayList, new OptionSelectRelay(this)));
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // The dialog is added under the given tag in a transaction from that manager, then committed,
        // allowing state loss.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
