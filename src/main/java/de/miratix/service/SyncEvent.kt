/*
 * Declares SyncEvent, an empty class with no members.
 */
package de.miratix.service

class SyncEvent
