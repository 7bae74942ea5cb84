/*
 * Stateless injection factory that returns a new GroupSelection on every get() or create() call.
 * Only the factory object is kept as one shared instance, through a lazily initialized holder.
 */
package app.groups;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<GroupSelection> {

    @Override
    public GroupSelection get() {
        return create();
    }

    public static GroupSelection create() {
        return new GroupSelection();
    }

    public static SingletonProvider getInstance() {
        return SingletonHolder.instance;
    }

    public static abstract class SingletonHolder {
        public final static SingletonProvider instance = new SingletonProvider();
    }
}
