/*
 * Registry of ObjectProviders that exposes the shared AppComponents and hands out instances by
 * class, with or without constructor parameters.
 */
package app.component;

import java.util.List;

public interface Director {

    AppComponents getAppComponents();

    List<ObjectProvider> getProviders();

    void registerProvider(ObjectProvider provider);

    <T> T getInstance(Class<T> clazz);

    <T> T getInstanceWithParams(Class<T> clazz, Object... params);
}
