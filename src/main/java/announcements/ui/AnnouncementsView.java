package announcements.ui;

import moxy.MvpView;

import app.model.Announcement;
import mvp.ErrorView;
import mvp.MessageView;
import mvp.ProgressView;

public interface AnnouncementsView extends MvpView, ProgressView, MessageView, ErrorView {

    void clearData();

    void updateAnnouncement(Announcement announcement);
}
