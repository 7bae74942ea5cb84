/*
 * Dagger Factory for MessageDiffCallback. Callers either obtain the shared factory through
 * getInstance and call get, or call createPresenter directly; get delegates to createPresenter, so
 * both paths build the object the same way.
 */
package app.provider;

import dagger.internal.Factory;

/**
 * Singleton factory that builds a new MessageDiffCallback on every get call.
 */
public final class ProvidedPresenterFactory implements Factory<MessageDiffCallback> {

    /**
     * INSTANCE is created when the holder class is first initialised, on the first call to
     * getInstance. The JVM's class-initialisation locking means concurrent first callers get one
     * instance.
     */
    public abstract static class InstanceHolder {

        public static final ProvidedPresenterFactory INSTANCE = new ProvidedPresenterFactory();
    }

    public static ProvidedPresenterFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public MessageDiffCallback get() {
        return createPresenter();
    }

    public static MessageDiffCallback createPresenter() {
        return new MessageDiffCallback();
    }
}
