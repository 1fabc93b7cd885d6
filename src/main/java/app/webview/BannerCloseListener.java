/*
 * Handles the close button by finishing the banner web view screen, wrapping that call in start
 * and end events of the agent under the same name string and onClick.
 */
package app.webview;

import android.view.View;

import com.galvetia.parecis.amore.obvora.webview.BannerWebview;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 배너 웹뷰 닫기 버튼 이벤트 클래스
 */
public class BannerCloseListener implements View.OnClickListener {
   public final BannerWebview webview;

   public BannerCloseListener(BannerWebview webview) {
      this.webview = webview;
   }

   @Override
   public void onClick(View view) {
      // The end event after finish is reached only if finish returns normally.
      IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/webview/BannerWebview$1", "onClick");
      this.webview.finish(); //WebView 종료
      IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/webview/BannerWebview$1", "onClick");
   }
}
