/*
 * Shows the purchase precautions page through data binding. onViewCreated gives the header its
 * title and a back button that finishes the activity. The escrow link opens a web page through
 * ServiceRegistrationClickListener. onDataLoaded also finishes the hosting activity.
 */
package app.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.mission.MissionFragment;
import app.ui.databinding.BasketItemBinding;
import com.galvetia.parecis.amore.obvora.R;

public class PrecautionsFragment extends MissionFragment {

  BasketItemBinding binding;

  public static PrecautionsFragment newInstance() {
    PrecautionsFragment fragment = new PrecautionsFragment();
    return fragment;
  }


  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_precautions,container,false);

    return binding.getRoot();
  }


  @Override
  public void onDataLoaded() {
    super.onDataLoaded();
    // 화면닫기 처리
    getActivity().finish();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.includedHeader.titleTextView.setText("구매 시 주의사항");
    binding.includedHeader.backButton.setOnClickListener(new PrecautionsCloseListener(this));

    binding.issueEscrow.setOnClickListener(new ServiceRegistrationClickListener(this));
  }
}
