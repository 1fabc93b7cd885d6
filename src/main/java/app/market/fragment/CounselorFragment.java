/*
 * Lets the user pick a counselor for an order and returns the choice to the host activity.
 * newInstance stores a preset counselor id in the arguments; onViewCreated reads it, wires the
 * three click targets and starts loading the counselor list. CounselorListCallback fills
 * counselors and options and preselects the preset id. CounselorSelectListener updates the id,
 * name and label when the user picks from the dialog, and the save click returns the id and name.
 * The static accessors give those two helper classes reach into the shared fields.
 */
package app.market.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.Counselor;

import app.dialog.DialogHelper;
import app.mission.MissionFragment;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class CounselorFragment extends MissionFragment implements View.OnClickListener {
    public TextView counselorNameView;
    public String counselorId;
    /**
     * Dialog rows: one per loaded counselor in list order, then a trailing none row. The list
     * stays empty until the counselor list loads.
     */
    public ArrayList<SelectOptionModel> options = new ArrayList<>();
    /**
     * Null until CounselorListCallback.onSuccess runs; its indexes line up with the first entries
     * of options.
     */
    public List<Counselor.CounselorDTO> counselors;
    public String counselorName;

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/CounsellorFragment", "onClick");
        OrderActivity activity;
        switch (v.getId()) {
            case R.id.btn_counsellor_back:
                requireActivity().finish();
                break;
            case R.id.layout_counsellor_select:
                // The dialog shows whatever options holds, so before the list loads it opens with
                // no rows.
                DialogHelper.showOptionSelectDialog(requireActivity().getSupportFragmentManager(), options, new CounselorSelectListener(this));
                break;

            case R.id.text_counsellor_save:
                // The cast requires the host to be an OrderActivity; any other host throws
                // ClassCastException.
                activity = (OrderActivity) requireActivity();
                Intent intent=new Intent();
                // counselorName is set by the dialog or, for a preset id, by the loaded list; a
                // preset id that no loaded counselor matches is returned with a null name.
                intent.putExtra("cnsrId",counselorId);
                intent.putExtra("cnsrNm",counselorName);
                activity.finishWithResult(intent, Activity.RESULT_OK);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/CounsellorFragment", "onClick");
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Finishes the host activity after the base class has handled the event, so getActivity()
        // must be non-null here.
        getActivity().finish();
    }

    public final void loadCounselors() {
        AsyncCall<Counselor> asyncCall = new AsyncCall<>();
        asyncCall.enqueue(NetworkModule.encryptBeautyQAPI().counselorList(),new CounselorListCallback(this));
    }

    public static CounselorFragment newInstance(String counselorId) {
        CounselorFragment fragment = new CounselorFragment();
        Bundle args = new Bundle();
        // The argument key is the simple class name "CounselorFragment", the same key
        // onViewCreated reads back.
        args.putString(CounselorFragment.class.getSimpleName(), counselorId);
        fragment.setArguments(args);
        return fragment;
    }

    public final void initViews(View view) {
        //트래커
        TrackerHelper.sendPageView("마켓메인_주문하기_담당 카운셀러", "prd");
        view.findViewById(R.id.btn_counsellor_back).setOnClickListener(this);
        view.findViewById(R.id.layout_counsellor_select).setOnClickListener(this);
        view.findViewById(R.id.text_counsellor_save).setOnClickListener(this);
        counselorNameView = view.findViewById(R.id.text_counsellor_select);

        loadCounselors();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_counsellor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no listeners are wired and nothing loads; newInstance always sets
        // them.
        if (getArguments() != null) {
            counselorId = getArguments().getString(CounselorFragment.class.getSimpleName());
            initViews(view);
        }
    }

    /**
     * Each setter returns the value it stores, so callers can use the assignment as an expression.
     */
    public static List setCounselors(CounselorFragment fragment, List list) {
        fragment.counselors = list;
        return list;
    }

    public static String setCounselorName(CounselorFragment fragment, String s) {
        fragment.counselorName = s;
        return s;
    }

    public static String setCounselorId(CounselorFragment fragment, String s) {
        fragment.counselorId = s;
        return s;
    }

    /**
     * The raw List return type makes callers cast each element to Counselor.CounselorDTO.
     */
    public static List getCounselors(CounselorFragment fragment) {
        return fragment.counselors;
    }

    public static String getCounselorId(CounselorFragment fragment) {
        return fragment.counselorId;
    }

    public static TextView getCounselorNameView(CounselorFragment fragment) {
        return fragment.counselorNameView;
    }

    public static ArrayList getOptions(CounselorFragment fragment) {
        return fragment.options;
    }
}
