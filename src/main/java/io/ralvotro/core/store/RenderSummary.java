/*
 * Carries one render measurement: an id, the screen name, the render speed and the time it
 * happened, through plain getters and setters.
 */
package io.ralvotro.core.store;

import java.util.Date;

public class RenderSummary {
    /**
     * These fields have no defaults, so render_id is 0 until it is set.
     */
    public int render_id;

    public String screenName;

    public long renderSpeed;

    public Date renderTime;

    public long getRenderSpeed() {
        return renderSpeed;
    }

    public Date getRenderTime() {
        return renderTime;
    }

    public int getRender_id() {
        return render_id;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setRenderSpeed(long renderSpeed) {
        this.renderSpeed = renderSpeed;
    }

    public void setRenderTime(Date renderTime) {
        this.renderTime = renderTime;
    }

    /**
     * Takes a numeric time and stores the Date that DateConverter.toDate makes from it.
     */
    public void setRenderTime(long renderTime) {
        this.renderTime = DateConverter.toDate(renderTime);
    }

    public void setRender_id(int render_id) {
        this.render_id = render_id;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
