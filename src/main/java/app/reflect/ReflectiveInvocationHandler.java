/*
 * An InvocationHandler that forwards calls to the ViewModelProvider it holds. For each call,
 * invoke loads the method's declaring interface or class by name through the target's class
 * loader, initializing it. It then finds a method declared directly on that class with the same
 * parameter types and calls it on the target. Inherited methods are not found by
 * getDeclaredMethod.
 */
package app.reflect;

import app.ui.ViewModelProvider;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards each call to the method of the same name and signature on the target,
 * resolved through the target's own class loader.
 */
public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object target;

    public ReflectiveInvocationHandler(ViewModelProvider target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // If the resolved class is not one the target implements, Method.invoke throws
        // IllegalArgumentException, which escapes unwrapped because it is not a
        // ReflectiveOperationException.
        Object target = this.target;
        ClassLoader classLoader = target.getClass().getClassLoader();
        try {
            Class delegateClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            Class[] parameterTypes = method.getParameterTypes();
            Method delegateMethod = delegateClass.getDeclaredMethod(method.getName(), parameterTypes);
            return delegateMethod.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping rethrows the target's own exception, so callers of the proxy see it as if
            // they had called the target directly.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
