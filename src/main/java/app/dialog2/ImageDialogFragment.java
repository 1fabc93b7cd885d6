/*
 * Full-width dialog that pages through a list of image strings in a ViewPager, with close,
 * previous and next controls. newInstance stores the list and the start index in the arguments
 * bundle. onViewCreated reads them back and hands them to setupViews, which wires up the pager,
 * its adapter, the page listener and the three click listeners. The arrow views are shared state:
 * setupViews must assign them before any call to updateArrowVisibility. That method runs once at
 * setup and again from the page listener each time a page is selected. show and dismiss use the
 * variants that allow state loss.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.galvetia.parecis.amore.obvora.R;

import app.adapter.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class ImageDialogFragment extends AppCompatDialogFragment {
    /**
     * Bundle key for the start index; the image list is stored under the class's simple name
     * instead.
     */
    public static String KEY_POSITION = "KEY_POSITION";

    public ViewPager pager;
    public ImageView arrowLeft;
    public ImageView arrowRight;

    /**
     * Static entry point that ImageDialogPageListener calls to refresh the arrows after a page
     * change.
     */
    public static void updatePagerArrows(ImageDialogFragment fragment, int position, int count) {
        fragment.updateArrowVisibility(position, count);
    }

    public static ImageDialogFragment newInstance(ArrayList<String> images, int initialPosition) {
        ImageDialogFragment frag = new ImageDialogFragment();

        Bundle args = new Bundle();
        args.putStringArrayList(ImageDialogFragment.class.getSimpleName(), images);
        args.putInt(KEY_POSITION, initialPosition);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.dialog_image, container, false);
        Dialog dialog = getDialog();
        // A transparent window background lets the inflated layout define the visible shape;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);   //dialog밖에 클릭으로 취소 불가
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, for example when the fragment is built directly rather than through
        // newInstance, setupViews is skipped and pager and the arrows stay null.
        if (getArguments() != null) {
            setupViews(view, getArguments().getStringArrayList(ImageDialogFragment.class.getSimpleName()), getArguments().getInt(KEY_POSITION));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        // commitAllowingStateLoss lets show run after the host has saved its state without
        // throwing, but the added dialog is not kept if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public final void setupViews(View v, ArrayList<String> images, int position) {
        v.findViewById(R.id.image_dialog_image_close).setOnClickListener(new ImageDialogCloseListener(this));

        pager = v.findViewById(R.id.pager_dialog_image);

        // The same images list also goes to ImageDialogPageListener, so the adapter's page count
        // and the total used for the arrows come from one source.
        ImagePagerAdapter adapter = new ImagePagerAdapter(requireContext(), images);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ImageDialogPageListener(this, images));

        arrowLeft = v.findViewById(R.id.image_dialog_arrow_left);
        arrowLeft.setOnClickListener(new ImageDialogPrevListener(this));

        arrowRight = v.findViewById(R.id.image_dialog_arrow_right);
        v.findViewById(R.id.image_dialog_arrow_right).setOnClickListener(new ImageDialogNextListener(this));

        // The start page is set after the page listener is attached, and updateArrowVisibility is
        // also called directly so the arrows are right even if no page-selected event fires for
        // the start index.
        pager.setCurrentItem(position);
        updateArrowVisibility(position, images.size());
    }

    public static ViewPager getPager(ImageDialogFragment fragment) {
        return fragment.pager;
    }

    // Hides the arrow that would move past the first or last page
    public final void updateArrowVisibility(int curr, int total) {
        // Branches are checked in order. With 5 images, curr 0 hides left, curr 4 or higher hides
        // right, and curr 2 shows both. With 1 image both arrows are hidden whatever curr is.
        if (total == 1) {
            arrowLeft.setVisibility(View.GONE);
            arrowRight.setVisibility(View.GONE);
        } else if (curr == 0) {
            arrowLeft.setVisibility(View.GONE);
            arrowRight.setVisibility(View.VISIBLE);
        } else if (curr >= total - 1) {
            arrowLeft.setVisibility(View.VISIBLE);
            arrowRight.setVisibility(View.GONE);
        } else {
            arrowLeft.setVisibility(View.VISIBLE);
            arrowRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        // Sending every dismiss through dismissAllowingStateLoss means closing never throws once
        // the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after super.onStart, when the dialog window exists, and sets the width to fill
            // the parent and the height to wrap the content.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
