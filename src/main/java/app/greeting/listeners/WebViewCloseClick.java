/*
 * Closes the web view screen on click, timing the finish call between IMQAMpmAgent startEvent and
 * endEvent under a key that names WebViewActivity's onCreate click.
 */
package app.greeting.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.greating.WebViewActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 화면 종료
 */
public final class WebViewCloseClick implements View.OnClickListener {

    public final WebViewActivity activity;

    public WebViewCloseClick(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both events use this same key and the method name onClick.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/WebViewActivity$onCreate$1", "onClick");
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/WebViewActivity$onCreate$1", "onClick");
    }
}
