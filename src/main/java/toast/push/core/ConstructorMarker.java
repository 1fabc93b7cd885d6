/*
 * Empty type accepted and ignored by the PushAgreement and AgreementBuilder constructor overloads.
 */
package toast.push.core;

public class ConstructorMarker {

}
