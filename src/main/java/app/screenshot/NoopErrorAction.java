package app.screenshot;

/**
 * Swallows every error without logging it.
 */
final class NoopErrorAction implements g.d.b_2<Throwable> {

    @Override
    public void call(Throwable throwable) {
        //do nothing.
    }
}
