package provider;

/**
 * Gives a screen its presenter: Moxy's @ProvidePresenter methods call get(). The DI root hands
 * each screen the factory of its presenter.
 */
public interface PresenterProvider<P> extends javax.inject.Provider<P> {
}
