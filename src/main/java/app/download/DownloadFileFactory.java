/*
 * Provides a String by calling extractLink on a DownloadLinkArgs instance with the current
 * DownloadFileDialog. get() reads the dialog from its provider at call time, while
 * proxyProvideFileName takes both objects directly; a null link fails in checkNotNullFromProvides.
 */
package app.download;

import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DownloadFileFactory implements Factory<String> {
  /**
   * Held directly rather than through a Provider, so every get() calls extractLink on this same
   * instance.
   */
  public final DownloadLinkArgs source;

  public final Provider<DownloadFileDialog> dialog;

  public DownloadFileFactory(DownloadLinkArgs source, Provider<DownloadFileDialog> dialog) {
    this.source = source;
    this.dialog = dialog;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNullFromProvides(
        source.extractLink(dialog.get()));
  }

  public static DownloadFileFactory create(DownloadLinkArgs source,
      Provider<DownloadFileDialog> dialog) {
    return new DownloadFileFactory(source, dialog);
  }

  public static String proxyProvideFileName(DownloadLinkArgs instance, DownloadFileDialog dialog) {
    return Preconditions.checkNotNullFromProvides(
        instance.extractLink(dialog));
  }
}
