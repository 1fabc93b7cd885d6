/*
 * A checked exception that carries a LogResult; every constructor ends in the one taking a result
 * and a cause, building the result from a code and message when none is given.
 */
package com.pridalio.android.logger.api;

import logger.sender.http.LogResult;

public class LoggingException extends Exception
{

    public static final long serialVersionUID = -2188994403873386696L;

    public final LogResult mResult;

    public LoggingException(int resultCode, String message)
    {
        this(new LogResult(resultCode, message));
    }

    public LoggingException(int resultCode, String message, Throwable cause)
    {
        this(new LogResult(resultCode, message), cause);
    }

    public LoggingException(LogResult result)
    {
        this(result, null);
    }

    public LoggingException(LogResult result, Throwable cause)
    {
        // The exception message is the result's message, so both report the same text.
        super(result.getMessage(), cause);

        mResult = result;
    }

    public LogResult getResult()
    {
        return mResult;
    }

}
