package app.mapper;

import jg.c_2;
import jg.g_2;

import dates.DateParser;

/**
 * Builds a PeriodMapper from a WeekMapper and a DateParser on every get.
 */
public final class ListenerFactory implements c_2<PeriodMapper> {
    public final g_2<WeekMapper> weekMapperProvider;
    public final g_2<DateParser> dateParserProvider;

    public ListenerFactory(g_2<WeekMapper> weekMapperProvider, g_2<DateParser> dateParserProvider) {
        this.weekMapperProvider = weekMapperProvider;
        this.dateParserProvider = dateParserProvider;
    }


    public static ListenerFactory create(g_2<WeekMapper> weekMapperProvider, g_2<DateParser> dateParserProvider) {
        return new ListenerFactory(weekMapperProvider, dateParserProvider);
    }


    @Override
    public PeriodMapper get() {
        // Argument order must match the PeriodMapper constructor: week mapper, then date parser.
        return newInstance(weekMapperProvider.get(), dateParserProvider.get());
    }

    public static PeriodMapper newInstance(WeekMapper weekMapper, DateParser dateParser) {
        return new PeriodMapper(weekMapper, dateParser);
    }
}
