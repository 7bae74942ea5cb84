/*
 * Dagger factory for FileMapper: every get call constructs a fresh FileMapper with no caching, and
 * only the factory object itself is shared through the holder's static instance.
 */
package injection;

import app.data.mapper.FileMapper;
import dagger.internal.Factory;

public final class ComponentFactory implements Factory<FileMapper> {

  @Override
  public FileMapper get() {
    return createComponent();
  }

  // Holds the shared instance, created on first access.
  public abstract static class SingletonHolder {
    public static final ComponentFactory INSTANCE = new ComponentFactory();
  }

  public static ComponentFactory getInstance() {
    return ComponentFactory.SingletonHolder.INSTANCE;
  }

  public static FileMapper createComponent() {
    return new FileMapper();
  }
}
