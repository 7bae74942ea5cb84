/*
 * A FileStore subclass that adds nothing; its constructor only passes the file on to FileStore.
 */
package app.storage2;

import java.io.File;

import app.storage.FileStore;

public class FileBackedStore extends FileStore {

    public FileBackedStore(File file) {
        super(file);
    }
}
