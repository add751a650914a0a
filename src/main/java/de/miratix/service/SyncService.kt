/*
 * Drains queued JSON-RPC requests from a persistent job handler on a coroutine. addJobToQueue
 * wraps url, header and request in a SyncItem; the handler's job-added callback then calls
 * startSync, which stops any earlier drain before launching a new one. Each item is posted through
 * the injected HTTP service and acknowledged when the response id matches the request id, while
 * exceptions end the drain and are recorded.
 */
package de.miratix.service

import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.miratix.dagger.Injector
import de.miratix.extensions.isUnresolvedRequest
import de.miratix.extensions.safeUnbox
import de.miratix.jobqueue.JobHandler
import de.miratix.net.http.auth.AuthenticationHeader
import de.miratix.net.http.auth.MiraTixConfiguration
import de.miratix.net.jsonrpc.RpcRequest
import de.miratix.net.jsonrpc.SyncItem
import de.miratix.persistentqueue.IQueueJobAddedListener
import de.miratix.persistentqueue.Queue

import java.io.Serializable

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SyncService(configuration: MiraTixConfiguration) : ISyncService, IQueueJobAddedListener,
    HasHttpService {
    private val jobHandler = JobHandler<Serializable>(
        configuration.queueCachePath, configuration.queueCachePath,
        configuration.queueCacheKey)
    private var syncJob: Job? = null

    init {
        // Registration means every job added to the handler triggers startSync.
        jobHandler.setJobAddedListener(this)
    }

    override fun jobAdded(queue: Queue?) {
        startSync()
    }

    override fun addJobToQueue(
        url: String,
        header: AuthenticationHeader,
        requestObject: Serializable) {
        jobHandler.addJobForRequest(
            SyncItem(url, header, requestObject)
        )
    }

    private fun startSync() {
        val queue = jobHandler.queue ?: return
        // runBlocking returns only after the launched drain ends, so the calling thread waits for
        // the whole drain.
        runBlocking {
            syncJob?.cancelAndJoin()
            syncJob = launch {
                // The loop stops once the coroutine is cancelled or the queue reports no next
                // item.
                while (isActive && queue.hasNext().safeUnbox()) {
                    var syncItem: SyncItem? = null
                    var exception: Exception? = null
                    try {
                        // A null item goes back to the loop check without sending anything.
                        val nextSyncItem = queue.takeNext() as SyncItem? ?: continue
                        syncItem = nextSyncItem
                        val rpcRequest = nextSyncItem.requestObject as RpcRequest
                        val service = Injector.applicationComponent?.httpService()
                        val response = service?.post(
                            nextSyncItem.url,
                            nextSyncItem.header,
                            rpcRequest,
                            RpcRequest::class.java)
                        // For example, request id 7 and response id 7 acknowledges the item; any
                        // other id leaves it unacknowledged and the loop moves on.
                        if (response?.id == rpcRequest.id) {
                            jobHandler.ackJobAfterRequestSucceeded(nextSyncItem)
                        }
                    } catch (e: Exception) {
                        exception = e;
                    }
                    if (exception != null) {
                        try {
                            // A null syncItem means the failure came while taking from the queue,
                            // so there is nothing to acknowledge or return.
                            if (syncItem != null) {
                                if (exception.isUnresolvedRequest()) {
                                    // an unresolved request is acknowledged instead of being returned to the queue
                                    jobHandler.ackJobAfterRequestSucceeded(syncItem)
                                } else {
                                    jobHandler.returnItem(syncItem)
                                }
                            }
                            // syncJob is this coroutine, so cancelling ends the loop at its next
                            // check; remaining items wait for the next job-added call.
                            syncJob?.cancel()
                            FirebaseCrashlytics.getInstance().recordException(exception)
                        } catch (e: Exception) {
                            // If acknowledging or returning throws, the drain is still cancelled
                            // and that second exception is recorded instead of the first.
                            syncJob?.cancel()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
        }
    }

}
