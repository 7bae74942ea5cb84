package rx.view;

import android.view.View;

import og.o_2;
import xd.c_2;

public abstract class ViewClicks {

    public static o_2 clicks(View view) {
        // Fails at once on a null view, with this message.
        c_2.b(view, "view == null");
        return new ViewClickObservable(view);
    }
}
