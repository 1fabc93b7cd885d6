/*
 * Drives reading progress on ContentDetailActivity from timer messages: what 0 adds
 * inquiryTimeMillis to viewedSeconds, advances the progress bar by 0.001 and, each time the bar
 * fills, counts a payment and requests a mission, while what 2 clears viewedSeconds. Once payCount
 * reaches maxTimeNum the bar is hidden and the timer cancelled. Messages are ignored while the
 * activity's timer is null.
 */
package app.counsellor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;

public class ContentTimerHandler extends Handler {
    public final ContentDetailActivity activity;
    public ContentTimerHandler(ContentDetailActivity activity){this.activity = activity;}
    @Override
    public void handleMessage(Message msg) {
        if(activity.timer != null) {
            // 0 advances the reading progress, 2 resets the viewed time
            switch (msg.what) {
                case 0:
                    activity.viewedSeconds = (int) (activity.viewedSeconds + activity.inquiryTimeMillis);
                    // With stopTimeSetting 30 the limit is 30000, so at inquiryTimeMillis 100
                    // progress freezes from the tick where viewedSeconds reaches 30100 until a
                    // what 2 message resets it; a setting of zero or less disables the limit.
                    if (activity.stopTimeSetting > 0 && activity.viewedSeconds > activity.stopTimeSetting * 1000)
                        break;
                    activity.progress = activity.progress + 0.001f;
                    activity.progressView.setProgress(activity.progress);
                    // It takes about 1000 ticks of 0.001 to fill the bar.
                    if (activity.progress > 0.999f) {
                        activity.progress = 0f;
                        activity.payCount = activity.payCount + 1;
                        if (activity.payCount == activity.maxTimeNum) {
                            activity.requestStartMission();
                            activity.progressView.setProgress(0f);
                            activity.progressView.setVisibility(View.GONE);
                            if (activity.timer != null)
                                activity.timer.cancel();
                        } else
                            activity.requestStartMission();
                    }

                    break;
                case 2:
                    activity.viewedSeconds = 0;
                    break;
            }
        }
    }
}
