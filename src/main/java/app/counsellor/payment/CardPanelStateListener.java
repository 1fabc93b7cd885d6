/*
 * Keeps the activity given at construction. Panel movement on that screen, such as the expansion
 * CardPanelExpandListener requests, triggers no further code through this listener.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardActivity;

/**
 * Panel listener whose slide and state callbacks both do nothing; it only satisfies the
 * SlidingUpPanelLayout.PanelSlideListener contract.
 */
public class CardPanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {

    public final CounsellorPaymentCardActivity activity;

    public CardPanelStateListener(CounsellorPaymentCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

    }
}
