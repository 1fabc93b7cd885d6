/*
 * Reduces a Throwable to a CallStackData summary, taking the error line from its printed stack
 * text, the class and line of the top frame, and the first Activity subclass found among the
 * frames.
 */
package io.ralvotro.core.crash;

import android.app.Activity;

import io.ralvotro.core.crash.data.CallStackData;

import java.io.PrintWriter;
import java.io.StringWriter;

public class IMQACrashCallstack {

    /**
     * Only one level of cause is unwrapped, while errorName still comes from the first line of the
     * outer callstack text. For example, a RuntimeException wrapping a NullPointerException gives
     * the RuntimeException line as errorName but the class and line of the NullPointerException's
     * top frame. An empty frame array throws ArrayIndexOutOfBoundsException at index 0.
     */
    public static CallStackData ParseStackTrace(Throwable e, String callstack) {
        CallStackData callstackData = new CallStackData();

        Throwable cause = e.getCause();
        if(cause!=null) {
            e = cause;
        }

        StackTraceElement[] stackTraceElements = e.getStackTrace();

        callstackData.errorName = callstack.split("\n")[0].toString();
        callstackData.className = stackTraceElements[0].getClassName();
        callstackData.lineNum = stackTraceElements[0].getLineNumber();
        callstackData.activityName=searchCallstackinActivity(stackTraceElements);

        return callstackData;

    }

    public static String getCallStack(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        String callstack = sw.toString();
        pw.close();
        return callstack;
    }


    /**
     * Scans from the innermost frame and returns the first class that loads and extends Activity.
     * Classes that fail to load are skipped, and "" is returned when nothing matches.
     */
    public static String searchCallstackinActivity(StackTraceElement[] stackTraceElements){
        String activityName="";

        for(int i=0;i<stackTraceElements.length;i++){
            String className = stackTraceElements[i].getClassName();
            try {
                Class<?> aClass = Class.forName(className);
                boolean assignableFrom = Activity.class.isAssignableFrom(aClass);
                if (assignableFrom == true) {
                    return className;
                }
            }catch(Exception e){
            }
        }

        return  activityName;
    }

}
