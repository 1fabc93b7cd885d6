package app.counsellor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;

/**
 * Drives the reading-reward progress. Messages are ignored once the activity's timer is null.
 */
public class ContentTimerHandler extends Handler {
    public final ContentDetailActivity activity;
    public ContentTimerHandler(ContentDetailActivity activity){this.activity = activity;}
    @Override
    public void handleMessage(Message msg) {
        if(ContentDetailActivity.getTimer(activity) != null) {
            // 0 advances the reading progress, 2 resets the viewed time
            switch (msg.what) {
                case 0:
                    // Viewed time grows by one tick interval for each message 0.
                    ContentDetailActivity.setViewedSeconds(activity, (int) (ContentDetailActivity.getViewedSeconds(activity) + ContentDetailActivity.getTickInterval(activity)));
                    // With a stop setting above zero, ticks past setting*1000 leave the progress
                    // unchanged; a setting of 0 means no limit.
                    if (ContentDetailActivity.getStopTimeSetting(activity) > 0 && ContentDetailActivity.getViewedSeconds(activity) > ContentDetailActivity.getStopTimeSetting(activity) * 1000)
                        break;
                    // Each tick adds 0.001, so about 1000 ticks fill the bar once.
                    ContentDetailActivity.setProgressValue(activity, ContentDetailActivity.getProgressValue(activity) + 0.001f);
                    ContentDetailActivity.getProgressView(activity).setProgress(ContentDetailActivity.getProgressValue(activity));
                    // When the bar is full it wraps to 0 and one more reward is counted.
                    if (ContentDetailActivity.getProgressValue(activity) > 0.999f) {
                        ContentDetailActivity.setProgressValue(activity, 0f);
                        ContentDetailActivity.setPayCount(activity, ContentDetailActivity.getPayCount(activity) + 1);
                        // At MAX_TIME_NUM the last reward is requested and the bar is hidden and
                        // the timer cancelled, so no further rewards accrue.
                        if (ContentDetailActivity.getPayCount(activity) == activity.MAX_TIME_NUM) {
                            ContentDetailActivity.requestStartMission(activity);
                            ContentDetailActivity.getProgressView(activity).setProgress(0f);
                            ContentDetailActivity.getProgressView(activity).setVisibility(View.GONE);
                            if (ContentDetailActivity.getTimer(activity) != null)
                                ContentDetailActivity.getTimer(activity).cancel();
                        } else
                            ContentDetailActivity.requestStartMission(activity);
                    }

                    break;
                case 2:
                    // Message 2 only clears the viewed time; the progress value is kept.
                    ContentDetailActivity.setViewedSeconds(activity, 0);
                    break;
            }
        }
    }
}
