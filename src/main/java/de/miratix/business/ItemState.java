/*
 * Names four item states: pending, in progress, finished, stateless.
 */
package de.miratix.business;

public enum ItemState {

    PENDING,
    IN_PROGRESS,
    FINISHED,
    STATELESS

}
