/*
 * Callback contract with two calls: reset, and accept, which receives a MessageViewModel.
 */
package app.provider;

import app.model.MessageViewModel;

public interface ResultCallback {

    void reset();

    void accept(MessageViewModel messageResult);
}
