/*
 * Empty interface that declares no methods to implement.
 */
package toast.iap.core;

public interface IapCallback {
}
