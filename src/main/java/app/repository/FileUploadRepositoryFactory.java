/*
 * Supplies FileUploadRepository objects built from a DownloadScheduler, a FilesApi and an
 * UploadResponseMapper, read from three providers in that order on each get() call.
 */
package app.repository;

import app.mapper.UploadResponseMapper;
import app.network.interceptors.FilesApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ab.DownloadScheduler;

public final class FileUploadRepositoryFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public FileUploadRepositoryFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static FileUploadRepositoryFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        return new FileUploadRepositoryFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * The parameter named downloadManager takes a DownloadScheduler; it is passed through
     * unchanged as the repository's first constructor argument.
     */
    public static FileUploadRepository newInstance(DownloadScheduler downloadManager,FilesApi filesApi,
            UploadResponseMapper uploadResponseMapper) {
        return new FileUploadRepository(downloadManager, filesApi, uploadResponseMapper);
    }

    @Override
    public FileUploadRepository get() {
        // The first provider must yield the scheduler and the second the FilesApi; swapped
        // providers still compile, but throw ClassCastException here.
        return newInstance((DownloadScheduler) firstProvider.get(), (FilesApi) secondProvider.get(), (UploadResponseMapper) thirdProvider.get());
    }
}
