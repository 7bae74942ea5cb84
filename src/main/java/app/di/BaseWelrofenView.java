package app.di;

import app.injector.Injector;

public interface BaseWelrofenView extends Injector {

    /**
     * Nested abstract Factory implementation; it adds no members of its own.
     */
    abstract class BaseWelrofenViewImpl implements Factory {

    }
}
