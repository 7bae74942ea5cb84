package rx.view;

import android.view.View;

import og.o_2;
import og.s_2;
import pg.a_2;
import xd.b_2;
import xd.c_2;

public final class ViewClickObservable extends o_2 {
    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override public void L(s_2 observer) {
        // If c_2.a rejects the observer, nothing subscribes and the view keeps its old listener.
        if (!c_2.a(observer)) {
            return;
        }
        Listener listener = new Listener(view, observer);
        observer.b(listener);
        // This replaces any click listener already set on the view.
        view.setOnClickListener(listener);
    }

    public static final class Listener extends a_2 implements View.OnClickListener {
        public final View view;
        public final s_2 observer;

        public Listener(View view, s_2 observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override public void a() {
            // Removes the listener on dispose, including any one set on the view after
            // subscription.
            view.setOnClickListener(null);
        }

        @Override public void onClick(View v) {
            // Clicks that arrive after dispose are dropped.
            if (!c()) {
                observer.d(b_2.INSTANCE);
            }
        }
    }
}
