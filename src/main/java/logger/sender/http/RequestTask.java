/*
 * Callable that RequestExecutor submits; it sends its request through the owner's transport on the
 * executor thread.
 */
package logger.sender.http;

import java.util.concurrent.Callable;

public class RequestTask implements Callable {
    public final RequestExecutor owner;
    public final LogRequest request;


    public RequestTask(RequestExecutor owner, LogRequest request) {
        this.owner = owner;
        this.request = request;

    }

    public ApiResponse runRequest() throws Exception {
        return RequestExecutor.getTransport(this.owner).send(this.request);
    }

    @Override
    public Object call() throws Exception {
        return runRequest();
    }
}
