/*
 * Exposes the connection type as text and whether a connection exists.
 */
package de.miratix.service

interface INetworkInfoService {
    val connectionType: String
    val isConnected: Boolean
}
