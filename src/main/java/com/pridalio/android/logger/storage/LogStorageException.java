package com.pridalio.android.logger.storage;

/**
 * 로그 저장 실패 시 발생하는 예외
 */
public class LogStorageException extends Exception
{

    public static final long serialVersionUID = 1025979229626794627L;

    /**
     * The message becomes cause.toString(), or null when cause is null.
     */
    public LogStorageException(Throwable cause)
    {
        super(cause);
    }

}
