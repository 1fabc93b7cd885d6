package log.storage;

import com.pridalio.android.logger.storage.LogFile;

import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A queue of log files in a local log repository, kept sorted after every insertion.
 */
public class LogFileQueue extends AbstractQueue<LogFile> implements Deque<LogFile> {

    /**
     * Invariant: after every insertion this list is re-sorted by LogFile's natural ordering.
     * Mutating this public field directly bypasses that.
     */
    public LinkedList<LogFile> files;

    /**
     * The given collection is copied into a new LinkedList, so later changes to it do not reach
     * the queue. It is sorted once here.
     */
    public LogFileQueue(Collection<? extends LogFile> files) {
        this.files = new LinkedList<>(files);
        sortFiles();
    }

    /**
     * Despite the name, the file lands wherever its ordering puts it, because insertFirst re-sorts
     * afterwards. The same applies to push and offerFirst.
     */
    @Override
    public void addFirst(LogFile file) {
        insertFirst(file);
    }

    /**
     * As with addFirst, the final position comes from the re-sort, not from appending.
     */
    @Override
    public void addLast(LogFile file) {
        insertLast(file);
    }

    /**
     * Returns an iterator over the elements in this deque in reverse sequential order.
     * The elements will be returned in order from last (tail) to first (head).
     *
     * @return An {@code Iterator} over the elements in this deque in reverse sequence
     */
    @Override
    public Iterator<LogFile> descendingIterator() {
        // Walks from the last file in sort order back to the first.
        return files.descendingIterator();
    }

    /**
     * Retrieves, but does not remove, the first log file in the queue.
     *
     * @return The first log file in the queue.
     * @throws NoSuchElementException If the queue is empty.
     */
    public LogFile getFirstFile() {
        return files.getFirst();
    }

    /**
     * Retrieves, but does not remove, the last log file in the queue.
     *
     * @return The last log file in the queue.
     * @throws NoSuchElementException If the queue is empty.
     */
    public LogFile getLastFile() {
        return files.getLast();
    }

    /**
     * Retrieves, but does not remove, the first log file in the queue,
     * or returns null if the queue is empty.
     *
     * @return The first log file in the queue or {@code null} if the queue is empty.
     */
    public LogFile peekFirstFile() {
        return files.peekFirst();
    }

    @Override
    public LogFile getFirst() {
        return getFirstFile();
    }

    @Override
    public LogFile getLast() {
        return getLastFile();
    }

    /**
     * Retrieves, but does not remove, the last log file in the queue,
     * or returns null if the queue is empty.
     *
     * @return The last log file in the queue or {@code null} if the queue is empty.
     */
    public LogFile peekLastFile() {
        return files.peekLast();
    }

    /**
     * Retrieves and removes the first log file in the queue,
     * or returns null if no log file is available.
     *
     * @return The first log file in the queue or {@code null} if the queue is empty.
     */
    public LogFile pollFile() {
        // Removal never re-sorts, because taking an element out leaves the remaining order intact.
        return files.poll();
    }

    /**
     * Retrieves and removes the first log file in the queue,
     * or returns null if no log file is available.
     *
     * @return The first log file in the queue or {@code null} if the queue is empty.
     */
    public LogFile pollFirstFile() {
        return files.pollFirst();
    }

    /**
     * Retrieves and removes the last log file in the queue,
     * or returns null if no log file is available.
     *
     * @return The last log file in the queue or {@code null} if the queue is empty.
     */
    public LogFile pollLastFile() {
        return files.pollLast();
    }

    /**
     * Returns an iterator over the log files in this list in proper sequence.
     *
     * @return An {@code Iterator} over the log files in this list in proper sequence.
     */
    @Override
    public Iterator<LogFile> iterator() {
        return files.iterator();
    }

    /**
     * Returns whether the log file has been added to the end of the queue if possible.
     *
     * @param file The log file to add
     * @return whether the log file has been added to the end of the queue if possible.
     */
    public boolean offerFile(LogFile file) {
        // Appends and then re-sorts, so the file may end up anywhere in the queue, not necessarily
        // at the tail.
        if (!files.offer(file)) {
            return false;
        }

        sortFiles();
        return true;
    }

    /**
     * Adds the log file to the front of the queue.
     *
     * @param file The log file to add
     * @return Always {@code true}.
     */
    public boolean offerFirstFile(LogFile file) {
        insertFirst(file);
        return true;
    }

    /**
     * Adds the log file to the end of the queue.
     *
     * @param file The log file to add
     * @return Always {@code true}.
     */
    public boolean offerLastFile(LogFile file) {
        insertLast(file);
        return true;
    }

    /**
     * Retrieves, but does not remove, the first log file in the queue.
     *
     * @return The first log file in the queue or {@code null} if the queue is empty.
     */
    public LogFile peekFile() {
        return files.peek();
    }

    /**
     * Retrieves and removes the first log file in the queue.
     *
     * @return The first log file in the queue.
     * @throws NoSuchElementException If the queue is empty.
     */
    public LogFile popFile() {
        // Unlike poll, this throws on an empty queue instead of returning null.
        return removeFirstFile();
    }

    @Override
    public boolean offer(LogFile file) {
        return offerFile(file);
    }

    @Override
    public boolean offerFirst(LogFile file) {
        return offerFirstFile(file);
    }

    @Override
    public boolean offerLast(LogFile file) {
        return offerLastFile(file);
    }

    @Override
    public LogFile peek() {
        return peekFile();
    }

    @Override
    public LogFile peekFirst() {
        return peekFirstFile();
    }

    @Override
    public LogFile peekLast() {
        return peekLastFile();
    }

    @Override
    public LogFile poll() {
        return pollFile();
    }

    @Override
    public LogFile pollFirst() {
        return pollFirstFile();
    }

    @Override
    public LogFile pollLast() {
        return pollLastFile();
    }

    @Override
    public LogFile pop() {
        return popFile();
    }

    @Override
    public void push(LogFile file) {
        pushFile(file);
    }

    @Override
    public LogFile removeFirst() {
        return removeFirstFile();
    }

    /**
     * Matches by equals. Removing an element keeps the sort order, so no re-sort is needed.
     */
    @Override
    public boolean removeFirstOccurrence(Object o) {
        return files.removeFirstOccurrence(o);
    }

    @Override
    public LogFile removeLast() {
        return removeLastFile();
    }

    @Override
    public boolean removeLastOccurrence(Object o) {
        return files.removeLastOccurrence(o);
    }

    @Override
    public int size() {
        return files.size();
    }

    /**
     * Adds the log file to the front of the queue.
     *
     * @param file The log file to add.
     */
    public void pushFile(LogFile file) {
        insertFirst(file);
    }

    /**
     * Retrieves and removes the first log file in the queue.
     *
     * @return The first log file in the queue.
     * @throws NoSuchElementException If the queue is empty.
     */
    public LogFile removeFirstFile() {
        return files.removeFirst();
    }

    /**
     * Adds the log file to the front of the queue and re-sorts the queue.
     *
     * @param file The log file to add.
     */
    public void insertFirst(LogFile file) {
        files.addFirst(file);
        sortFiles();
    }

    /**
     * Adds the log file to the end of the queue and re-sorts the queue.
     *
     * @param file The log file to add.
     */
    public void insertLast(LogFile file) {
        files.addLast(file);
        sortFiles();
    }

    /**
     * Retrieves and removes the last log file in the queue.
     *
     * @return The last log file in the queue.
     * @throws NoSuchElementException If the queue is empty.
     */
    public LogFile removeLastFile() {
        return files.removeLast();
    }

    /**
     * Sorts the log files in the queue.
     */
    public final void sortFiles() {
        // Needs LogFile to be Comparable. Collections.sort is stable, so files that compare equal
        // keep their insertion order. Each insertion pays a full sort.
        Collections.sort(files);
    }
}
