/*
 * Supplies the ReceiversMapper defined above, which has no dependencies; each get creates a new
 * mapper, and getInstance returns the single factory held in InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ResultMapperProvider implements Factory<ReceiversMapper> {
    @Override
    public ReceiversMapper get() {

        return newInstance();
    }

    public static ResultMapperProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ReceiversMapper newInstance() {
        return new ReceiversMapper();
    }

    public abstract static class InstanceHolder {
        public static final ResultMapperProvider INSTANCE = new ResultMapperProvider();
    }
}
