/*
 * Supplies AppointmentMapper objects, which need no dependencies; get makes a new one per call,
 * and getInstance returns the single shared factory from InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ViewModelProvider implements Factory<AppointmentMapper> {
    @Override
    public AppointmentMapper get() {

        return newInstance();
    }

    public static ViewModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AppointmentMapper newInstance() {
        return new AppointmentMapper();
    }

    public abstract static class InstanceHolder {
        public static final ViewModelProvider INSTANCE = new ViewModelProvider();
    }
}
