/*
 * Supplies SchoolMapper objects, which need no dependencies; get makes a new one per call, and
 * getInstance returns the single shared factory from InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ResolverProvider implements Factory<SchoolMapper> {
    @Override
    public SchoolMapper get() {

        return newInstance();
    }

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
