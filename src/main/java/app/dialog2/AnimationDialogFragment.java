/*
 * Plays a frame animation in a transparent dialog and can report when it ends. newInstance stores
 * the drawable resource id in the arguments. onViewCreated reads it back, and bindAnimation loads
 * it as the image background, wraps it in FrameAnimationDrawable and starts it. When a listener
 * was set before the view was created, an AnimationDialogListener is attached, so the listener's
 * onFinished receives this fragment at the end.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.FrameAnimationDrawable;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvetia.parecis.amore.obvora.R;

import java.util.Objects;

public class AnimationDialogFragment extends AppCompatDialogFragment {

    public static AnimationDialogFragment newInstance(int animationResource) {

        AnimationDialogFragment fragment = new AnimationDialogFragment();

        Bundle bundle = new Bundle();
        // The key is the class's simple name, "AnimationDialogFragment"; onViewCreated reads with
        // the same expression, so the two stay in step.
        bundle.putInt(AnimationDialogFragment.class.getSimpleName(), animationResource);

        fragment.setArguments(bundle);

        return fragment;
    }

    public interface AnimationListener {
        void onFinished(AnimationDialogFragment dialog);
    }

    /**
     * Must be set before onViewCreated runs; bindAnimation checks it only once, so a later
     * assignment never receives onFinished.
     */
    public AnimationListener listener;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_animation, container, false);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        return rootView;
    }

    @Override
    public void dismiss(){

        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if (getArguments() != null) {
            final int resource = getArguments().getInt(AnimationDialogFragment.class.getSimpleName());

            bindAnimation(rootView, resource);
        }
    }

    public final void bindAnimation(View root, int animation) {

        try {
            ImageView imageView = root.findViewById(R.id.image_dialog_animation);
            imageView.setBackgroundResource(animation);

            // The cast assumes the resource is an animation-list; any other drawable, such as a
            // plain color, throws ClassCastException, which the catch turns into a closed dialog.
            AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();

            FrameAnimationDrawable watchedAnimation = new FrameAnimationDrawable(frameAnimation);
            if (listener != null) watchedAnimation.setListener(new AnimationDialogListener(this));

            // The wrapper replaces the loaded drawable as the view's background before start() is
            // called.
            imageView.setBackground(watchedAnimation);
            watchedAnimation.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while loading or starting closes the dialog instead of leaving an empty
            // one on screen.
            dismiss();
        }
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager fragmentManager, String tag) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
