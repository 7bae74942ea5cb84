/*
 * Stateless injection factory that returns a new IndexCalculator on every get() or create() call.
 * Only the factory object itself is shared, through a lazily initialized holder.
 */
package app.groups;

import dagger.internal.Factory;

public final class ScopedProvider implements Factory<IndexCalculator> {

    @Override
    public IndexCalculator get() {
        return create();
    }

    public static IndexCalculator create() {
        return new IndexCalculator();
    }

    public static ScopedProvider getInstance() {
        return ScopedHolder.instance;
    }

    public static abstract class ScopedHolder {
        public final static ScopedProvider instance = new ScopedProvider();
    }
}
