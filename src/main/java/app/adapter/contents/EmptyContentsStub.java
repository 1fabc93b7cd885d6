/*
 * Declares a public class with no members, only the type itself.
 */
package app.adapter.contents;

public class EmptyContentsStub {

}
