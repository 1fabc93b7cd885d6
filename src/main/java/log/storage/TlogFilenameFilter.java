/*
 * Filename filter that picks out the ".tlog" files the storage writes. It is used when a storage
 * directory is first loaded.
 */
package log.storage;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts only files with the ".tlog" extension.
 */
public class TlogFilenameFilter implements FilenameFilter {

    public final FileLogStorage storage;

    public TlogFilenameFilter(FileLogStorage storage) {
        this.storage = storage;
    }

    @Override
    public boolean accept(File dir, String filename) {
        // The name is lower-cased first, so "a.TLOG" is accepted as well.
        return filename.toLowerCase().endsWith(".tlog");
    }
}
