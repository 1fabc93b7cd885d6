/*
 * Holds a target URL and the list of entry maps to post. The Builder gathers entries from one or
 * more lists into its own list, and build checks that the URL is set and that at least one entry
 * exists before creating the request.
 */
package logger.sender.http;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.toast.core.util.JsonWrapper;
import app.toast.core.util.Preconditions;

public class LogRequest {
    public final List<Map<String, Object>> data;
    public final URL url;

    public static Builder builder(URL url) {
        return new Builder(url, null);
    }

    public LogRequest(URL url, List<Map<String, Object>> data) {
        this.url = url;
        this.data = data;
    }

    public URL getUrl() {
        return this.url;
    }

    public List<Map<String, Object>> getData() {
        return data;
    }

    public static class Builder {
        public List<Map<String, Object>> data;
        public URL url;

        public Builder(URL url) {
            // addData copies entry references into this list, so later changes to a passed list do
            // not reach the request, though the maps themselves are shared.
            this.data = new ArrayList<>();
            this.url = url;
        }

        public Builder addData(List<? extends Map<String, Object>> data) {
            this.data.addAll(data);
            return this;
        }

        public LogRequest build() {
            Preconditions.checkNotNull(this.url, "URL cannot be null.");
            Preconditions.checkNotNull(this.data, "Data cannot be null.");
            // An empty list throws IllegalArgumentException; LogSender filters out empty batches
            // before building.
            if (this.data.isEmpty()) {
                throw new IllegalArgumentException("Data is empty.");
            }
            // The request keeps the builder's own list, not a copy.
            return new LogRequest(this.url, data, null);
        }

        /* synthetic */ public Builder(URL url, SyntheticMarker marker) {
            // The marker argument is ignored.
            this(url);
        }
    }

    @Override
    public String toString() {
        try {
            // Pretty-prints URL and data, falling back to Object's toString on a JSON error.
            return new JSONObject().putOpt("url", this.url).putOpt("data", new JsonWrapper(this.data).toJson()).toString(2);
        } catch (JSONException e) {
            e.printStackTrace();
            return super.toString();
        }
    }

    /* synthetic */ public LogRequest(URL url, List list, SyntheticMarker marker) {
        this(url, list);
    }
}
