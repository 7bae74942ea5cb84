/*
 * Turns clicks on one MenuItem into an Observable that emits Notification.INSTANCE. If a
 * subscription starts off the main thread, checkMainThread reports the error to the observer and
 * nothing is installed. On the main thread, a Listener is handed to the observer as its Disposable
 * and then set as the item's click listener. Each click runs the predicate: true emits and
 * consumes the click, while false leaves the click unconsumed. If the predicate throws, the click
 * is also unconsumed, the observer gets the error and the listener disposes itself. Disposal
 * clears the item's click listener.
 */
package rx.view;

import android.view.MenuItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.functions.Predicate;
import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

public final class MenuItemClickObservable extends Observable {
    public final MenuItem menuItem;
    public final Predicate menuItemClickEventPredicate;

    public MenuItemClickObservable(MenuItem menuItem, Predicate menuItemClickEventPredicate) {
        this.menuItem = menuItem;
        this.menuItemClickEventPredicate = menuItemClickEventPredicate;
    }

    @Override public void subscribeActual(Observer observer) {
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(menuItem, menuItemClickEventPredicate, observer);
        observer.onSubscribe(listener);
        // A menu item keeps only one click listener, so a later subscription replaces this one,
        // and this Listener then receives no clicks.
        menuItem.setOnMenuItemClickListener(listener);
    }

    public static final class Listener extends MainThreadDisposable implements MenuItem.OnMenuItemClickListener {
        public final MenuItem menuItem;
        public final Predicate menuItemClickEventPredicate;
        public final Observer observer;

        public Listener(MenuItem menuItem, Predicate menuItemClickEventPredicate, Observer observer) {
            this.menuItem = menuItem;
            this.menuItemClickEventPredicate = menuItemClickEventPredicate;
            this.observer = observer;
        }

        @Override public void onDispose() {
            menuItem.setOnMenuItemClickListener(null);
        }

        @Override public boolean onMenuItemClick(MenuItem item) {
            if (!isDisposed()) {
                try {
                    if (menuItemClickEventPredicate.test(menuItem)) {
                        observer.onNext(Notification.INSTANCE);
                        return true;
                    }
                } catch (Exception e) {
                    observer.onError(e);
                    dispose();
                }
            }
            return false;
        }
    }
}
