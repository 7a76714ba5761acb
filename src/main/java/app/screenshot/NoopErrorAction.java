/*
 * RxJava Action1 callback that ignores any Throwable passed to it.
 */
package app.screenshot;

final class NoopErrorAction implements rx.functions.Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {
        //do nothing.
    }
}
