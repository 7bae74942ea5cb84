package app.mapper;

import jg.c_2;
import jg.g_2;

import dates.DateParser;

/**
 * Builds a DiaryMapper from a date parser, a mark mapper and a file mapper.
 */
public final class ScreenPresenterFactory implements c_2<DiaryMapper> {
    public final g_2<DateParser> dateParserProvider;
    public final g_2<MarkMapper> marksMapperProvider;
    public final g_2<FileMapper> fileMapperProvider;

    public ScreenPresenterFactory(g_2<DateParser> dateParserProvider, g_2<MarkMapper> marksMapperProvider, g_2<FileMapper> fileMapperProvider) {
        this.dateParserProvider = dateParserProvider;
        this.marksMapperProvider = marksMapperProvider;
        this.fileMapperProvider = fileMapperProvider;
    }


    public static ScreenPresenterFactory create(g_2<DateParser> dateParserProvider, g_2<MarkMapper> marksMapperProvider, g_2<FileMapper> fileMapperProvider) {
        return new ScreenPresenterFactory(dateParserProvider, marksMapperProvider, fileMapperProvider);
    }


    @Override
    public DiaryMapper get() {
        // Argument order must match the DiaryMapper constructor: date parser, mark mapper, file
        // mapper.
        return newInstance(dateParserProvider.get(), marksMapperProvider.get(), fileMapperProvider.get());
    }

    public static DiaryMapper newInstance(DateParser dateParser, MarkMapper marksMapper, FileMapper fileMapper) {
        return new DiaryMapper(dateParser, marksMapper, fileMapper);
    }
}
