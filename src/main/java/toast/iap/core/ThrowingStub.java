/*
 * Overrides toString with a body that throws instead of returning text.
 */
package toast.iap.core;

public class ThrowingStub {

    @Override
    public String toString() {
        throw null;
    }
}
