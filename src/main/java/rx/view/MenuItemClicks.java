package rx.view;

import android.view.MenuItem;

import og.o_2;
import xd.a_2;
import xd.c_2;

public abstract class MenuItemClicks {

    public static o_2 clicks(MenuItem menuItem) {
        c_2.b(menuItem, "menuItem == null");
        // The a_2.c predicate is used as given; its behaviour is not defined here.
        return new MenuItemClickObservable(menuItem, a_2.c);
    }
}
