package toast.push.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result of ToastPush token registration is handled through this class.
 */
public class PushResult {

    /**
     * Zero means success and any other value is a failure code, for example 100 for not
     * initialized or 102 for an empty user id.
     */
    public final int code;

    public final String message;

    public final Throwable cause;

    /**
     * Whether the result is failure.
     *
     * @return `true` if the request is failure, otherwise `false`
     */
    public boolean isFailure() {
        return !isSuccess();
    }

    /**
     * Whether the result is success.
     *
     * @return `true` if the request is success, otherwise `false`
     */
    public boolean isSuccess() {
        // Success depends on the code alone; message and cause do not affect it.
        return code == 0;
    }

    /**
     * Get the code of push token issuance request completed.
     *
     * @return The code.
     */
    public int getCode() {
        return code;
    }

    /**
     * Get the message of push token issuance request completed.
     *
     * @return The message.
     */
    public String getMessage() {
        return message;
    }

    public PushResult(int code, String message) {
        this(code, message, null);
    }

    public PushResult(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static PushResult notInitialized() {
        // Code 100 is what every request returns when it is made before initialize() has
        // completed.
        return new PushResult(100, "You must initialize the ToastPush by calling ToastPush.initialize(...).");
    }

    public static PushResult success() {
        return new PushResult(0, "SUCCESS");
    }

    @Override
    public String toString() {
        try {
            return new JSONObject()
                    .put("isSuccess", isSuccess())
                    .put("code", code)
                    .put("message", message)
                    .put("cause", cause)
                    .toString(2);
        } catch (JSONException e) {
            // Falls back to the default Object form if building the JSON fails.
            return super.toString();
        }
    }

}
