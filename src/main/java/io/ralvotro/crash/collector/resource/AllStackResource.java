package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.dump.Resource.stacktrace.ThreadTraceResource;

/**
 * Every thread's stack at the time of the crash.
 */
public class AllStackResource extends ThreadTraceResource {
}
