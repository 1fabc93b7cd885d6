/*
 * Keeps log batches as ".tlog" files in one directory, tracked by a queue that is loaded from the
 * files already present and re-sorted on every insert. Appends either merge a small batch into the
 * last queued file or write a new file named by the batch UUID. Polling takes files off the front
 * of the queue and rebuilds a batch from the file name and its cached logs. All three storage
 * operations are synchronized on the instance.
 */
package log.storage;

import com.pridalio.android.logger.LogData;
import com.pridalio.android.logger.storage.LogFile;

import logger.sender.LogBatch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.UUID;

public class FileLogStorage implements LogStorage {

    public final LogFileQueue queue;
    public final File directory;

    /**
     * Returns the serialized size of the batch, or 20480 if it cannot be serialized.
     */
    public static long measureSerializedSize(LogBatch batch) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectStream = null;
        try {
            objectStream = new ObjectOutputStream(byteArrayOutputStream);
            for (LogData logData : batch) {
                objectStream.writeObject(logData);
            }
            byte[] bytes = byteArrayOutputStream.toByteArray();
            return bytes.length;
        } catch (IOException e) {
            e.printStackTrace();
            // Returning 20480 makes the later "newSize < 20480" check fail, so a batch that cannot
            // be serialized always gets its own file.
            return 20480;
        } finally {
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public FileLogStorage(String directoryPath) {
        directory = new File(directoryPath);

        if (!directory.exists()) {
            boolean created = directory.mkdirs();
            if (!created) {
                System.out.println("Failed to create log storage directory.");
            }
        }

        // The list holds existing files accepted by the filter, sorted by name, and the queue then
        // sorts them again with LogFile's own ordering.
        LogFileList fileList = new LogFileList(directory, new TlogFilenameFilter(this));
        queue = new LogFileQueue(fileList);
    }

    @Override
    public synchronized LogBatch pollOldest() throws Exception {
        // Polling removes the file from the queue only; the file stays on disk until delete is
        // called with the batch.
        LogFile file = queue.pollFirstFile();
        if (file != null && file.exists()) {
            String name = file.getName();
            // Strips the last extension, so "<uuid>.tlog" becomes "<uuid>" before it is parsed as
            // a UUID.
            name = name.replaceFirst("[.][^.]+$", "");
            try {
                final UUID uniqueId = UUID.fromString(name);
                return new LogBatch(uniqueId, file.getCachedLogs());
            } catch (IllegalArgumentException e) {
                // A name that is not a UUID is dropped from the queue and skipped, and polling
                // moves on to the next file.
                e.printStackTrace();
            }
        }

        // Recurses until a file yields a batch or the queue empties, returning null when nothing
        // is left.
        return queue.isEmpty() ? null : pollOldest();
    }

    @Override
    public synchronized void append(LogBatch batch) throws IOException {
        LogFile logFile = new LogFile(filePathFor(batch.getBatchId()));
        if (!logFile.exists()) {
            LogFile lastFile = queue.peekLastFile();
            if (lastFile != null) {
                // Example: if the last file is 15000 bytes and the batch serializes to 3000 bytes,
                // both are under 20480, so the logs are appended to that file and the batch is not
                // queued under its own name.
                if (lastFile.exists() == true && lastFile.length() < 20480) {
                    long newSize = measureSerializedSize(batch);
                    if (newSize < 20480) {
                        lastFile.saveLogs(batch, true);
                        return;
                    }
                }
            }
            logFile.saveLogs(batch, false);
        }
        // Also reached when the file for this id already exists; nothing is written then, but the
        // file is still queued.
        queue.insertLast(logFile);
        // Caps the queue at 100: the 101st insert removes the first file in sort order and deletes
        // it from disk.
        if (queue.size() > 100) {
            File firstFile = queue.removeFirstFile();
            if (firstFile.exists()) {
                boolean deleted = firstFile.delete();
                if (!deleted) {
                    System.out.println("Failed to delete file.");
                }
            }
        }
    }

    @Override
    public synchronized boolean delete(LogBatch batch) {
        LogFile file = new LogFile(filePathFor(batch.getBatchId()));
        return file.delete();
    }

    public final String filePathFor(UUID id) {
        // Yields "<dir>/<uuid>.tlog", the form that the filter accepts and that pollOldest parses
        // back into a UUID.
        return directory.getAbsolutePath() + File.separator + id.toString() + ".tlog";
    }
}
