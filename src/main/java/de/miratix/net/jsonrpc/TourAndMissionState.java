package de.miratix.net.jsonrpc;

/**
 * Tour and mission state, can be started, stopped and restarted
 */
public enum TourAndMissionState {
    /**
     * RESTART has no mission request, and for tours it yields an empty method name.
     */
    START, STOP, RESTART
}
