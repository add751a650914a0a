package de.miratix.persistentqueue;

/**
 * Represents an exception which is thrown by queue
 */
@SuppressWarnings("unused")
public class QueueException extends Exception {

    /**
     * Initialise Exception
     * @param msg Message
     */
    public QueueException(final String msg) {
        super(msg);
    }

    /**
     * Initialise Exception
     * @param s Message
     * @param e Exception
     */
    public QueueException(final String s, final Throwable e) {
        super(s, e);
    }

}
