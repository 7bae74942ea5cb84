/*
 * Unscoped factory whose get() builds a new PageDelegate on each call, while the factory itself is
 * one shared instance.
 */
package app.provider3;

import dagger.internal.Factory;

public final class HolderProvider implements Factory<PageDelegate> {

    public static HolderProvider getInstance() {
        return HolderProvider.InstanceHolder.INSTANCE;
    }

    public static PageDelegate newHolder() {
        return new PageDelegate();
    }

    @Override
    public PageDelegate get() {
        return newHolder();
    }

    /**
     * Holder class: INSTANCE is created when the class is first accessed.
     */
    public static abstract class InstanceHolder {
        public static final HolderProvider INSTANCE = new HolderProvider();
    }
}
