/*
 * Unchecked, so code that reads the context can throw it without declaring it. The message is
 * fixed.
 */
package io.ralvotro.core;

/**
 * Raised when the agent's application context is read before CoreContext.init has set it.
 */
public class ContextEmptyException extends RuntimeException {
    public ContextEmptyException() {
        super("The IMQA context is empty: call IMQAMpmAgent.setContext and init first");
    }
}
