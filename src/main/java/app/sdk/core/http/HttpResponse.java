/*
 * Holds the status code, status text and body text of one exchange.
 */
package app.sdk.core.http;

public class HttpResponse {

    public final int code;
    public final String message;
    public final String body;

    public HttpResponse(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean isSuccessful() {
        // Only 2xx counts, so a 304 is not successful even though HttpClient reads its normal
        // input stream.
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }
}
