/*
 * Stateless injection factory that returns a new GroupUsers on every get() or create() call. Only
 * the factory object itself is shared, through a holder class initialized on first access.
 */
package app.groups;

import dagger.internal.Factory;

public final class SingleValueProvider implements Factory<GroupUsers> {

    @Override
    public GroupUsers get() {
        return create();
    }

    public static GroupUsers create() {
        return new GroupUsers();
    }

    public static SingleValueProvider getInstance() {
        return SingleValueHolder.instance;
    }

    public static abstract class SingleValueHolder {
        public final static SingleValueProvider instance = new SingleValueProvider();
    }
}
