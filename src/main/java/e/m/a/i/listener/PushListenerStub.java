/*
 * Declares an empty class with no fields or methods.
 */
package e.m.a.i.listener;

public class PushListenerStub {

}
