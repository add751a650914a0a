/*
 * Lets the request run first, then writes the request body and the decoded response body to the
 * Android debug log under separate tags, and returns the response.
 */
package de.miratix.net.interceptors;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

public class LoggingRequestInterceptor implements ClientHttpRequestInterceptor {

    @Override
    public ClientHttpResponse intercept(
            HttpRequest request, byte[] body,
            ClientHttpRequestExecution execution) throws IOException {

        // The request is executed before logging because the response body only exists after
        // execution.
        ClientHttpResponse response = execution.execute(request, body);
        log(request, body, response);
        return response;
    }

    //region Private Methods

    private String readFully(final InputStream inputStream, final String encoding) throws IOException {
        return new String(readFully(inputStream), encoding);
    }

    private byte[] readFully(final InputStream inputStream) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length = 0;
        // Copies the stream in 1024-byte chunks until read returns -1, so a 2500-byte body takes
        // reads of 1024, 1024 and 452 bytes.
        while ((length = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, length);
        }

        return baos.toByteArray();
    }

    private void log(
            HttpRequest request, byte[] body,
            ClientHttpResponse response) throws IOException {
        // The request body is decoded with the platform default charset, while the response body
        // is decoded as UTF-8.
        String reqToLog = new String(body);
        String resToLog = readFully(response.getBody(), "UTF-8");
        // Each tag is checked on its own, so request logging and response logging can be enabled
        // independently.
        if (Log.isLoggable("HTTPREQ", Log.DEBUG)) {
            Log.d("HTTPREQ", reqToLog);
        }
        if (Log.isLoggable("HTTPRES", Log.DEBUG)) {
            Log.d("HTTPRES", resToLog);
        }
    }

    //endregion
}
