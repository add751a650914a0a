package de.miratix.ui

/**
 * The parts the old mission screen switches between: services, patient file, vital values list,
 * one vital value, and notes.
 */
enum class ViewState {
    MISSION,
    PATIENT,
    VITAL_VALUES_LIST,
    VITAL_VALUES_OVERVIEW,
    NOTICE
}
