/*
 * Sampler contract: monitoring takes a new sample, and getItem returns the last one without
 * sampling again.
 */
package io.ralvotro.core.monitor;

/**
 * One sampler run by MonitoringThread: monitoring takes a sample, getItem returns the last one.
 */
public interface Monitor {
    MonitorItem getItem();

    void init();

    MonitorItem monitoring();
}
