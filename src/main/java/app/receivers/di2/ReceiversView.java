/*
 * View contract for the receivers screen: adds list display and single-item update to Moxy's
 * MvpView and the message and progress contracts.
 */
package app.receivers.di2;

import app.model.ReceiverViewModel;
import app.model.UserGroupViewModel;

import mvp.MessageView;
import mvp.ProgressView;

import java.util.List;

import moxy.MvpView;

public interface ReceiversView extends MvpView, MessageView, ProgressView {

    void displayReceivers(List<UserGroupViewModel> receivers);
    void updateItem(int position, ReceiverViewModel receiver);

}
