package log.storage;

import com.pridalio.android.logger.storage.LogFile;

import java.io.File;
import java.io.FilenameFilter;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of log files in a local log repository.
 */
public class LogFileList extends AbstractList<LogFile> {

    public final List<LogFile> files = new ArrayList<>();

    /**
     * Initializes a new instance.
     *
     * @param logDir The local log directory.
     * @param filter The filter for the files which are accepted.
     */
    public LogFileList(File logDir, FilenameFilter filter) {
        // Loading must come before sorting, since sortFiles works only on what loadFiles has
        // already added.
        loadFiles(logDir, filter);
        sortFiles();
    }

    /**
     * Returns the log file at {@code index} of the list.
     *
     * @param index The index to access.
     * @return The log file at {@code index} of the list.
     */
    public LogFile getFile(int index) {
        return files.get(index);
    }

    /**
     * Returns the size of the list.
     *
     * @return The size of the list.
     */
    @Override
    public int size() {
        return files.size();
    }

    /**
     * Returns the log file at {@code index} of the list.
     *
     * @param index The index to access.
     * @return The log file at {@code index} of the list.
     */
    @Override
    public LogFile get(int index) {
        return getFile(index);
    }

    /**
     * Loads all accepted log files from the local log directory.
     *
     * @param logDir The local log directory.
     * @param filter The filter for the files which are accepted.
     */
    public final void loadFiles(File logDir, FilenameFilter filter) {
        // A missing, non-directory or unreadable path leaves the list empty rather than throwing.
        if (!logDir.exists() || !logDir.isDirectory() || !logDir.canRead()) {
            return;
        }

        // A null filter accepts every entry in the directory, including subdirectories.
        File[] logFiles = filter != null ? logDir.listFiles(filter) : logDir.listFiles();
        for (File logFile : logFiles) {
            files.add(new LogFile(logFile));
        }
    }

    /**
     * Sorts all log files by their names.
     */
    public final void sortFiles() {
        if (isEmpty()) {
            return;
        }

        // The order depends only on file names, not on modification times, so it follows the
        // lexical order of the names.
        Collections.sort(files, new FileNameComparator(this));
    }
}
