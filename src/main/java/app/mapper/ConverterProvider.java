/*
 * Dagger factory that builds an UpdateMapper around a DateParser from the stored provider.
 */
package app.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dates.DateParser;

public final class ConverterProvider implements Factory<UpdateMapper> {
    public final Provider<DateParser> dateParserProvider;

    public ConverterProvider(Provider<DateParser> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }


    public static ConverterProvider create(Provider<DateParser> dateParserProvider) {
        return new ConverterProvider(dateParserProvider);
    }


    /**
     * Asks dateParserProvider for a parser on every call and wraps it in a new UpdateMapper;
     * create only stores the provider.
     */
    @Override
    public UpdateMapper get() {
        return newInstance(dateParserProvider.get());
    }

    public static UpdateMapper newInstance(DateParser dateParser) {
        return new UpdateMapper(dateParser);
    }
}
