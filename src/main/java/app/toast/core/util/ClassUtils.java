/*
 * Loads and initialises a class by name through this library's class loader. A missing class
 * throws ClassNotFoundException.
 */
package app.toast.core.util;

public class ClassUtils {

    /**
     * Loads the class with this class's loader, so optional push providers are found when bundled.
     */
    public static Class<?> forName(String className) throws ClassNotFoundException {
        return Class.forName(className, true, ClassUtils.class.getClassLoader());
    }
}
