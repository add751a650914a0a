package de.miratix.persistentqueue;

/**
 * Is thrown, when a specific item was not found in the queue
 */
@SuppressWarnings("unused")
public class ItemNotFoundException extends QueueException {

    /**
     * Initialise Exception
     * @param msg Message
     */
    public ItemNotFoundException(final String msg) {
        super(msg);
    }

    /**
     * Initialise Exception
     * @param s Message
     * @param e Exception
     */
    public ItemNotFoundException(final String s, final Throwable e) {
        // Thrown by Queue.returnItem and Queue.ackItem when the item is not in reserved storage.
        super(s, e);
    }

}
