package app.mapper;

import jg.c_2;

/**
 * Provider for SchoolMapper. Each get returns a new instance.
 */
public final class ResolverProvider implements c_2<SchoolMapper> {
    @Override
    public SchoolMapper get() {

        return newInstance();
    }

    /**
     * Returns the lazily created shared provider.
     */
    public static ResolverProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SchoolMapper newInstance() {
        return new SchoolMapper();
    }

    public abstract static class InstanceHolder {
        public static final ResolverProvider INSTANCE = new ResolverProvider();
    }
}
