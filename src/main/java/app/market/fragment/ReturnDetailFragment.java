/*
 * Shows the detail of one order return. newInstance stores the order number under the class's
 * simple name, and onViewCreated passes it to initViews. initViews wires the back button to
 * ReturnDetailClickListener, sets the title and calls loadOrderDetail. ReturnDetailCallback then
 * fills the binding through the static getBinding and setDateText helpers.
 */
package app.market.fragment;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

import app.ui.databinding.ReturnOrderDetailBaseBinding;
import app.mission.MissionFragment;
import app.util.RemainingTime;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ReturnDetailFragment extends MissionFragment implements View.OnClickListener
{

	public ReturnOrderDetailBaseBinding binding;

	public static ReturnOrderDetailBaseBinding getBinding(ReturnDetailFragment fragment)
	{
		return fragment.binding;
	}

	public static ReturnDetailFragment newInstance(String no){
		ReturnDetailFragment f = new ReturnDetailFragment();
		Bundle b = new Bundle();
		b.putString(ReturnDetailFragment.class.getSimpleName(), no);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_return_detail, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		Bundle b = getArguments();
		// Without arguments, no detail request is made.
		if (b != null)
		{
			// The order number stays local here, because nothing on this screen needs it after the
			// request.
			String no = b.getString(ReturnDetailFragment.class.getSimpleName());
			initViews(view, no);
		}
	}

	public final void initViews(View view, String no)
	{
		TrackerHelper.sendPageView("마이메인_취소/교환/반품 조회_반품내역상세", "etc");

		binding.headerBinding.backButton.setOnClickListener(new ReturnDetailClickListener(this));
		binding.headerBinding.titleText.setText("반품 상세 내역");

		loadOrderDetail(no);
	}

	@Override
	public void onDataLoaded()
	{
		super.onDataLoaded();
		// Reached from the back button; it finishes the host activity after the base handling.
		getActivity().finish();
	}

	public void loadOrderDetail(String no){
		// Status 3000 is sent to the shared detail endpoint, while the exchange screen sends 2000
		// with the same call.
		int status = 3000;
		
		AsyncCall<MyOrderDetailRes> call = new AsyncCall<MyOrderDetailRes>();
		call.enqueue(NetworkModule.encryptBeautyQAPI().myChangeOrderDetail(String.valueOf(status), no), new ReturnDetailCallback(this, no), getFragmentManager());
	}

	public static void setDateText(ReturnDetailFragment fragment, TextView v, String time)
	{
		fragment.setDateText(v, time);
	}
	
	/**
	 * A null or empty time prints "-". Other values are parsed by RemainingTime and shown with the
	 * pattern yyyy.MM.dd HH:mm:ss.
	 */
	public final void setDateText(TextView v, String time){
		if (TextUtils.isEmpty(time))
			v.setText("-");
		else
		{
			RemainingTime r = new RemainingTime(time);
			v.setText(r.formatTarget("yyyy.MM.dd HH:mm:ss"));
		}
	}

	@Override
	public void onClick(View v)
	{
		// Only records a start event and an end event through IMQAMpmAgent.
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderReturnDetailFragment", "onClick");
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderReturnDetailFragment", "onClick");
	}

}
