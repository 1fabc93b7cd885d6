/*
 * A request built through RequestBuilder. newBuilder gives a builder with GET and an empty header
 * map, and its setters chain. build copies the four field references into a new request.
 */
package app.sdk.core.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request of the push SDK: method, URL, headers and an optional text body.
 */
public class HttpRequest {

    public final String method;
    public final String url;
    public final Map<String, String> headers;
    public final String body;

    public HttpRequest(RequestBuilder builder) {
        this.method = builder.method;
        this.url = builder.url;
        // The map itself is shared, not copied, so headers added to the builder after build() also
        // show up in the request.
        this.headers = builder.headers;
        this.body = builder.body;
    }

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    public static class RequestBuilder {
        public String method = "GET";
        public String url;
        /**
         * Insertion-ordered, so headers are sent in the order they were added. A repeated name
         * keeps its first position but takes its last value.
         */
        public Map<String, String> headers = new LinkedHashMap<>();
        public String body;

        public RequestBuilder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public RequestBuilder method(String method) {
            this.method = method;
            return this;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder body(String body) {
            this.body = body;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
