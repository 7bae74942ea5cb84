package app.mapper;

import jg.c_2;

/**
 * Provider for AppointmentMapper with no dependencies. Each get returns a new mapper.
 */
public final class ViewModelProvider implements c_2<AppointmentMapper> {
    @Override
    public AppointmentMapper get() {

        return newInstance();
    }

    /**
     * Returns the lazily created shared provider.
     */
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
