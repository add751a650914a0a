package de.miratix.persistentqueue;

import java.io.Serializable;

@SuppressWarnings("unused")
public interface IQueueStorage {

    /**
     * Get Size of queue
     * @return Returns amount of items in storage
     */
    public int size();

    /**
     * Add item to queue
     * @param o Item to add
     * @throws Exception Throws an exception if something goes wrong
     */
    public boolean add(final Serializable o) throws Exception;

    /**
     * Queue.returnItem inserts at index 0 so a returned item is taken again first.
     */
    public void add(final int index, final Serializable o) throws Exception;

    public boolean remove(final Serializable o) throws Exception;

    public boolean contains(final Serializable o);

    public Serializable get(final int i) throws QueueException;

    /**
     * Queue.clearQueue calls this on both storages and ignores the result.
     */
    boolean clearCache();
}
