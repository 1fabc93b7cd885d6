/*
 * Keeps the intro start button in step with the agreement state: whenever a checkbox changes, the
 * button is recoloured and made clickable or not.
 */
package app.weight.listener;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightIntroActivity;

public class WeightIntroCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final WeightIntroActivity activity;

    public WeightIntroCheckedListener(WeightIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The decision comes from the activity's isAgreed, not the isChecked argument, so the
        // outcome is the same whichever box fired.
        if (WeightIntroActivity.isAgreed(activity)) {
            WeightIntroActivity.getStartButton(activity).setBackgroundResource(R.color.color_ff555f);
            WeightIntroActivity.getStartButton(activity).setClickable(true);
        } else {
            // When not agreed, the other colour resource is applied and clicks are blocked, so the
            // start button can't be used until agreement.
            WeightIntroActivity.getStartButton(activity).setBackgroundResource(R.color.color_cccccc);
            WeightIntroActivity.getStartButton(activity).setClickable(false);
        }
    }
}
