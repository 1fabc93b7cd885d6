/*
 * Interface that adds nothing to Java's Thread.UncaughtExceptionHandler contract.
 */
package sdk.errors;

public interface ThreadErrorHandler extends Thread.UncaughtExceptionHandler {
}
