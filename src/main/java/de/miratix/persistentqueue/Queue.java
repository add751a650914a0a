package de.miratix.persistentqueue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a persistent queue.
 * TODO Synchronize Listener add/rmv
 */
@SuppressWarnings("unused")
public class Queue {

    /**
     * Represents the one singleton instance of the queue
     */
    private static Queue instance;

    /**
     * Holds all items, which are pending to be handled
     */
    private IQueueStorage items;

    /**
     * Holds all items, which are currently handled
     */
    private IQueueStorage reservedItems;

    /**
     * Holds all listeners which are informed if a new item is added to the queue
     */
    private List<IQueueJobAddedListener> queueJobAddedListeners;

    /**
     * Internal lock for synchronization
     */
    private final Object lock;

    /**
     * Create a new persistent queue
     * @param itemQueueStorage Storage for queue items
     * @param reservedQueueStorage Storage for reserved queue items
     * @throws Exception Is thrown if queue could not be created, or loaded
     */
    private Queue(final IQueueStorage itemQueueStorage, final IQueueStorage reservedQueueStorage) throws Exception {
        // Load and init storages
        items = itemQueueStorage;
        reservedItems = reservedQueueStorage;
        queueJobAddedListeners = new ArrayList<>();
        // The lock must exist before returnItem below, which synchronizes on it.
        lock = new Object();
        // If reserved is not empty, load the first item and set back to queue
        if (reservedItems.size() > 0) {
            // An item still reserved from an earlier run goes back to the head of the pending
            // items. Only the first is returned, since takeNext reserves at most one at a time.
            returnItem(reservedItems.get(0));
        }
    }

    /**
     * Init the singleton instance of the queue
     * @param itemQueueStorage Provider for queue item storage
     * @param reservedQueueStorage Provider for reserved queue item storage
     * @return Returns a new singleton instance of queue
     * @throws Exception Is thrown if queue could not be initialised
     */
    public static Queue init(final IQueueStorage itemQueueStorage, final IQueueStorage reservedQueueStorage) throws Exception {
        // Only the first call creates the instance; later calls throw until clearSingletonInstance
        // resets it.
        if (instance == null) {
            instance = new Queue(itemQueueStorage, reservedQueueStorage);
            return instance;
        } else {
            throw new QueueException("Queue already intialised, use `getInstance` to retrieve singleton again");
        }
    }

    /**
     * Returns an already initialised singleton instance of the queue
     * @return Returns an already initialised singleton instance of the queue
     * @throws QueueException Is thrown if queue was not initialised before
     */
    public static Queue getInstance() throws QueueException {
        if (instance == null) {
            throw new QueueException("Queue already intialised, use `getInstance` to retrieve singleton again");
        } else {
            return instance;
        }
    }

    /**
     * Adds a new item to the queue
     * @param o Add a new item to the queue
     * @return Returns this queue
     * @throws Exception Is thrown if item could not be added
     */
    public Queue add(final Serializable o) throws Exception {
        // Lock queue and add item
        final List<IQueueJobAddedListener> listeners;
        synchronized (lock) {
            items.add(o);
            listeners = new ArrayList<>(queueJobAddedListeners);
        }
        // Notify listener, that a new item was added
        for (final IQueueJobAddedListener q : listeners) {
            // Listeners run after the lock is released, once per added item, on the adding thread.
            q.jobAdded(this);
        }
        return this;
    }

    /**
     * Returns the current count of items in the queue
     * @return Returns the current count of items in the queue
     */
    public int size() {
        return items.size();
    }

    /**
     * Check if queue has at least one item
     * @return Returns if queue has at least one item
     */
    public boolean hasNext() {
        // Counts pending items only; a reserved item is not included.
        return this.size() > 0;
    }

    /**
     * Returns the current job, which has to be handled.
     * This method throws an exception if another item was not handled
     * @return Returns a reserved queue item
     * @throws Exception Is thrown if job could not be reserved
     */
    public Serializable takeNext() throws Exception {
        synchronized (lock) {
            // If no items are left, throw exception
            if (this.size() <= 0) {
                // The empty check comes first, so an empty queue with a reserved item reports
                // EmptyQueueException.
                throw new EmptyQueueException("Queue is empty, can not take next job");
            }
            // If items are reserved, throw exception
            if (reservedItems.size() > 0) {
                // Only one item may be reserved at a time; it must be acked or returned before the
                // next take.
                throw new UncommitedQueueItemException("Can not take next, because there is an uncommited item out there");
            }
            // Take the next item and reserve
            // it in the reserved queue
            final Serializable o = items.get(0);
            // Reserved before it is removed, so with file storage a failure between the two steps
            // leaves the item stored twice rather than nowhere.
            reservedItems.add(o);
            // Removes the first equal element, which is the one just read from index 0.
            items.remove(o);
            return o;
        }
    }

    /**
     * Is used to return an item, which was not handled
     * @param o Return an item to the queue
     * @throws Exception Is thrown if the item could not be pushed to the queue
     */
    public void returnItem(final Serializable o) throws Exception {
        // If the item is not in the reserved queue, inform caller, that the item was not found in reserved queue
        if (!reservedItems.contains(o)) {
            throw new ItemNotFoundException("Item not found, was already acked or returned?");
        }
        // Remove item from reserved queue and re-add item to the queue again
        synchronized (lock) {
            reservedItems.remove(o);
            // Index 0 puts the item ahead of newer ones, so it is handed out again next.
            items.add(0, o);
        }
    }

    /**
     * Marks a reserved queue item as done
     * @param o Item to remove from reserved queue
     * @throws Exception Is thrown if the item was not found in the queue, already acked, already returned, or no next item was
     *                   taken from queue before
     */
    public void ackItem(final Serializable o) throws Exception {
        // If the item is not in the reserved queue, inform caller, that the item was not found in reserved queue
        if (!reservedItems.contains(o)) {
            throw new ItemNotFoundException("Item not found, was already acked or returned?");
        }
        // Marks an reserved item as done by simply removing it from the reserved queue
        synchronized (lock) {
            // After acking, the item is in neither storage.
            reservedItems.remove(o);
        }
    }

    /**
     * Register a listener, which is called if a new job in the queue is added
     * @param hl Listener which is called
     */
    public void registerQueueJobAddedListener(final IQueueJobAddedListener hl) {
        synchronized (lock) {
            queueJobAddedListeners.add(hl);
        }
    }

    public void clearQueue() throws QueueException {
        items.clearCache();
        reservedItems.clearCache();
    }

    public void clearSingletonInstance() {
        // References already taken keep the old instance; only the next init or getInstance sees
        // the reset.
        instance = null;
    }
}
