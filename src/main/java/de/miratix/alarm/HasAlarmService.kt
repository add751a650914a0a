package de.miratix.alarm

/**
 *
 * Interface to get a alarm service.
 *
 */
interface HasAlarmService
