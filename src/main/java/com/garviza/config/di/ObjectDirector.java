/*
 * Resolves objects by reflection over the public methods of the registered providers. create walks
 * the providers in registration order and, within each provider, the methods in the order
 * getMethods returns them, then calls the first method that fits. getInstance keeps the result for
 * each requested class under the singletons lock, while getInstanceWithParams builds a new object
 * on every call. Providers get this director in registerProvider and call back into it for their
 * own dependencies, so resolving one object can resolve others first.
 */
package com.garviza.config.di;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.component.AppComponents;
import app.component.Director;
import app.component.ObjectProvider;

/**
 * Hands out the objects that the registered providers make. A provider offers an object through a public method
 * returning its type, or through a factory method whose first parameter is the class wanted (Class) and whose return
 * type is a supertype of it. getInstance calls a method without further parameters once and keeps its object;
 * getInstanceWithParams calls one for each request with the parameters given.
 */
public class ObjectDirector implements Director {

    private final AppComponents appComponents;
    private final List<ObjectProvider> providers = new ArrayList<>();
    /**
     * Keyed by the class that was asked for, not by the class of the object. Asking for
     * DeviceService and then for HmsCodeRepository therefore makes two separate objects.
     */
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    public ObjectDirector(AppComponents appComponents) {
        this.appComponents = appComponents;
    }

    @Override
    public AppComponents getAppComponents() {
        return appComponents;
    }

    @Override
    public List<ObjectProvider> getProviders() {
        synchronized (providers) {
            // The copy lets create loop over the providers without holding this lock, and
            // providers registered during the loop do not disturb it.
            return Collections.unmodifiableList(new ArrayList<>(providers));
        }
    }

    @Override
    public void registerProvider(ObjectProvider provider) {
        // The director is set before the provider can be found, so any of its methods that is
        // called already has a director to resolve dependencies with.
        provider.setDirector(this);
        synchronized (providers) {
            providers.add(provider);
        }
    }

    @Override
    public <T> T getInstance(Class<T> clazz) {
        // The lock stays held while create runs. Java monitors are reentrant, so a provider that
        // calls getInstance on the same thread, as provideSessionRepository does, does not
        // deadlock.
        synchronized (singletons) {
            Object instance = singletons.get(clazz);
            // A provider that returns null is not remembered: the stored null is read back as
            // missing, so the method runs again on the next request.
            if (instance == null) {
                instance = create(clazz, new Object[0]);
                singletons.put(clazz, instance);
            }
            return clazz.cast(instance);
        }
    }

    @Override
    public <T> T getInstanceWithParams(Class<T> clazz, Object... params) {
        return clazz.cast(create(clazz, params == null ? new Object[0] : params));
    }

    private Object create(Class<?> clazz, Object[] params) {
        for (ObjectProvider provider : getProviders()) {
            for (Method method : provider.getClass().getMethods()) {
                // Object's own methods are skipped. Without this, getClass() would satisfy a
                // request for Class and toString() a request for String.
                if (Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                Object[] args = params;
                Class<?>[] types = method.getParameterTypes();
                // This is a factory match. For example, getInstanceWithParams(P.class, view),
                // where P extends BasePresenter, matches providePresenter(Class, PresenterView):
                // there are 2 parameters (1 param + 1), the first is Class, BasePresenter is
                // assignable from P, and the view fits. The call then becomes (P.class, view).
                if (types.length == params.length + 1 && types[0] == Class.class
                        && method.getReturnType().isAssignableFrom(clazz)
                        && accepts(Arrays.copyOfRange(types, 1, types.length), params)) {
                    // a factory method: it is told the class to make
                    args = new Object[params.length + 1];
                    args[0] = clazz;
                    System.arraycopy(params, 0, args, 1, params.length);
                } else if (!clazz.isAssignableFrom(method.getReturnType()) || !accepts(types, params)) {
                    continue;
                }
                try {
                    return method.invoke(provider, args);
                } catch (ReflectiveOperationException e) {
                    // invoke wraps whatever the provider throws in an InvocationTargetException.
                    // Unwrapping it makes the provider's own exception the cause that gets
                    // reported.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    throw new IllegalStateException("cannot make " + clazz.getName() + " with " + method, cause);
                }
            }
        }
        throw new IllegalArgumentException("no provider for " + clazz.getName());
    }

    private static boolean accepts(Class<?>[] types, Object[] params) {
        if (types.length != params.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // The params arrive as objects, so a primitive parameter is compared through its box
            // type. An int parameter, for example, accepts an Integer.
            Class<?> type = types[i].isPrimitive() ? boxed(types[i]) : types[i];
            // A null parameter is accepted for any type, so a null can match a method whose
            // parameter types do not correspond to the caller's intent.
            if (params[i] != null && !type.isInstance(params[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == double.class) return Double.class;
        if (primitive == float.class) return Float.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        // Every other primitive is handled above, and void is never a parameter type, so only char
        // can reach this line.
        return Character.class;
    }
}
