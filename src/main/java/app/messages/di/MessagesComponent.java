package app.messages.di;

/**
 * Component for the messages screen; its Builder adds nothing to the base builder contract.
 */
public interface MessagesComponent extends hg.b_2 {

    public interface Builder extends hg.b_2.a_2 {
    }
}
