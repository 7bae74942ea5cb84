/*
 * Supplies ContextHolder objects by reading an Android Context from its single provider on each
 * get() call and wrapping it in a new ContextHolder through newInstance.
 */
package app.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextHolderFactory implements Factory {
    public final Provider firstProvider;

    public ContextHolderFactory(Provider firstProvider) {
        this.firstProvider = firstProvider;
    }

    public static ContextHolderFactory create(Provider firstProvider) {
        return new ContextHolderFactory(firstProvider);
    }

    public static ContextHolder newInstance(Context context) {
        return new ContextHolder(context);
    }

    @Override
    public ContextHolder get() {
        return newInstance((Context) firstProvider.get());
    }
}
