/*
 * Attaching, detaching and teardown for card readers, plus whether any reader exists.
 */
package de.miratix.service

interface ICardReaderService {
    fun attachReader()
    fun dettachReader()
    fun onDestroy()
    fun hasReaders(): Boolean
}
