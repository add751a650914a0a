package de.miratix.net.jsonrpc;

import de.miratix.net.http.auth.AuthenticationHeader;

import java.io.Serializable;

/**
 * This class represents a synchronization work item. The url is the rpc server endpoint url
 * and the AuthenticationHeader is used for authentication against it.
 */
public class SyncItem implements Serializable {
    /**
     * The request is held as Serializable, so the whole item, header included, can be serialized
     * for later sending.
     */
    private Serializable _requestObject;
    private String _url;
    private AuthenticationHeader _header;

    /**
     * Stores the endpoint, the auth header and the request to send, all unchanged.
     */
    public SyncItem(String url, AuthenticationHeader header, Serializable requestObject) {
        this._url = url;
        this._header = header;
        this._requestObject = requestObject;
    }

    public String getUrl() {
        return _url;
    }

    public AuthenticationHeader getHeader() {
        return _header;
    }

    public Serializable getRequestObject() {
        return _requestObject;
    }
}
