/*
 * Supplies ProfileMapper objects, which need no dependencies; get makes a new one per call, and
 * getInstance returns the single shared factory from InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class FormatterProvider implements Factory<ProfileMapper> {
    @Override
    public ProfileMapper get() {

        return newInstance();
    }

    public static FormatterProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ProfileMapper newInstance() {
        return new ProfileMapper();
    }

    public abstract static class InstanceHolder {
        public static final FormatterProvider INSTANCE = new FormatterProvider();
    }
}
