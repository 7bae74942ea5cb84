/*
 * Supplies UploadResponseMapper objects, which have no dependencies; get creates a new one per
 * call, and getInstance hands out the single factory held in InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ProcessorProvider implements Factory<UploadResponseMapper> {
    @Override
    public UploadResponseMapper get() {

        return newInstance();
    }

    public static ProcessorProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static UploadResponseMapper newInstance() {
        return new UploadResponseMapper();
    }

    public abstract static class InstanceHolder {
        public static final ProcessorProvider INSTANCE = new ProcessorProvider();
    }
}
