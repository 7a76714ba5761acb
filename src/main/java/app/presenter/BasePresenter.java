/*
 * Base presenter that holds its view and tracks the Rx subscriptions it starts. Each subscribe
 * helper runs the work on the IO scheduler, delivers results on the main scheduler and records the
 * subscription. detach unsubscribes everything that is still live and drops the view. Components
 * are always looked up through the view, so the helpers and getComponents work only while the view
 * is set.
 */
package app.presenter;

import app.component.AppComponents;
import app.error.Logger;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.Completable;
import rx.Observable;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class BasePresenter<V extends PresenterView> implements Detachable {

    private static final String TAG = "BasePresenter";

    protected V view;
    /**
     * Every read and write goes through a block synchronized on this list, so subscriptions added
     * from several threads and detach do not overlap.
     */
    protected final LinkedList<Subscription> subscriptions = new LinkedList<>();

    protected Logger logger;

    /**
     * getComponents goes through the view, so a null view makes this constructor throw.
     */
    public BasePresenter(V view) {
        this.view = view;
        logger = getComponents().getLogger();
    }

    public V getView() {
        return view;
    }

    public AppComponents getComponents() {
        return view.getAppComponents();
    }

    /**
     * Live subscriptions are unsubscribed so their callbacks stop reaching a view that is going
     * away. The list is emptied, and the view is set to null last.
     */
    @Override
    public void detach() {
        logger.v(TAG, "detached: " + this.toString());
        synchronized (subscriptions) {
            if (!subscriptions.isEmpty()) {
                for (Subscription subscription : subscriptions) {
                    if (!subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                    }
                }
                subscriptions.clear();
            }
        }
        view = null;
    }

    /**
     * The Action0 is moved to the third position of subscribe because RxJava takes onNext, onError
     * and onCompleted in that order.
     */
    protected <T> void subscribeWithComplete(Observable<T> observable, Action1<T> callback,
                                             Action0 completeAction, Action1<Throwable> errorCallback) {
        Subscription subscription = observable
                .subscribeOn(getComponents().getIoScheduler())
                .observeOn(getComponents().getMainScheduler())
                .subscribe(callback, errorCallback, completeAction);
        addSubscription(subscription);
    }

    /**
     * Finished subscriptions are pruned before each add so the list does not grow with dead
     * entries. For example, three entries of which two are done, plus one new, leave two entries.
     */
    protected void addSubscription(Subscription subscription) {
        synchronized (subscriptions) {
            removeUnsubscribed();
            subscriptions.add(subscription);
        }
    }

    /**
     * Callers must hold the lock on subscriptions, as addSubscription does, since the iterator
     * removes entries in place.
     */
    protected void removeUnsubscribed() {
        Iterator<Subscription> iterator = subscriptions.iterator();
        Subscription sub;
        while (iterator.hasNext()) {
            sub = iterator.next();
            if (sub.isUnsubscribed()) {
                iterator.remove();
            }
        }
    }

    protected <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        Subscription subscription = observable
                .subscribeOn(getComponents().getIoScheduler())
                .observeOn(getComponents().getMainScheduler())
                .subscribe(subscriber);
        addSubscription(subscription);
    }

    protected <T> void subscribeWithError(Observable<T> observable, Action1<T> callback,
                                          Action1<Throwable> errorCallback) {
        Subscription subscription = observable
                .subscribeOn(getComponents().getIoScheduler())
                .observeOn(getComponents().getMainScheduler())
                .subscribe(callback, errorCallback);
        addSubscription(subscription);
    }

    protected void subscribeCompletable(Completable completable, Action0 completeAction,
                                        Action1<Throwable> errorCallback) {
        // A Completable has no values, so only completion and errors are delivered, both on the
        // main scheduler.
        Subscription subscription = completable
                .subscribeOn(getComponents().getIoScheduler())
                .observeOn(getComponents().getMainScheduler())
                .subscribe(completeAction, errorCallback);
        addSubscription(subscription);
    }
}
