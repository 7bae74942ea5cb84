/*
 * Builds the DataSource binding by passing four repositories to
 * DiaryModule.provideDiaryInteractor. get() asks each provider in turn (diary, local state,
 * students, then settings) and forwards the results by position. The provider order in the
 * constructor and in create() must therefore match the parameter order of provideComposedBinding.
 * Nothing is cached, so each get() gathers fresh arguments and calls the module again.
 */
package app.di.factory;

import app.data.DataSource;
import domain.DiaryRepository;
import repository.LocalStateRepository;
import app.repository.SettingsRepository;
import repository.StudentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposedBindingFactory implements dagger.internal.Factory<DataSource> {
  public final DiaryModule module;

  public final dagger.internal.Provider<DiaryRepository> firstProvider;

  public final dagger.internal.Provider<LocalStateRepository> secondProvider;

  public final dagger.internal.Provider<StudentsRepository> thirdProvider;

  public final dagger.internal.Provider<SettingsRepository> fourthProvider;

  public ComposedBindingFactory(DiaryModule module, dagger.internal.Provider<DiaryRepository> firstProvider,
      dagger.internal.Provider<LocalStateRepository> secondProvider,
      dagger.internal.Provider<StudentsRepository> thirdProvider,
      dagger.internal.Provider<SettingsRepository> fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public DataSource get() {
    // The providers are read left to right, so any provider that builds its value lazily is
    // triggered in that order on every call.
    return provideComposedBinding(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static ComposedBindingFactory create(DiaryModule module,
      dagger.internal.Provider<DiaryRepository> firstProvider, dagger.internal.Provider<LocalStateRepository> secondProvider,
      dagger.internal.Provider<StudentsRepository> thirdProvider,
      dagger.internal.Provider<SettingsRepository> fourthProvider) {
    return new ComposedBindingFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static DataSource provideComposedBinding(DiaryModule instance, DiaryRepository first,
      LocalStateRepository second, StudentsRepository third, SettingsRepository fourth) {
    // A null from the module throws NullPointerException here, so consumers of DataSource never
    // receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDiaryInteractor(first, second, third, fourth));
  }
}
