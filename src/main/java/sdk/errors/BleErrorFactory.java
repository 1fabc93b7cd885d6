/*
 * Static helpers that each return a new plain Exception, whatever code, message or error code is
 * passed; the class also acts as a thread uncaught-exception handler whose method takes no action.
 */
package sdk.errors;

import cn.galvilio.icdevicemanager.manager.err.ICErrorCode;

public class BleErrorFactory implements ThreadErrorHandler {
    public static final Integer lock = 1;

    public static Exception createException(int code, String message) {
        return new Exception();
    }

    public static Exception fromCode(ICErrorCode errorCode) {
        return new Exception();
    }

    public static Exception createCodedException(int code, String message) {
        return new Exception();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
    }
}
