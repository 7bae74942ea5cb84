/*
 * Supplies MarksRepository objects. Each get() call pulls a MessageApi, a LessonMarksDao and a
 * MarkMapper from the three providers in that order and builds a new repository through
 * newInstance.
 */
package app.repository;

import app.dao.LessonMarksDao;
import app.mapper.MarkMapper;
import app.network.interceptors.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarksRepositoryFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public MarksRepositoryFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static MarksRepositoryFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        return new MarksRepositoryFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Can be called directly with ready dependencies, bypassing the providers; it adds no caching,
     * so each call yields a distinct repository.
     */
    public static MarksRepository newInstance(MessageApi messageApi,LessonMarksDao dao,MarkMapper markMapper) {
        return new MarksRepository(messageApi, dao, markMapper);
    }

    @Override
    public MarksRepository get() {
        return newInstance((MessageApi) firstProvider.get(), (LessonMarksDao) secondProvider.get(), (MarkMapper) thirdProvider.get());
    }
}
