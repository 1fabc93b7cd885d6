/*
 * Empty class with no fields or methods.
 */
package toast.iap.core.response;

public class ResponseBase {
}
