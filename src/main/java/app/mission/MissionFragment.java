/*
 * Base fragment for mission screens. Its onCreate, onCreateView, onStart and onResume each wrap
 * the super call in startFragmentRender and endFragmentRender calls on IMQAMpmAgent, keyed by the
 * class name. requestMissionMain and requestMissionChange send calls through NetworkModule and
 * AsyncCall, and their callbacks route results back to onMissionMainLoaded, onMissionChangeSuccess
 * and onMissionChangeError. Those and the other hook methods are empty here, so a subclass
 * overrides the ones it needs. showInitialFragment uses firstLoad to run onPrepareFragment only
 * once per instance.
 */
package app.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestMissionChangeDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseMissionMain;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

import app.util.AppUtils;

import io.ralvotro.mpm.IMQAMpmAgent;

public class MissionFragment extends Fragment {

    /**
     * Cleared by the first call to showInitialFragment; nothing in this class sets it back to
     * true.
     */
    public boolean firstLoad = true;

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        // The key is the class name with each dot replaced by a slash, for example
        // app.mission.MissionFragment becomes app/mission/MissionFragment. getClass returns the
        // runtime subclass, so each subclass reports under its own name.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onCreateView");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }

    /**
     * Swaps replaceFragment into the container resId. Plain commit throws if it is called after
     * the host has saved its state.
     */
    public void replaceFragment(FragmentManager fragmentManager, int resId, Fragment replaceFragment) {
        FragmentManager fragment = fragmentManager;
        FragmentTransaction transaction = fragment.beginTransaction();

        transaction.replace(resId, replaceFragment);
        transaction.commit();
    }

    public void requestMissionMain() {
        // MissionMainCallback passes on only onSuccess, so error responses and failures produce no
        // hook call on this fragment.
        new AsyncCall<ResponseMissionMain>()
                .enqueue(
                        NetworkModule.encryptBeautyQAPI().missionMain(),
                        new MissionMainCallback(this)
                );
    }

    public void requestMissionChange(String mssnFlxDtlTyCd) {
        // One DTO carries the code to the API call and to the callback, so the result handlers
        // receive the same request object that was sent.
        RequestMissionChangeDTO dto = new RequestMissionChangeDTO();
        dto.setMssnFlxDtlTyCd(mssnFlxDtlTyCd);
        new AsyncCall<ResponseText>()
                .enqueue(
                        NetworkModule.encryptBeautyQAPI().missionClover(dto),
                        new MissionChangeCallback(this, dto)
                );
    }

    // Slides the button below the bottom edge, including its bottom margin
    public void hideButton(FloatingActionButton button) {
        // The cast requires the button's parent to be a CoordinatorLayout. For example, a height
        // of 56 px and a margin of 16 px give a translationY of 72 px, which moves the button's
        // top edge down to the parent's bottom edge.
        int bottomMargin = ((CoordinatorLayout.LayoutParams) button.getLayoutParams()).bottomMargin;
        button.animate().translationY(button.getHeight() + bottomMargin).setInterpolator(new LinearInterpolator())
                .start();
    }

    public void showButton(FloatingActionButton button) {
        // Zero translation returns the button to its laid-out position, undoing hideButton or
        // moveFloatingButton.
        button.animate().translationY(0.0F).setInterpolator(new LinearInterpolator()).start();
    }

    public void moveFloatingButton(FloatingActionButton button, int offset) {
        // offset passes through AppUtils.dpToPx before it becomes the translationY, so it is
        // absolute from the laid-out position, not added to the current translation.
        button.animate().translationY(AppUtils.dpToPx(offset)).setInterpolator(new LinearInterpolator()).start();
    }

    // Runs onPrepareFragment only on the first call
    public void showInitialFragment() {
        if (firstLoad) {
            firstLoad = false;
            // getFragmentManager returns the manager this fragment is attached to, which is passed
            // to the hook.
            onPrepareFragment(getFragmentManager());
        }
    }

    /**
     * Empty hook that runs once from showInitialFragment; an override can add the first child
     * fragments, for example with replaceFragment.
     */
    public void onPrepareFragment(FragmentManager fragmentManager) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onCreate");
        // The start and end calls surround the super call, so the recorded span covers only the
        // framework's work for this step.
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onStart");
    }

    /**
     * Called when the mission main request succeeds.
     */
    public void onMissionMainLoaded(ResponseMissionMain dto) {

    }

    /**
     * Called when the mission change request succeeds.
     */
    public void onMissionChangeSuccess(ResponseText dto, RequestMissionChangeDTO requestDTO) {

    }

    /**
     * Called when the mission change request returns an error response.
     */
    public void onMissionChangeError(ResponseText dto, RequestMissionChangeDTO requestDTO) {

    }

    /**
     * This and the hooks below are empty, and nothing in this class calls them.
     */
    public void onPositionSelected(int position) {

    }

    public void onPositionChanged(int position) {

    }

    public void onLoadFailed() {

    }

    public void onBasePause() {

    }

    public void onRefresh() {

    }

    public void onDataLoaded() {

    }

    public void handleBack() {

    }

    public void initData() {

    }

    public void initView() {

    }

    public void initListener() {

    }

    public void refreshView() {

    }

}
