/*
 * Supplies SettingsRepository objects by reading a PrefManager from its single provider on each
 * get() call and passing it to newInstance, which constructs a new repository.
 */
package app.repository;

import app.storage.PrefManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsRepositoryFactory implements Factory {
    public final Provider firstProvider;

    public SettingsRepositoryFactory(Provider firstProvider) {
        this.firstProvider = firstProvider;
    }

    public static SettingsRepositoryFactory create(Provider firstProvider) {
        return new SettingsRepositoryFactory(firstProvider);
    }

    public static SettingsRepository newInstance(PrefManager prefManager) {
        return new SettingsRepository(prefManager);
    }

    @Override
    public SettingsRepository get() {
        // A provider yielding anything but a PrefManager fails here with ClassCastException.
        return newInstance((PrefManager) firstProvider.get());
    }
}
