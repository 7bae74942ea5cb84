package app.mapper;

import jg.c_2;

/**
 * Provider for MarkMapper. Each get returns a new instance.
 */
public final class ListProvider implements c_2<MarkMapper> {
    @Override
    public MarkMapper get() {

        return newInstance();
    }

    /**
     * Returns the lazily created shared provider.
     */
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
