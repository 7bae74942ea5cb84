/*
 * Supplies ScheduleRepository2 objects built from a MessageApi, a ScheduleDao and two mappers, one
 * for schedules and one for appointments. Each get() call reads the four providers once, first to
 * fourth, and newInstance constructs a new repository from them.
 */
package app.repository;

import app.dao.ScheduleDao;
import app.mapper.AppointmentMapper;
import app.mapper.ScheduleMapper;
import app.network.interceptors.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScheduleRepository2Factory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public ScheduleRepository2Factory(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ScheduleRepository2Factory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider) {
        return new ScheduleRepository2Factory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * The two mappers are distinct types. Swapping the third and fourth providers still compiles,
     * since the providers are raw, but get() then throws ClassCastException.
     */
    public static ScheduleRepository2 newInstance(MessageApi messageApi,ScheduleDao scheduleDao,
            ScheduleMapper scheduleMapper,AppointmentMapper appointmentMapper) {
        return new ScheduleRepository2(messageApi, scheduleDao, scheduleMapper, appointmentMapper);
    }

    @Override
    public ScheduleRepository2 get() {
        return newInstance((MessageApi) firstProvider.get(), (ScheduleDao) secondProvider.get(), (ScheduleMapper) thirdProvider.get(), (AppointmentMapper) fourthProvider.get());
    }
}
