/*
 * Supplies ScheduleRepository objects from a MessageApi, a MarkersDao, a MarkersMapper and a
 * SchedulersProvider. The four providers are stored as given. Each get() call reads them in that
 * order and passes the results to newInstance, which builds a new repository.
 */
package app.repository;

import app.dao.MarkersDao;
import app.mapper.MarkersMapper;
import app.network.interceptors.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import routing.SchedulersProvider;

public final class ScheduleRepositoryFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public ScheduleRepositoryFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider,Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ScheduleRepositoryFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider) {
        return new ScheduleRepositoryFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * The SchedulersProvider arrives under the parameter name router and is passed as the
     * repository's fourth constructor argument.
     */
    public static ScheduleRepository newInstance(MessageApi messageApi,MarkersDao markersDao,
            MarkersMapper markersMapper,SchedulersProvider router) {
        return new ScheduleRepository(messageApi, markersDao, markersMapper, router);
    }

    @Override
    public ScheduleRepository get() {
        // Each call creates a separate repository; this factory caches no instance.
        return newInstance((MessageApi) firstProvider.get(), (MarkersDao) secondProvider.get(), (MarkersMapper) thirdProvider.get(), (SchedulersProvider) fourthProvider.get());
    }
}
