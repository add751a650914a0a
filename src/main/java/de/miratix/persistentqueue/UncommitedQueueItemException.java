package de.miratix.persistentqueue;

/**
 * Is thrown, when queue item was not yet handled, but someone wants to get next item in queue
 */
@SuppressWarnings("unused")
public class UncommitedQueueItemException extends QueueException {

    /**
     * Initialise Exception
     * @param msg Message
     */
    public UncommitedQueueItemException(final String msg) {
        // Thrown by takeNext while an item is reserved; ackItem or returnItem must release it
        // first.
        super(msg);
    }

    /**
     * Initialise Exception
     * @param s Message
     * @param e Exception
     */
    public UncommitedQueueItemException(final String s, final Throwable e) {
        super(s, e);
    }

}
