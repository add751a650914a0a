/*
 * Extra error details attached to a JRpcError, as one text.
 */
package de.miratix.net.business;

public class JRpcErrorData {
    public String details;
}
