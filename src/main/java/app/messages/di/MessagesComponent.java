/*
 * Declares a Dagger Android injector component whose Builder is an injector factory.
 */
package app.messages.di;

public interface MessagesComponent extends dagger.android.AndroidInjector {

    public interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}
