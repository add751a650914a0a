/*
 * Produces an MD5 hex digest of a password string and returns random UUID strings.
 */
package de.miratix.authentication

import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID

object PasswordHelper {
    fun encryptUserPassword(userPssword: String): String {
        return hashString(userPssword)
    }

    /**
     * BigInteger(1, …) reads the digest as positive and %032x pads it, so a digest whose first
     * byte is 00 still yields 32 hex digits.
     */
    private fun hashString(input: String): String {
        return MessageDigest
            .getInstance("MD5")
            .digest(input.toByteArray())
            .let { String.format("%032x", BigInteger(1, it)) }
    }

    fun getNewDatabaseEncryptionKey() : String
    {
        return UUID.randomUUID().toString();
    }
}
