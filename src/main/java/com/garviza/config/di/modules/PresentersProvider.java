package com.garviza.config.di.modules;

import android.content.Context;

import java.lang.reflect.Constructor;

import app.component.ObjectProvider;
import app.presenter.BasePresenter;
import app.presenter.PresenterView;

/**
 * Makes the presenters that take their logger and schedulers from the app components, one for each view:
 * Director.getInstanceWithParams(presenter class, view) builds the presenter through its constructor that takes the
 * view (and, where it asks for one, the application context).
 */
public class PresentersProvider extends ObjectProvider {

    public BasePresenter<?> providePresenter(Class<?> presenterClass, PresenterView view) throws ReflectiveOperationException {
        Context context = getAppComponents().getContext();
        for (Constructor<?> constructor : presenterClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 1 && types[0].isInstance(view)) {
                return (BasePresenter<?>) constructor.newInstance(view);
            }
            if (types.length == 2 && types[0].isInstance(view) && types[1].isAssignableFrom(Context.class)) {
                return (BasePresenter<?>) constructor.newInstance(view, context);
            }
        }
        throw new NoSuchMethodException(presenterClass.getName() + " has no constructor for " + view.getClass().getName());
    }
}
