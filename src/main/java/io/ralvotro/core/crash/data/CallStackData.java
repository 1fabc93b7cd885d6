/*
 * Plain record whose defaults are empty strings and zero, so an unfilled field still reads as a
 * value rather than null.
 */
package io.ralvotro.core.crash.data;

/**
 * Where a throwable came from: its first stack line, top frame and the activity on its stack.
 */
public class CallStackData {
    public String errorName = "";
    public String className = "";
    public int lineNum = 0;
    public String activityName = "";
}
