/*
 * Checked exception whose getMessage always returns the fixed text Unauthorized.
 */
package de.miratix.business.exceptions;

public class UnauthorizedServiceException extends Exception {
    private String _message = "Unauthorized";

    @Override
    public String getMessage() {
        return this._message;
    }
}
