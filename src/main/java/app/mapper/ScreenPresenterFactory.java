/*
 * Dagger factory for DiaryMapper, which is built from a DateParser, a MarkMapper and a FileMapper.
 * ListProvider and ServiceProvider here build MarkMapper and FileMapper with no dependencies of
 * their own.
 */
package app.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dates.DateParser;

public final class ScreenPresenterFactory implements Factory<DiaryMapper> {
    public final Provider<DateParser> dateParserProvider;
    public final Provider<MarkMapper> marksMapperProvider;
    public final Provider<FileMapper> fileMapperProvider;

    public ScreenPresenterFactory(Provider<DateParser> dateParserProvider, Provider<MarkMapper> marksMapperProvider, Provider<FileMapper> fileMapperProvider) {
        this.dateParserProvider = dateParserProvider;
        this.marksMapperProvider = marksMapperProvider;
        this.fileMapperProvider = fileMapperProvider;
    }


    public static ScreenPresenterFactory create(Provider<DateParser> dateParserProvider, Provider<MarkMapper> marksMapperProvider, Provider<FileMapper> fileMapperProvider) {
        return new ScreenPresenterFactory(dateParserProvider, marksMapperProvider, fileMapperProvider);
    }


    /**
     * Resolves the three dependencies in constructor order (parser, marks mapper, file mapper),
     * once each per call, and returns a new DiaryMapper through newInstance; create only stores
     * the providers.
     */
    @Override
    public DiaryMapper get() {
        return newInstance(dateParserProvider.get(), marksMapperProvider.get(), fileMapperProvider.get());
    }

    public static DiaryMapper newInstance(DateParser dateParser, MarkMapper marksMapper, FileMapper fileMapper) {
        return new DiaryMapper(dateParser, marksMapper, fileMapper);
    }
}
