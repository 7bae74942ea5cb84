/*
 * Contract for the login screen, where the presenter reports loading and login state, shows the
 * current user, and offers domain or account choices.
 */
package com.tornetra.client.feature.authorization.view;

import app.model.LoginViewModel;
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog;

import mvp.MessageView;
import mvp.ProgressView;

import java.util.List;

import moxy.MvpView;

public interface AuthorizationView extends MvpView, ProgressView, MessageView {


  abstract class ViewHelper {
    public static void attach(AuthorizationView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  /**
   * Domains arrive as yes/no bottom-sheet cases, while the accounts below arrive as plain strings.
   */
  void showDomains(String requestString, List<YesNoBottomSheetDialog.Case> domains);

  void setLoginState(boolean hasUser, boolean isLoading, boolean showRelogin, String version);

  void setLoading(boolean isLoading);

  void showUser(LoginViewModel login);

  void showAccounts(String requestString, List<String> domains);
}
