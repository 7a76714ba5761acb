package app.screenshot;

/**
 * Ignores every value it receives.
 */
final class NoopBooleanAction implements g.d.b_2<Boolean> {

    @Override
    public void call(Boolean aBoolean) {
    }
}
