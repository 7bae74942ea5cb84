/*
 * Dagger factory that wraps the Gson instance from its provider in a new ErrorResponseParser on
 * every get(); no parser is reused between calls.
 */
package app.errors2;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataSourceProvider implements Factory<ErrorResponseParser> {
  public final Provider<com.google.gson.Gson> source;

  public DataSourceProvider(Provider<com.google.gson.Gson> source) {
    this.source = source;
  }

  public static DataSourceProvider create(Provider<com.google.gson.Gson> source) {
    return new DataSourceProvider(source);
  }

  /**
   * Direct construction without a provider, for callers that already hold a Gson.
   */
  public static ErrorResponseParser newDataSource(com.google.gson.Gson source) {
    return new ErrorResponseParser(source);
  }

  @Override
  public ErrorResponseParser get() {
    return newDataSource(source.get());
  }
}
