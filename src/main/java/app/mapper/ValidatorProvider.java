/*
 * Supplies ProfileUserInfoMapper objects, which have no dependencies; each get creates a new one,
 * and getInstance returns the single factory held by InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ValidatorProvider implements Factory<ProfileUserInfoMapper> {
    @Override
    public ProfileUserInfoMapper get() {

        return newInstance();
    }

    public static ValidatorProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ProfileUserInfoMapper newInstance() {
        return new ProfileUserInfoMapper();
    }

    public abstract static class InstanceHolder {
        public static final ValidatorProvider INSTANCE = new ValidatorProvider();
    }
}
