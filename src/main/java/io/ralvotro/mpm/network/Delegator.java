/*
 * Builds the implementation object once, through its no-argument constructor even if that
 * constructor is private, and uses it as the receiver of every forwarded call. Methods are looked
 * up on lookupClasses in order, among declared members only, so the first class that declares a
 * match wins. The delegate must be an instance of the declaring class, or Method.invoke rejects
 * it. invoke picks the method by the caller's name and the runtime types of the arguments;
 * delegateTo picks it by explicit parameter types.
 */
package io.ralvotro.mpm.network;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Forwards a call to the same-named method of a hidden implementation object, found by reflection
 * on the given classes. invoke() takes the name from the calling method; a failure of the target
 * method comes back as an exception whose cause is the method's own exception.
 */
public class Delegator {

    public final Object source;
    public final Object delegate;
    public final Class<?>[] lookupClasses;

    public Delegator(Object source, Class<?> superclass, String delegateClassName) throws ClassNotFoundException {
        this(source, new Class<?>[]{superclass}, delegateClassName);
    }

    public Delegator(Object source, Class<?> superclass, Class<?> baseClass, String delegateClassName) throws ClassNotFoundException {
        this(source, new Class<?>[]{superclass, baseClass}, delegateClassName);
    }

    private Delegator(Object source, Class<?>[] lookupClasses, String delegateClassName) throws ClassNotFoundException {
        this.source = source;
        this.lookupClasses = lookupClasses;
        // A missing class reaches the caller as ClassNotFoundException; a failing constructor
        // becomes an IllegalStateException with the reflective error as its cause.
        Class<?> implementation = Class.forName(delegateClassName);
        try {
            Constructor<?> constructor = implementation.getDeclaredConstructor();
            constructor.setAccessible(true);
            this.delegate = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + delegateClassName, e);
        }
    }

    /**
     * Calls the delegate's method named like the caller, with these arguments.
     */
    public Object invoke(Object... args) throws Exception {
        // Frame 0 is invoke itself, so frame 1 is the method that called it: a wrapper method
        // named connect that calls invoke() forwards to the delegate's connect.
        String methodName = new Throwable().getStackTrace()[1].getMethodName();
        return new DelegatorMethod(findMethod(methodName, args)).invoke(args);
    }

    public DelegatorMethod delegateTo(String methodName, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> clazz : lookupClasses) {
            try {
                // getDeclaredMethod needs the exact parameter types and skips inherited methods,
                // which is why more than one lookup class may be given.
                Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
                method.setAccessible(true);
                return new DelegatorMethod(method);
            } catch (NoSuchMethodException e) {
                // look in the next class
            }
        }
        // Thrown only after every lookup class has been tried.
        throw new NoSuchMethodException(methodName);
    }

    public Method findMethod(String methodName, Object[] args) throws NoSuchMethodException {
        for (Class<?> clazz : lookupClasses) {
            // getDeclaredMethods returns methods in no particular order, so when several overloads
            // of the same arity all fit the arguments, which one is chosen is not fixed.
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length
                        && argumentsFit(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(methodName);
    }

    /**
     * Checks the arguments position by position; a null argument is taken to fit any parameter
     * type, and findMethod has already checked that the counts match.
     */
    public static boolean argumentsFit(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * isInstance is always false on a primitive class, so an int parameter is tested against
     * Integer instead. The one primitive not listed, double, falls through to Double.
     */
    public static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == char.class) return Character.class;
        if (type == float.class) return Float.class;
        return Double.class;
    }

    /**
     * An inner, non-static class, so each DelegatorMethod calls the enclosing Delegator's
     * delegate.
     */
    public class DelegatorMethod {
        public final Method method;

        public DelegatorMethod(Method method) {
            this.method = method;
        }

        public Object invoke(Object... args) throws Exception {
            // Method.invoke unboxes wrapper arguments to fit primitive parameters.
            return method.invoke(delegate, args);
        }
    }
}
