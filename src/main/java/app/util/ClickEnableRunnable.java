package app.util;

import android.view.View;

/**
 * @Title: ClickEnableRunnable
 *
 * @Description: Makes the view clickable again.
 */
public final class ClickEnableRunnable implements Runnable {
    public final View view;


    public ClickEnableRunnable(View view) {
        this.view = view;
    }


    @Override
    public void run() {
        // Meant to be posted after a view's clicks are disabled, to make it clickable again.
        view.setClickable(true);
    }
}
