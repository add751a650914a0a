@file:JvmName("MiraTixAlarmServiceKt")

package de.miratix.alarm

import de.miratix.dagger.Injector

/**
 *
 * Extension function for all classes implementing [HasAlarmService]
 * Provides a function to get [MiraTixAlarmService]
 *
 */
fun<T: HasAlarmService> T.getAlarmService(): IMiraTixAlarmService? { return Injector.applicationComponent?.alarmService() }
