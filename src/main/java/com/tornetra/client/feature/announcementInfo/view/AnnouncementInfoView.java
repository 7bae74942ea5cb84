/*
 * Contract the presenter drives for the announcement details screen, covering progress, messages
 * and the announcement itself.
 */
package com.tornetra.client.feature.announcementInfo.view;

import app.model.Announcement;

import mvp.MessageView;
import mvp.ProgressView;

import moxy.MvpView;

public interface AnnouncementInfoView extends MvpView, ProgressView, MessageView {

  abstract class ViewHelper {
    /**
     * Only the ProgressView part is attached here.
     */
    public static void attach(AnnouncementInfoView view) {
      ProgressView.ViewHelper.attach(view);
    }

  }

  void setAnnouncement(Announcement announcement);
}
