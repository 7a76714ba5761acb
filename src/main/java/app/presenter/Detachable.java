/*
 * Lets an object give up its view and resources when released.
 */
package app.presenter;

public interface Detachable {

    void detach();
}
