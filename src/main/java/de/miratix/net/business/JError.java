/*
 * Error payload holding a nullable integer code and a message text.
 */
package de.miratix.net.business;

public class JError {
    public Integer code;
    public String message;

    public static JError fromError(Throwable e) {
        JError jError = new JError();
        return jError;
    }
}
