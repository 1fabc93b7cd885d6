/*
 * Ease-out curve 1 + (t − 1)^5; t = 0.5 gives 0.96875.
 */
package app.market.slidingpanel.helpers;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return 1 + (input -= 1) * input * input * input * input;
    }
}
