/*
 * Keeps queue items in an ArrayList in memory, in insertion order, with duplicates allowed. It is
 * Serializable, so SingleFileQueueStorage can seal the whole instance and write it to its file.
 */
package de.miratix.persistentqueue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemoryQueueStorage implements IQueueStorage, Serializable {

    private List<Serializable> items;

    public MemoryQueueStorage() {
        items = new ArrayList<>();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean add(final Serializable o) throws QueueException {
        // ArrayList.add always returns true.
        return items.add(o);
    }

    @Override
    public void add(final int index, final Serializable o) {
        items.add(index, o);
    }

    @Override
    public boolean remove(final Serializable o) {
        // Removes only the first element that is equal by equals, and returns false if there is
        // none.
        return items.remove(o);
    }

    @Override
    public boolean contains(final Serializable o) {
        return items.contains(o);
    }

    @Override
    public Serializable get(final int i) {
        return items.get(i);
    }

    @Override
    public boolean clearCache() {
        items.clear();
        // Always reports success, because clearing a list cannot fail.
        return true;
    }
}
