/*
 * Supplies UserMapper objects, which need no dependencies; each get creates a new one, and
 * getInstance returns the single factory from InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class RepositoryProvider implements Factory<UserMapper> {
    @Override
    public UserMapper get() {

        return newInstance();
    }

    public static RepositoryProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static UserMapper newInstance() {
        return new UserMapper();
    }

    public abstract static class InstanceHolder {
        public static final RepositoryProvider INSTANCE = new RepositoryProvider();
    }
}
