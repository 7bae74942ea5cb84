/*
 * Lists what the announcements screen must handle: loading, messages, errors, paging and
 * single-item updates.
 */
package announcements.ui;

import moxy.MvpView;

import app.model.Announcement;
import app.provider3.PageLoadListener;
import mvp.ErrorView;
import mvp.MessageView;
import mvp.ProgressView;

public interface AnnouncementsView extends MvpView, ProgressView, MessageView, ErrorView, PageLoadListener {

    void clearData();

    void updateAnnouncement(Announcement announcement);

    /**
     * Empty by default, so implementers need not override it.
     */
    default void finishLoadingPage() {}
}
