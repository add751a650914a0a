/*
 * Attaches the account manager's access token as an Authorization header to each outgoing Spring
 * request, then passes the request on down the chain.
 */
package de.miratix.net.interceptors;

import de.miratix.authentication.MiraTixAccountManager;

import java.io.IOException;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

public class HeaderInterceptor implements ClientHttpRequestInterceptor {

    private MiraTixAccountManager _manager;

    public HeaderInterceptor(MiraTixAccountManager manager){
        _manager = manager;
    }

    @Override
    public ClientHttpResponse intercept(HttpRequest req, byte[] body,
                                        ClientHttpRequestExecution execution) throws IOException {
        String token = "";
        try{
            token = _manager.getAccessToken();
        }
        catch (Exception ex)
        {
            // Any failure while fetching the token aborts the request with an IOException instead
            // of sending it.
            throw new IOException("Token is empty!");
        }

        // An empty token sends the request without an Authorization header; otherwise the header
        // value is Basic followed by a space and the token.
        if (!token.isEmpty()) {
            req.getHeaders().add("Authorization", "Basic".concat(" ").concat(token));
        }
        return execution.execute(req, body);
    }
}
