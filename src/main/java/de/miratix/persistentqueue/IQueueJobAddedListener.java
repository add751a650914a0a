package de.miratix.persistentqueue;

/**
 * Is notified if a job is added
 */
public interface IQueueJobAddedListener {

    /**
     * Listener method if a new item is added to the queue
     * @param queue Queue which added the new item
     */
    void jobAdded(final Queue queue);

}
