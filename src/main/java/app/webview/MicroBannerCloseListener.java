/*
 * Handles the close button by finishing the micro banner web view screen, with start and end
 * events of the agent around the call, keyed by a fixed name string and onClick.
 */
package app.webview;

import android.view.View;

import com.galvetia.parecis.amore.obvora.webview.MicroBannerWebview;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 마이크로 배너 웹뷰 닫기 버튼 이벤트 클래스
 */
public class MicroBannerCloseListener implements View.OnClickListener {
   public final MicroBannerWebview webview;

   public MicroBannerCloseListener(MicroBannerWebview webview) {
      this.webview = webview;
   }

   @Override
   public void onClick(View view) {
      IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/webview/MicroBannerWebview$1", "onClick");
      // Runs between the two agent calls, so the end event is recorded only after finish returns.
      this.webview.finish();
      IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/webview/MicroBannerWebview$1", "onClick");
   }
}
