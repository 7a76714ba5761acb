/*
 * Non-instantiable holder with no members. The private constructor blocks creating instances.
 */
package app.util;

public final class Helpers {

    private Helpers() {
    }
}
