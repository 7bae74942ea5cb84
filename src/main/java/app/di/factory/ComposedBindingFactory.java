package app.di.factory;

import app.data.DataSource;
import app.repository.DiaryRepository;
import app.repository.LocalStateRepository;
import app.repository.SettingsRepository;
import app.repository.StudentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposedBindingFactory implements jg.c_2<DataSource> {
  public final DiaryModule module;

  public final jg.g_2<DiaryRepository> firstProvider;

  public final jg.g_2<LocalStateRepository> secondProvider;

  public final jg.g_2<StudentsRepository> thirdProvider;

  public final jg.g_2<SettingsRepository> fourthProvider;

  public ComposedBindingFactory(DiaryModule module, jg.g_2<DiaryRepository> firstProvider,
      jg.g_2<LocalStateRepository> secondProvider,
      jg.g_2<StudentsRepository> thirdProvider,
      jg.g_2<SettingsRepository> fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public DataSource get() {
    return provideComposedBinding(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static ComposedBindingFactory create(DiaryModule module,
      jg.g_2<DiaryRepository> firstProvider, jg.g_2<LocalStateRepository> secondProvider,
      jg.g_2<StudentsRepository> thirdProvider,
      jg.g_2<SettingsRepository> fourthProvider) {
    return new ComposedBindingFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  // Static form of get(); the module result goes through jg.f_2.d before it is returned.
  public static DataSource provideComposedBinding(DiaryModule instance, DiaryRepository first,
      LocalStateRepository second, StudentsRepository third, SettingsRepository fourth) {
    return jg.f_2.d(instance.provideDiaryInteractor(first, second, third, fourth));
  }
}
