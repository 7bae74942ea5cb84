package app.mapper;

import jg.c_2;
import jg.g_2;

import dates.DateParser;

/**
 * Builds a ScheduleMapper around a DateParser. A new instance is made on every get.
 */
public final class ObserverProvider implements c_2<ScheduleMapper> {
    public final g_2<DateParser> dateParserProvider;

    public ObserverProvider(g_2<DateParser> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }


    public static ObserverProvider create(g_2<DateParser> dateParserProvider) {
        return new ObserverProvider(dateParserProvider);
    }


    @Override
    public ScheduleMapper get() {
        // Asks the parser provider again on each call.
        return newInstance(dateParserProvider.get());
    }

    public static ScheduleMapper newInstance(DateParser dateParser) {
        return new ScheduleMapper(dateParser);
    }
}
