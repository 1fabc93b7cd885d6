package log.storage;

import java.io.File;
import java.util.Comparator;

/**
 * Compares two {@link java.io.File}s by their names.
 */
public class FileNameComparator implements Comparator<File> {

    public final LogFileList fileList;

    public FileNameComparator(LogFileList fileList) {
        this.fileList = fileList;
    }

    /**
     * A comparison function, which imposes a <i>total ordering</i> on filenames.
     *
     * @param file1 The {@link File} to be compared.
     * @param file2 The second {@link File} to be compared.
     * @return A negative integer, zero, or a positive integer as the result of comparing
     * {@code file1} and {@code file2}.
     */
    public int compareNames(File file1, File file2) {
        // Plain String.compareTo, so the order is case-sensitive by UTF-16 code unit: "B.tlog"
        // sorts before "a.tlog", and names compare equal only when identical.
        return file1.getName().compareTo(file2.getName());
    }

    /**
     * Compares its two {@link File} arguments for order.
     *
     * @param file1 The {@link File} to be compared.
     * @param file2 The second {@link File} to be compared.
     * @return A negative integer, zero, or a positive integer as the result of comparing
     * {@code file1} and {@code file2}.
     */
    @Override
    public int compare(File file1, File file2) {
        return compareNames(file1, file2);
    }
}
