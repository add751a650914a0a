/*
 * Declares MiraTixService_ as a class with no members and no behavior.
 */
package de.miratix.service

class MiraTixService_ {
}
