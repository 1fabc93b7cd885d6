package transport.model;

/**
 * Stand-in for the data-transport library's client SDK info value, which the stray
 * com.google.android.datatransport.cct.a.zzp carries. No served version of the library holds
 * zzp in this form; zzp only passes the value through, so it has no members.
 */
public abstract class SdkInfo {
}
