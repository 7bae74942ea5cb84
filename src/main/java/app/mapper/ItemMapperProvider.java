/*
 * Dagger factory that builds a WeekMapper around a DateParser from the stored provider.
 */
package app.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dates.DateParser;

public final class ItemMapperProvider implements Factory<WeekMapper> {
    public final Provider<DateParser> dateParserProvider;

    public ItemMapperProvider(Provider<DateParser> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }


    public static ItemMapperProvider create(Provider<DateParser> dateParserProvider) {
        return new ItemMapperProvider(dateParserProvider);
    }


    /**
     * Each call asks the provider for a DateParser and wraps it in a new WeekMapper; create only
     * keeps the provider.
     */
    @Override
    public WeekMapper get() {
        return newInstance(dateParserProvider.get());
    }

    public static WeekMapper newInstance(DateParser dateParser) {
        return new WeekMapper(dateParser);
    }
}
