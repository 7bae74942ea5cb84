/*
 * Stateless injection factory that returns a new GroupSearch on every get() or create() call. The
 * one shared factory object sits in a holder class that is initialized on first use.
 */
package app.groups;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory<GroupSearch> {

    @Override
    public GroupSearch get() {
        return create();
    }

    public static GroupSearch create() {
        return new GroupSearch();
    }

    public static InstanceProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static abstract class InstanceHolder {
        public final static InstanceProvider instance = new InstanceProvider();
    }
}
