/*
 * Runs each LogRequest through the transport on one shared background thread and blocks the caller
 * until it finishes. A single lazily created instance is reached through getInstance, and requests
 * from all callers run one at a time in submission order.
 */
package logger.sender.http;

import com.pridalio.android.logger.api.LoggingException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class RequestExecutor {
    public final ExecutorService executor;
    public final Transport transport;

    public RequestExecutor() {
        // TransportFactory supplies an HttpTransport.
        this.transport = new Transport.TransportFactory().create();
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static Transport getTransport(RequestExecutor requestExecutor) {
        return requestExecutor.transport;
    }

    public static RequestExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    public ApiResponse execute(LogRequest request) throws InterruptedException, LoggingException {
        Future<ApiResponse> task = this.executor.submit(new RequestTask(this, request));
        try {
            // Blocks the caller; an interrupt while waiting throws InterruptedException, and the
            // task keeps running.
            return task.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // A LoggingException from the transport reaches the caller unchanged so its code can
            // be checked; any other cause is rethrown unchecked.
            if (cause instanceof LoggingException) {
                throw ((LoggingException) cause);
            } else {
                throw new RuntimeException(cause);
            }
        }
    }

    /**
     * The JVM runs class initialization once, even across threads, so INSTANCE is created on first
     * use.
     */
    private static class InstanceHolder {
        public static final RequestExecutor INSTANCE = new RequestExecutor();

        public static RequestExecutor getInstance() {
            return INSTANCE;
        }
    }
}
