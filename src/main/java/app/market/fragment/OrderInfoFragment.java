/*
 * Lets the user edit the orderer's name, a three-part phone number and an optional email, then
 * sends them back to the hosting OrderActivity as a RESULT_OK result. Starting values come in as
 * arguments. bindViews fills the fields, attaches one shared text watcher to all five inputs and
 * colors the save button by whether the form is complete. Save needs the name and all phone parts
 * filled, and checks the email format only when an email is given. submitOrder joins the phone
 * parts and passes the data to the activity, so the host must be an OrderActivity.
 */
package app.market.fragment;

import CustomTextView.NotoMediumTextView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;

import app.dialog.DialogHelper;
import app.mission.MissionFragment;
import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

public class OrderInfoFragment extends MissionFragment implements View.OnClickListener {
    public NotoMediumTextView saveButton;
    public EditText nameEdit;
    public EditText phonePart1Edit;
    public EditText phonePart2Edit;
    public EditText phonePart3Edit;
    public EditText emailEdit;

    /**
     * One watcher instance is shared by all five inputs.
     */
    public TextWatcher textWatcher;

    public static OrderInfoFragment newInstance(String name, String phone, String email) {

        OrderInfoFragment fragment = new OrderInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_NAME", name);
        bundle.putString("KEY_PHONE", phone);
        bundle.putString("KEY_EMAIL", email);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The base handling runs first, then the hosting activity is finished.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market_order_info, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments no views are looked up and no click listeners are attached, so the
        // screen does nothing.
        if (getArguments() != null) {
            String name = getArguments().getString("KEY_NAME");
            String phone = getArguments().getString("KEY_PHONE");
            String email = getArguments().getString("KEY_EMAIL");

            bindViews(view, name, phone, email);
        }
    }

    public final void bindViews(View view, String name, String phone, String email) {
        // A page view is sent each time the views are bound.
        TrackerHelper.sendPageView("마켓메인_주문하기_주문고객 정보", "prd");
        view.findViewById(R.id.btn_market_order_info_back).setOnClickListener(this);
        saveButton = (NotoMediumTextView) view.findViewById(R.id.text_market_order_info_save);
        saveButton.setOnClickListener(this);
        emailEdit = (EditText) view.findViewById(R.id.edit_market_order_info_email);
        emailEdit.setText(email);
        nameEdit = (EditText) view.findViewById(R.id.edit_market_order_info_customer);
        nameEdit.setText(name);
        // The phone must hold at least two hyphens. "111-2222-3333" splits into three parts and
        // any extra parts are ignored; "11122223333" gives one part, so phoneSplits[1] throws
        // ArrayIndexOutOfBoundsException, and a null phone throws NullPointerException.
        String[] phoneSplits = phone.split("-");
        phonePart1Edit = (EditText) view.findViewById(R.id.edit_market_order_info_phone_number_1);
        phonePart1Edit.setText(phoneSplits[0]);
        phonePart2Edit = (EditText) view.findViewById(R.id.edit_market_order_info_phone_number_2);
        phonePart2Edit.setText(phoneSplits[1]);
        phonePart3Edit = (EditText) view.findViewById(R.id.edit_market_order_info_phone_number_3);
        phonePart3Edit.setText(phoneSplits[2]);

        // The email field gets the watcher too, though isFormComplete never reads it.
        textWatcher = new OrderInfoTextWatcher(this);
        nameEdit.addTextChangedListener(textWatcher);
        phonePart1Edit.addTextChangedListener(textWatcher);
        phonePart2Edit.addTextChangedListener(textWatcher);
        phonePart3Edit.addTextChangedListener(textWatcher);
        emailEdit.addTextChangedListener(textWatcher);

        // The starting color comes from the same isFormComplete check that later gates saving.
        if (isFormComplete()) {
            saveButton.setBackgroundColor(requireContext().getColor(R.color.color_ff555f));
        } else {
            saveButton.setBackgroundColor(requireContext().getColor(R.color.color_cccccc));
        }
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketOrderInfoFragment", "onClick");
        // Ids other than the two handled here fall through to the end event.
        switch (v.getId()) {
            case R.id.btn_market_order_info_back: {
                // The keyboard is hidden before the activity finishes.
                AppUtils.hideKeyboard(requireActivity());
                requireActivity().finish();
                break;
            }
            case R.id.text_market_order_info_save: {
                if (!isFormComplete()) {
                    // The end event is sent before the early return so it still pairs with the
                    // start event.
                    IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketOrderInfoFragment", "onClick");
                    return;
                }
                String email = emailEdit.getText().toString();
                // An empty email is accepted. A non-empty one must pass AppUtils.isValidEmail; if
                // it fails, a confirm dialog appears and the form stays open.
                if (email.length() > 0) {
                    if (AppUtils.isValidEmail(email)) {
                        submitOrder();
                    } else {
                        DialogHelper.showConfirmDialog(getFragmentManager(), "유효하지 않은 이메일 주소입니다. 이메일을 다시 입력해주세요");
                    }
                } else {
                    submitOrder();
                }
                break;
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketOrderInfoFragment", "onClick");
    }

    /**
     * Only length is tested, so a single space counts as filled; the email is not checked at all.
     */
    public final boolean isFormComplete() {
        if (nameEdit.getText().length() == 0) {
            return false;
        }

        if (phonePart1Edit.getText().length() == 0) {
            return false;
        }

        if (phonePart2Edit.getText().length() == 0) {
            return false;
        }

        if (phonePart3Edit.getText().length() == 0) {
            return false;
        }

        return true;
    }

    public final void submitOrder() {
        String name = nameEdit.getText().toString();
        // The parts are joined with no separator, so "111", "2222" and "3333" become
        // "11122223333".
        String phone = phonePart1Edit.getText().toString() + phonePart2Edit.getText().toString() + phonePart3Edit.getText().toString();
        String email = emailEdit.getText().toString();

        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        OrderActivity orderActivity = (OrderActivity) requireActivity();

        Intent data = new Intent();
        data.putExtra("name", name);
        data.putExtra("phone", phone);
        data.putExtra("email", email);
        orderActivity.finishWithResult(data, Activity.RESULT_OK);
    }
}
