/*
 * Sends a LogRequest as a JSON POST through HttpClient and turns failures into a LoggingException
 * with a code: 1 for I/O errors, 2 for a non-success HTTP reply, 9 for JSON errors.
 */
package logger.sender.http;

import com.pridalio.android.logger.api.LoggingException;

import app.toast.core.http.HttpClient;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;

public class HttpTransport implements Transport {
    public final LogResponse performRequest(JsonLogRequest httpRequest) throws IOException {
        return HttpClient.execute(httpRequest, LogResponse.class);
    }

    @Override
    public ApiResponse send(LogRequest logRequest) throws LoggingException {
        try {
            JsonLogRequest jsonRequest = new JsonLogRequest(logRequest);
            ClientLog.debugLog("LoggingClient", "Logging request: " + jsonRequest);
            LogResponse httpResponse = performRequest(jsonRequest);
            ClientLog.debugLog("LoggingClient", "Logging response: " + httpResponse);
            if (!httpResponse.isSuccess()) {
                // E.g. a reply with message Not Found and code 404 gives "Not Found (404)".
                String message = String.format(Locale.getDefault(), "%s (%d)", httpResponse.getMessage(), httpResponse.getCode());
                throw new LoggingException(2, message);
            }
            return httpResponse.toApiResponse();
        } catch (JSONException e) {
            // Covers both building the request body and parsing the reply body.
            throw new LoggingException(9, e.toString(), e);
        } catch (IOException e) {
            throw new LoggingException(1, e.toString(), e);
        }
    }
}
