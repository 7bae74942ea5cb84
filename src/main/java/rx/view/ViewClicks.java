/*
 * Rejects a null view at once, then wraps it in a click Observable that does nothing until it is
 * subscribed.
 */
package rx.view;

import android.view.View;

import io.reactivex.Observable;
import com.jakewharton.rxbinding2.internal.Preconditions;

public abstract class ViewClicks {

    public static Observable clicks(View view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ViewClickObservable(view);
    }
}
