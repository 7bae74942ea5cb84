package app.mapper;

import jg.c_2;
import jg.g_2;

import dates.DateParser;

/**
 * Builds an UpdateMapper around a DateParser. A new instance is made on every get.
 */
public final class ConverterProvider implements c_2<UpdateMapper> {
    public final g_2<DateParser> dateParserProvider;

    public ConverterProvider(g_2<DateParser> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }


    public static ConverterProvider create(g_2<DateParser> dateParserProvider) {
        return new ConverterProvider(dateParserProvider);
    }


    @Override
    public UpdateMapper get() {
        // Fetches the parser anew each call. Reuse depends on how that provider is bound.
        return newInstance(dateParserProvider.get());
    }

    public static UpdateMapper newInstance(DateParser dateParser) {
        return new UpdateMapper(dateParser);
    }
}
