/*
 * Base class for object factories that reach the shared components through a Director, which must
 * be set with setDirector before getAppComponents is called.
 */
package app.component;

public abstract class ObjectProvider {

    protected Director director;

    /**
     * Throws IllegalStateException while director is null, which is the case until setDirector
     * runs or after setDirector(null).
     */
    protected AppComponents getAppComponents() {
        if (director != null) {
            return director.getAppComponents();
        } else {
            throw new IllegalStateException("this ObjectProvider is not registered.");
        }
    }

    public void setDirector(Director director) {
        this.director = director;
    }
}
