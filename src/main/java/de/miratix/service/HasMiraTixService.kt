/*
 * Declares no members; implementers only gain a marker type.
 */
package de.miratix.service

interface HasMiraTixService
