/*
 * RxJava Action1 callback that ignores the Boolean it receives.
 */
package app.screenshot;

final class NoopBooleanAction implements rx.functions.Action1<Boolean> {

    @Override
    public void call(Boolean aBoolean) {
    }
}
