package de.miratix.net;

/**
 * getMessage returns only the stored message, never the superclass one, and setMessage can replace
 * it later.
 */
public class RegistrationException extends Exception {

    private String _message;

    public RegistrationException(String msg) {
        _message = msg;
    }

    // The cause is kept and its description becomes the message
    public RegistrationException(Throwable e) {
        super(e);
        _message = super.getMessage();
    }

    @Override
    public String getMessage() {
        return _message;
    }

    /**
     * @param _message the _message to set
     */
    public void setMessage(String _message) {
        this._message = _message;
    }
}
