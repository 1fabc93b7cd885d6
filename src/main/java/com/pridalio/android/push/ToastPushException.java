/*
 * An unchecked exception holding a numeric code and the message as given. The superclass message
 * joins them as code:message, and toString renders code, message and cause as indented JSON.
 */
package com.pridalio.android.push;

import app.push.api.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ToastPushException extends RuntimeException
{

    public static final long serialVersionUID = 3729221093592825924L;

    public final int mCode;
    public final String mOriginalMessage;

    public ToastPushException(ApiResponse response)
    {
        this(response.getResultCode(), response.getResultMessage(), response.getCause());
    }

    public ToastPushException(int code, Throwable cause)
    {
        // The message comes from the cause, so a cause without a message yields "code:null".
        this(code, cause.getMessage(), cause);
    }

    public ToastPushException(int code, String message)
    {
        this(code, message, null);
    }

    public ToastPushException(int code, String message, Throwable cause)
    {
        // For code 3 and message "timeout", getMessage() returns "3:timeout" while
        // mOriginalMessage keeps "timeout".
        super(code + ":" + message, cause);

        mCode = code;
        mOriginalMessage = message;
    }

    public String getOriginalMessage()
    {
        return mOriginalMessage;
    }

    @Override
    public String toString()
    {
        try
        {
            return new JSONObject()
                    .put("code", mCode)
                    .put("message", getOriginalMessage())
                    .put("cause", getCause())
                    .toString(2);
        }
        catch (JSONException e)
        {
            // If building the JSON fails, the standard Throwable text is returned instead.
            return super.toString();
        }
    }

}
