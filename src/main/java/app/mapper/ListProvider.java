/*
 * Supplies MarkMapper objects, which need no dependencies; each get makes a new one, and
 * getInstance returns the single factory from InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ListProvider implements Factory<MarkMapper> {
    @Override
    public MarkMapper get() {

        return newInstance();
    }

    public static ListProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MarkMapper newInstance() {
        return new MarkMapper();
    }

    public abstract static class InstanceHolder {
        public static final ListProvider INSTANCE = new ListProvider();
    }
}
