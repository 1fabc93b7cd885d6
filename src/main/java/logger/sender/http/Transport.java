/*
 * Sends a LogRequest and returns the parsed reply or throws LoggingException; TransportFactory
 * creates the HTTP implementation.
 */
package logger.sender.http;

import com.pridalio.android.logger.api.LoggingException;

public interface Transport {
    ApiResponse send(LogRequest logRequest) throws LoggingException;

    class TransportFactory {
        public Transport create() {
            return new HttpTransport();
        }
    }
}
