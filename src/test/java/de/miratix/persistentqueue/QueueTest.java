/*
 * Tests the persistent Queue singleton, which Queue.init builds over two SingleFileQueueStorage
 * files, one for waiting items and one for the reserved item, in a fresh temporary directory for
 * each test instance, both opened with a key. Only one instance exists at a time, so each reopen
 * first calls clearSingletonInstance, and release does the same after each test, ignoring the
 * QueueException thrown when none is set. An item taken with takeNext stays reserved until ackItem
 * removes it or returnItem puts it back.
 */
package de.miratix.persistentqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class QueueTest {

    private static final String KEY = "0123456789abcdef0123456789abcdef";

    private final String dir = tempDir();

    private static String tempDir() {
        try {
            return Files.createTempDirectory("queue").toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Queue open(final String key) throws Exception {
        return Queue.init(new SingleFileQueueStorage(dir, "queue.dat", key),
                new SingleFileQueueStorage(dir, "reserved.dat", key));
    }

    @After
    public void release() throws Exception {
        try {
            Queue.getInstance().clearSingletonInstance();
        } catch (QueueException ignored) {
        }
    }

    @Test
    public void itemsSavedWithAKeyLoadBackInOrderOnlyWithThatKey() throws Exception {
        open(KEY).add("first").add("second").clearSingletonInstance();

        final Queue reopened = open(KEY);
        assertEquals(2, reopened.size());
        assertEquals("first", reopened.takeNext());
        reopened.clearSingletonInstance();

        // the item reserved but neither acked nor returned goes back to the head
        final Queue again = open(KEY);
        assertEquals("first", again.takeNext());
        again.clearSingletonInstance();

        // The same files cannot be opened with a different key.
        assertThrows(Exception.class, () -> open("fedcba9876543210fedcba9876543210"));
    }

    @Test
    public void reservedItemIsCommittedOrRolledBack() throws Exception {
        final Queue queue = open(KEY).add("a").add("b");

        final Object a = queue.takeNext();
        // Only one item may be reserved at a time.
        assertThrows(UncommitedQueueItemException.class, queue::takeNext);
        queue.returnItem((java.io.Serializable) a);
        assertEquals("a", queue.takeNext());
        queue.ackItem("a");
        // An acknowledged item is gone, so acknowledging it again throws.
        assertThrows(ItemNotFoundException.class, () -> queue.ackItem("a"));
        assertEquals("b", queue.takeNext());
        queue.ackItem("b");
        assertFalse(queue.hasNext());
        assertThrows(EmptyQueueException.class, queue::takeNext);

        queue.add("c").clearQueue();
        assertFalse(queue.hasNext());
        // clearQueue also deletes the file of waiting items.
        assertFalse(new File(dir, "queue.dat").exists());
    }
}
