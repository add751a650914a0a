package de.miratix.persistentqueue;

/**
 * Is thrown, when queue is empty and an action need an entry in the queue
 */
@SuppressWarnings("unused")
public class EmptyQueueException extends QueueException {

    /**
     * Initialise Exception
     * @param msg Message
     */
    public EmptyQueueException(final String msg) {
        super(msg);
    }

    /**
     * Initialise Exception
     * @param s Message
     * @param e Exception
     */
    public EmptyQueueException(final String s, final Throwable e) {
        // Keeps the cause; Queue.takeNext uses only the message form, whenever no pending item
        // exists.
        super(s, e);
    }

}
