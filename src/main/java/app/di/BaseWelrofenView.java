/*
 * Declares a Dagger AndroidInjector subtype with an empty nested abstract class implementing
 * Factory.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface BaseWelrofenView extends AndroidInjector {

    abstract class BaseWelrofenViewImpl implements Factory {

    }
}
