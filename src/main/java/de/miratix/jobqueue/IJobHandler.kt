/*
 * Declares operations for queuing serializable jobs, acknowledging them after a successful
 * request, returning them, and clearing the queue.
 */
package de.miratix.jobqueue

import de.miratix.persistentqueue.IQueueJobAddedListener
import de.miratix.persistentqueue.Queue
import java.io.Serializable

interface IJobHandler {
    fun setJobAddedListener(listener: IQueueJobAddedListener)
    fun addJobForRequest(job: Serializable)
    fun ackJobAfterRequestSucceeded(job: Serializable)
    val queue: Queue?
    fun returnItem(job: Serializable)
    fun clear()
}
