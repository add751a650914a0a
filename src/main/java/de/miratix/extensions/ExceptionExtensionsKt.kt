/*
 * Returns true only when the cause of this exception is a MiraTixServiceException that has an RPC
 * error and the tour error status code.
 */
package de.miratix.extensions

import de.miratix.business.exceptions.MiraTixServiceException
import de.miratix.net.jsonrpc.RpcRequest

fun Exception.isUnresolvedRequest(): Boolean {
    return this.cause?.let {
        if (it is MiraTixServiceException && it.rpcError != null) {
            it.statusCode == RpcRequest.STATUS_CODE_RPC_TOUR_ERROR
        } else false
    } ?: false
}
