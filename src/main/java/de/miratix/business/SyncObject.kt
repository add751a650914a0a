/*
 * Declares an empty serializable type with no fields or behaviour.
 */
package de.miratix.business

import java.io.Serializable

class SyncObject: Serializable {
}
