/*
 * Passes false to the TrackerProvider constructor and leaves each subclass to deliver every Bundle
 * of behaviour data through send.
 */
package com.elvelia.and.base.tracker.provider;

import android.os.Bundle;

/**
 * A provider that receives only user behaviour data (AmoreTracker.sendUserBehaviorData), not
 * tracking events.
 */
public abstract class UserBehaviorProvider extends TrackerProvider {

    public UserBehaviorProvider() {
        super(false);
    }

    public abstract void send(Bundle bundle);
}
