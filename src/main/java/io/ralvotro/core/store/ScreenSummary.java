/*
 * Carries one screen's name and count; IMQADatabaseManager builds these with count 0 before
 * storing or updating a screen.
 */
package io.ralvotro.core.store;

public class ScreenSummary {

    public String screenName;
    public int screenCount;


    public int getScreenCount() {
        return screenCount;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenCount(int screenCount) {
        this.screenCount = screenCount;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
