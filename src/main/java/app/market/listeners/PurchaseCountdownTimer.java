/*
 * Drives the sale countdown on a MarketDetailActivity. Each tick rewrites the detail timer text
 * and picks its color. When time runs out, the product detail is loaded again for the same product
 * serial.
 */
package app.market.listeners;

import android.os.CountDownTimer;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import app.util.RemainingTime;

public final class PurchaseCountdownTimer extends CountDownTimer {

  public final MarketDetailActivity activity;
  /**
   * Length of one day in milliseconds, used both as the threshold for the day display and as its
   * divisor.
   */
  public final long dayMillis;
  public final long startMillis;

  public PurchaseCountdownTimer(MarketDetailActivity activity, long dayMillis, long startMillis,
      long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
    this.dayMillis = dayMillis;
    this.startMillis = startMillis;
  }

  /**
   * When the count reaches zero, the product detail is requested again for the activity's current
   * product serial, with null as the last argument.
   */
  @Override public void onFinish() {
    MarketDetailActivity.loadProductDetailFor(activity, MarketDetailActivity.getProductSn(activity), null);
  }

  @Override public void onTick(long millisUntilFinished) {
    // Above one day only whole days show, truncated: with 2.5 days left the division gives 2 and
    // the text reads 2일. At or under one day, the clock form from RemainingTime.formatClock is
    // used instead.
    if (millisUntilFinished > dayMillis) {
      int days = (int) (millisUntilFinished / dayMillis);
      MarketDetailActivity.getBinding(activity).layoutDetail.textItemDetailTimer.setText(days + "일");
    } else {
      MarketDetailActivity.getBinding(activity).layoutDetail.textItemDetailTimer
          .setText(RemainingTime.formatClock(millisUntilFinished));
    }

    // The threshold of 3,600,000 ms is one hour. At or below it the text takes the color_ff333f
    // resource; above it, color_333333.
    if (millisUntilFinished <= 3600000) { // 1 hour left
      MarketDetailActivity.getBinding(activity).layoutDetail.textItemDetailTimer
          .setTextColor(activity.getColor(R.color.color_ff333f));
    } else {
      MarketDetailActivity.getBinding(activity).layoutDetail.textItemDetailTimer
          .setTextColor(activity.getColor(R.color.color_333333));
    }
  }
}
