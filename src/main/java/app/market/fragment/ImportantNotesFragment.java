/*
 * Shows the notes screen inside its own activity. It inflates the notes layout through data
 * binding, sets the header title and makes the header back button close the host activity through
 * CloseNotesClickListener. Its onDataLoaded also finishes the host activity after the base class
 * runs.
 */
package app.market.fragment;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvetia.parecis.amore.obvora.R;

import app.mission.MissionFragment;
import app.ui.databinding.BasketShadowBaseBinding;

public class ImportantNotesFragment extends MissionFragment {

    public BasketShadowBaseBinding binding;

    public static ImportantNotesFragment newInstance() {
        return new ImportantNotesFragment();
    }


        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding becomes valid here, and onViewCreated depends on it already being set.
        binding = (BasketShadowBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_importantnotes, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // getActivity() must be non-null here, so this relies on the fragment still being
        // attached.
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.basketHeader.titleTextView.setText("유의사항");
        binding.basketHeader.backButton.setOnClickListener(new CloseNotesClickListener(this));

    }
}
