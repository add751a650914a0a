/*
 * Checked exception holding a status code and message taken from a JError or a JRpcError; for a
 * JRpcError the whole error object is kept as well. getMessage returns the stored message instead
 * of the Throwable's, so it is null for an instance built from a Throwable, which stores nothing.
 */
package de.miratix.business.exceptions;

import de.miratix.net.business.JError;
import de.miratix.net.business.JRpcError;

public class MiraTixServiceException extends Exception {
    private Integer _statusCode;
    private String _message;
    private JRpcError _rpcError;

    public MiraTixServiceException(JError jError) {
        this._statusCode = jError.code;
        this._message = jError.message;
    }

    public MiraTixServiceException(JRpcError jRpcError) {
        this._statusCode = jRpcError.code;
        // The message is read from data.details, so a JRpcError with null data throws
        // NullPointerException here.
        this._message = jRpcError.data.details;
        this._rpcError = jRpcError;
    }

    public MiraTixServiceException(Throwable throwable) {

    }

    public Integer getStatusCode() {
        return _statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this._statusCode = statusCode;
    }

    @Override
    public String getMessage() {
        return this._message;
    }

    public void setMessage(String message) {
        this._message = message;
    }

    public JRpcError getRpcError() {
        return _rpcError;
    }

    public void setRpcError(JRpcError rpcError) {
        this._rpcError = rpcError;
    }
}
