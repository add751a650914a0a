/*
 * Declares SyncJobService, an empty open class that other classes can extend.
 */
package de.miratix.service

open class SyncJobService
