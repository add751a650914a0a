/*
 * Wraps a shared persistent Queue. The constructor reuses the existing singleton or, failing that,
 * builds one from two encrypted single-file storages. Every job operation forwards to that queue
 * and silently does nothing while it is null.
 */
package de.miratix.jobqueue

import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.miratix.persistentqueue.IQueueJobAddedListener
import de.miratix.persistentqueue.Queue
import de.miratix.persistentqueue.QueueException
import de.miratix.persistentqueue.SingleFileQueueStorage
import java.io.Serializable

/**
 * @param queueFilePath path to save the file based queue
 * @param reservedFilePath path for reserved items
 * @param encryptionKey key used to encrypt the queue files
 */
open class JobHandler<T : Serializable>(queueFilePath: String, reservedFilePath: String, encryptionKey: String) : IJobHandler {
    override var queue: Queue? = null

    /**
     * A QueueException from getInstance triggers initialization; any other exception is only
     * recorded, leaving queue null.
     */
    init {
        try {
            // try to get the queue instance
            queue = Queue.getInstance()
        } catch (e: QueueException) {
            initQueue(queueFilePath, reservedFilePath, encryptionKey)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initQueue(queueFilePath: String, reservedFilePath: String, encryptionKey: String) {
        try {
            // Pending jobs go to queue.dat and reserved ones to reserved.dat, each in its own
            // directory with the same key; a failure is recorded and leaves queue null.
            queue = Queue.init(
                SingleFileQueueStorage(
                    queueFilePath,
                    "queue.dat",
                    encryptionKey
                ), SingleFileQueueStorage(reservedFilePath, "reserved.dat", encryptionKey)
            )
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun setJobAddedListener(listener: IQueueJobAddedListener) {
        queue?.registerQueueJobAddedListener(listener)
    }

    override fun addJobForRequest(job: Serializable) {
        queue?.add(job)
    }

    override fun ackJobAfterRequestSucceeded(job: Serializable) {
        queue?.ackItem(job)
    }

    override fun returnItem(job: Serializable) {
        queue?.returnItem(job)
    }

    override fun clear() {
        // using this completely destroys any queue
        queue?.clearQueue()
        // Contents are cleared before the singleton is dropped; this handler still keeps its own
        // reference afterwards.
        queue?.clearSingletonInstance()
    }
}
