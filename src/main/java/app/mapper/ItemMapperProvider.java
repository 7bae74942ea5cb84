package app.mapper;

import jg.c_2;
import jg.g_2;

import dates.DateParser;

/**
 * Builds a WeekMapper around a DateParser. A new instance is made on every get.
 */
public final class ItemMapperProvider implements c_2<WeekMapper> {
    public final g_2<DateParser> dateParserProvider;

    public ItemMapperProvider(g_2<DateParser> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }


    public static ItemMapperProvider create(g_2<DateParser> dateParserProvider) {
        return new ItemMapperProvider(dateParserProvider);
    }


    @Override
    public WeekMapper get() {
        // Asks the parser provider again on each call.
        return newInstance(dateParserProvider.get());
    }

    public static WeekMapper newInstance(DateParser dateParser) {
        return new WeekMapper(dateParser);
    }
}
