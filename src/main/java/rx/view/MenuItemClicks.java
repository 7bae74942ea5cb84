/*
 * Rejects a null menu item at once, then builds a click Observable whose predicate accepts every
 * click, so every click is emitted and consumed.
 */
package rx.view;

import android.view.MenuItem;

import io.reactivex.Observable;
import com.jakewharton.rxbinding2.internal.Functions;
import com.jakewharton.rxbinding2.internal.Preconditions;

public abstract class MenuItemClicks {

    public static Observable clicks(MenuItem menuItem) {
        Preconditions.checkNotNull(menuItem, "menuItem == null");
        return new MenuItemClickObservable(menuItem, Functions.PREDICATE_ALWAYS_TRUE);
    }
}
