/*
 * Empty base class with no fields or methods.
 */
package toast.iap.core.model;

public class ModelBase {
}
