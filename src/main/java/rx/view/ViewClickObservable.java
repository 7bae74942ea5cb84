/*
 * Turns clicks on one View into an Observable that emits Notification.INSTANCE. Subscription must
 * happen on the main thread. There a Listener is given to the observer as its Disposable and set
 * as the view's click listener, which replaces any listener set before. Clicks that arrive after
 * disposal are ignored, and disposing removes the view's click listener.
 */
package rx.view;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

public final class ViewClickObservable extends Observable {
    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override public void subscribeActual(Observer observer) {
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(view, observer);
        observer.onSubscribe(listener);
        view.setOnClickListener(listener);
    }

    public static final class Listener extends MainThreadDisposable implements View.OnClickListener {
        public final View view;
        public final Observer observer;

        public Listener(View view, Observer observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override public void onDispose() {
            view.setOnClickListener(null);
        }

        @Override public void onClick(View v) {
            if (!isDisposed()) {
                observer.onNext(Notification.INSTANCE);
            }
        }
    }
}
