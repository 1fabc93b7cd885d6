package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardActivity;

/**
 * Panel listener whose slide and state callbacks both do nothing; it only satisfies the
 * SlidingUpPanelLayout.c_2 contract.
 */
public class CardPanelStateListener implements SlidingUpPanelLayout.c_2 {

    public final CounsellorPaymentCardActivity activity;

    public CardPanelStateListener(CounsellorPaymentCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View panel, float slideOffset) {

    }

    @Override
    public void a(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

    }
}
