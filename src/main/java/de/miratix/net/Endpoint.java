/*
 * Fixed set of named server endpoints; the constants carry no data of their own.
 */
package de.miratix.net;

public enum Endpoint {
    DOCUMENTATION,
    REGISTER_DEVICE,
    UPLOAD_PATIENT,
    MOBILE_USER,
    TRANSPORTATION,
    SERVICE,
    PATIENT,
    SPECIAL_MISSION,
    MISSION_PERIOD,
    REPORT_CATEGORIES,
    REPORT_TASKS,
    REPORT_ENTRIES
}
