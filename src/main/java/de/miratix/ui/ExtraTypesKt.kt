/*
 * String keys for extras; only EXTRA_HASH_MAP_KEY is const, so only it can be used as an
 * annotation argument.
 */
@file:JvmName("ExtraTypesKt")

package de.miratix.ui

val EXTRA_NAME = "extraName"
val EXTRA_TYPE = "extraType"
val EXTRA_PATIENT = "patientId"
val EXTRA_ID = "extraId"
val EXTRA_SELF = "extraSelfRpc"
const val EXTRA_HASH_MAP_KEY = "hashMap"
