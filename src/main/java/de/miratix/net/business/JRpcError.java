/*
 * RPC error with code, message and a nested details object.
 */
package de.miratix.net.business;

public class JRpcError {
    public Integer code;
    public String message;
    public JRpcErrorData data;
}
