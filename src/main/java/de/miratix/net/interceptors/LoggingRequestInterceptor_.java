/*
 * Extends the logging interceptor to record an Android Context and an optional root fragment. Each
 * call to a static getInstance_ method builds a fresh instance, and rebind swaps the stored
 * context.
 */
package de.miratix.net.interceptors;

import android.content.Context;

public final class LoggingRequestInterceptor_ extends LoggingRequestInterceptor {

    private Context context_;
    private Object rootFragment_;

    private LoggingRequestInterceptor_(Context context) {
        context_ = context;
        init_();
    }

    private LoggingRequestInterceptor_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static LoggingRequestInterceptor_ getInstance_(Context context) {
        return new LoggingRequestInterceptor_(context);
    }

    public static LoggingRequestInterceptor_ getInstance_(Context context, Object rootFragment) {
        return new LoggingRequestInterceptor_(context, rootFragment);
    }

    private void init_() {

    }

    /**
     * Replaces only the context; a root fragment given at creation is kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
