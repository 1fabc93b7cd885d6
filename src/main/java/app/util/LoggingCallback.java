/*
 * Callback for ServiceResult requests that only passes the outcome to DebugLog.log: the response
 * on success, the error on failure.
 */
package app.util;

import app.service.core.ServiceError;
import app.service.core.callback.Callback;
import app.service.model.result.ServiceResult;

/**
 * @Title: LoggingCallback
 *
 * @Description: Logs the result of a request.
 */
public final class LoggingCallback extends Callback<ServiceResult> {

	@Override
    public void onSuccess(ServiceResult response) {
        DebugLog.log("xxxxxxxxxxxxxxx  onSuccess   "+response.toString());
    }


	@Override
    public void onFailure(ServiceError e) {
		DebugLog.log("xxxxxxxxxxxxxxx  onFailure   "+e.toString());
    }
}
