/*
 * Checkbox listener for the intro screen. While the activity reports agreement, the start button
 * gets the red background and is clickable. Otherwise the button is greyed out and not clickable.
 */
package app.weight.listener;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightIntroActivity;

public class WeightIntroCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final WeightIntroActivity activity;

    public WeightIntroCheckListener(WeightIntroActivity weightIntroActivity) {
        activity = weightIntroActivity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The activity's agreement state is read instead of the checked argument, so the result
        // depends on isAgreed and not only on this box.
        if(WeightIntroActivity.isAgreed(activity)){
            WeightIntroActivity.getStartButton(activity).setBackgroundResource(R.color.color_ff555f);
            WeightIntroActivity.getStartButton(activity).setClickable(true);
        } else {
            WeightIntroActivity.getStartButton(activity).setBackgroundResource(R.color.color_cccccc);
            WeightIntroActivity.getStartButton(activity).setClickable(false);
        }
    }
}
