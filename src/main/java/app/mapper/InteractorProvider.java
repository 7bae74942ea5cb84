/*
 * Dagger factory that builds a MarkersMapper around a DateParser from the stored provider.
 */
package app.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dates.DateParser;

public final class InteractorProvider implements Factory<MarkersMapper> {
    public final Provider<DateParser> dateParserProvider;

    public InteractorProvider(Provider<DateParser> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }


    public static InteractorProvider create(Provider<DateParser> dateParserProvider) {
        return new InteractorProvider(dateParserProvider);
    }


    /**
     * Resolves the DateParser anew on each call and returns a new MarkersMapper; nothing is
     * resolved at create time, only the provider is kept.
     */
    @Override
    public MarkersMapper get() {
        return newInstance(dateParserProvider.get());
    }

    public static MarkersMapper newInstance(DateParser dateParser) {
        return new MarkersMapper(dateParser);
    }
}
