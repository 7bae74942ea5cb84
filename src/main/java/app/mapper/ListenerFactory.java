/*
 * Dagger factory for PeriodMapper, which needs a WeekMapper and a DateParser. The WeekMapper
 * provider can be backed by ItemMapperProvider, which builds its own WeekMapper from a DateParser.
 */
package app.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dates.DateParser;

public final class ListenerFactory implements Factory<PeriodMapper> {
    public final Provider<WeekMapper> weekMapperProvider;
    public final Provider<DateParser> dateParserProvider;

    public ListenerFactory(Provider<WeekMapper> weekMapperProvider, Provider<DateParser> dateParserProvider) {
        this.weekMapperProvider = weekMapperProvider;
        this.dateParserProvider = dateParserProvider;
    }


    public static ListenerFactory create(Provider<WeekMapper> weekMapperProvider, Provider<DateParser> dateParserProvider) {
        return new ListenerFactory(weekMapperProvider, dateParserProvider);
    }


    /**
     * Resolves the WeekMapper first and the DateParser second, once each per call, and passes both
     * to newInstance for a new PeriodMapper.
     */
    @Override
    public PeriodMapper get() {
        return newInstance(weekMapperProvider.get(), dateParserProvider.get());
    }

    public static PeriodMapper newInstance(WeekMapper weekMapper, DateParser dateParser) {
        return new PeriodMapper(weekMapper, dateParser);
    }
}
