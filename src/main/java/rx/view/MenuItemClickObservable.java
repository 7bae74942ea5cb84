package rx.view;

import android.view.MenuItem;

import og.o_2;
import og.s_2;
import pg.a_2;
import ug.g_2;
import xd.b_2;
import xd.c_2;

public final class MenuItemClickObservable extends o_2 {
    public final MenuItem menuItem;
    public final g_2 menuItemClickEventPredicate;

    public MenuItemClickObservable(MenuItem menuItem, g_2 menuItemClickEventPredicate) {
        this.menuItem = menuItem;
        this.menuItemClickEventPredicate = menuItemClickEventPredicate;
    }

    @Override public void L(s_2 observer) {
        // If c_2.a rejects the observer, nothing subscribes and no listener is attached.
        if (!c_2.a(observer)) {
            return;
        }
        Listener listener = new Listener(menuItem, menuItemClickEventPredicate, observer);
        // Hands the listener to the observer before attaching it, so a dispose that comes at once
        // can already remove it.
        observer.b(listener);
        menuItem.setOnMenuItemClickListener(listener);
    }

    public static final class Listener extends a_2 implements MenuItem.OnMenuItemClickListener {
        public final MenuItem menuItem;
        public final g_2 menuItemClickEventPredicate;
        public final s_2 observer;

        public Listener(MenuItem menuItem, g_2 menuItemClickEventPredicate, s_2 observer) {
            this.menuItem = menuItem;
            this.menuItemClickEventPredicate = menuItemClickEventPredicate;
            this.observer = observer;
        }

        @Override public void a() {
            // Clears the click listener on dispose so the menu item no longer holds the observer.
            menuItem.setOnMenuItemClickListener(null);
        }

        @Override public boolean onMenuItemClick(MenuItem item) {
            // After dispose, clicks are ignored and return false, so the menu handles them as
            // usual.
            if (!c()) {
                try {
                    // Only clicks the predicate accepts are emitted and consumed; rejected ones
                    // return false.
                    if (menuItemClickEventPredicate.a(menuItem)) {
                        observer.d(b_2.INSTANCE);
                        return true;
                    }
                } catch (Exception e) {
                    // If the predicate throws, the error goes to the observer and the listener
                    // disposes itself, which ends the stream.
                    observer.a(e);
                    f();
                }
            }
            return false;
        }
    }
}
