/*
 * Supplies StudentRepositoryImpl objects from a StudentDao, a StudentMapper, a PrefManager and a
 * LocalStateRepository; none of them is a network API. Each get() call reads the four providers
 * once, first to fourth, and newInstance builds a new repository from the values.
 */
package app.repository;

import app.dao.StudentDao;
import app.mapper.StudentMapper;
import app.storage.PrefManager;

import repository.LocalStateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StudentRepositoryImplFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public StudentRepositoryImplFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static StudentRepositoryImplFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider) {
        return new StudentRepositoryImplFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Static and stateless: the repository can be built from ready objects without the providers,
     * and each call returns a new instance.
     */
    public static StudentRepositoryImpl newInstance(StudentDao studentDao,StudentMapper studentMapper,
            PrefManager prefManager,LocalStateRepository localStateRepository) {
        return new StudentRepositoryImpl(studentDao, studentMapper, prefManager, localStateRepository);
    }

    @Override
    public StudentRepositoryImpl get() {
        // The casts follow newInstance's parameter order; a misbound provider throws
        // ClassCastException here.
        return newInstance((StudentDao) firstProvider.get(), (StudentMapper) secondProvider.get(), (PrefManager) thirdProvider.get(), (LocalStateRepository) fourthProvider.get());
    }
}
