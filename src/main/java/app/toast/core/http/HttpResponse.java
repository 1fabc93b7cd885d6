/*
 * Holds one reply. Its fields are package-private, so only code in this package, such as
 * HttpClient, fills them.
 */
package app.toast.core.http;

/**
 * The status code, status message and body that HttpClient read.
 */
public class HttpResponse {

    int code;
    String message;
    String body;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }

    /**
     * True for a 2xx status.
     */
    public boolean isSuccess() {
        // Redirects and errors do not count as success. For example, 204 passes, while 304 and 404
        // fail.
        return code >= 200 && code < 300;
    }
}
