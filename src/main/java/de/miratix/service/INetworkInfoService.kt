package de.miratix.service

interface INetworkInfoService {
    /**
     * Connection type is reported as a String; isConnected gives the plain yes/no.
     */
    fun getConnectionType(): String
    fun isConnected(): Boolean
}
