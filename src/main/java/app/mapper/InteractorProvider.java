package app.mapper;

import jg.c_2;
import jg.g_2;

import dates.DateParser;

/**
 * Builds a MarkersMapper around a DateParser. A new instance is made on every get.
 */
public final class InteractorProvider implements c_2<MarkersMapper> {
    public final g_2<DateParser> dateParserProvider;

    public InteractorProvider(g_2<DateParser> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }


    public static InteractorProvider create(g_2<DateParser> dateParserProvider) {
        return new InteractorProvider(dateParserProvider);
    }


    @Override
    public MarkersMapper get() {
        // Asks the parser provider again on each call.
        return newInstance(dateParserProvider.get());
    }

    public static MarkersMapper newInstance(DateParser dateParser) {
        return new MarkersMapper(dateParser);
    }
}
