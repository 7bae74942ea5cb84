package app.provider;

import app.factory.Factory;

/**
 * Singleton factory that builds a new ProvidedPresenter on every get call.
 */
public final class ProvidedPresenterFactory implements Factory<ProvidedPresenter> {

    /**
     * The nested holder creates INSTANCE only on first access, which makes creation lazy and
     * thread-safe through class initialisation.
     */
    public abstract static class InstanceHolder {

        public static final ProvidedPresenterFactory INSTANCE = new ProvidedPresenterFactory();
    }

    public static ProvidedPresenterFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public ProvidedPresenter get() {
        return createPresenter();
    }

    /**
     * Each call returns a separate presenter; no instance is cached.
     */
    public static ProvidedPresenter createPresenter() {
        return new ProvidedPresenter();
    }
}
