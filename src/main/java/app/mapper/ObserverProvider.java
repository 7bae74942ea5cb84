/*
 * Dagger factory that builds a ScheduleMapper around a DateParser from the stored provider.
 */
package app.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dates.DateParser;

public final class ObserverProvider implements Factory<ScheduleMapper> {
    public final Provider<DateParser> dateParserProvider;

    public ObserverProvider(Provider<DateParser> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }


    public static ObserverProvider create(Provider<DateParser> dateParserProvider) {
        return new ObserverProvider(dateParserProvider);
    }


    /**
     * Resolves the DateParser on every call and returns a new ScheduleMapper; the provider is only
     * stored by create and the constructor.
     */
    @Override
    public ScheduleMapper get() {
        return newInstance(dateParserProvider.get());
    }

    public static ScheduleMapper newInstance(DateParser dateParser) {
        return new ScheduleMapper(dateParser);
    }
}
