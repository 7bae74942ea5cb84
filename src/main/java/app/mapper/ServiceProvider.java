/*
 * Supplies FileMapper objects, which need no dependencies; get makes a new one per call, and
 * getInstance returns the single factory from InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory<FileMapper> {
    @Override
    public FileMapper get() {

        return newInstance();
    }

    public static ServiceProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FileMapper newInstance() {
        return new FileMapper();
    }

    public abstract static class InstanceHolder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();
    }
}
