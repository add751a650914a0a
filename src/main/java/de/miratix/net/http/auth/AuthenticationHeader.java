/*
 * Holds the Authorization header value as a mutable, serializable string that the constructor and
 * setter store unchanged.
 */
package de.miratix.net.http.auth;

import java.io.Serializable;

public class AuthenticationHeader implements Serializable {

    private String _authHeaderValue;

    public AuthenticationHeader(String token)
    {
        _authHeaderValue = token;
    }

    public String getAuthHeaderValue(){
        return _authHeaderValue;
    }

    public void setAuthHeaderValue(String token){
        _authHeaderValue = token;
    }
}
