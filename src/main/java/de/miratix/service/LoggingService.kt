package de.miratix.service

import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration

/**
 * Sends logs remotely and to logcat, tagging each with the current user and customer ids.
 */
class LoggingService : ILoggingService, HasUserService {
    private var logger: Logger? = null

    init {
        //Logger
        Logs.enable(
                LogsConfiguration.Builder()
                        .build()
        )

        // A remote sample rate of 100 keeps every log, with none dropped.
        logger = Logger.Builder()
                .setNetworkInfoEnabled(true)
                .setLogcatLogsEnabled(true)
                .setRemoteSampleRate(100f)
                .setBundleWithTraceEnabled(true)
                .setName("CareSmart")
                .build()
    }

    /**
     * Logs an information message to the log.
     *
     * @param message the log message.
     **/
    override fun logInfo(message: String) {
        logger?.i(message, attributes = getLoggingAttributes())
    }

    /**
     * Logs a warning message to the log.
     *
     * @param message the log message.
     **/
    override fun logWarning(message: String) {
        logger?.w(message, attributes = getLoggingAttributes())
    }

    /**
     * Logs a exception message to the log.
     *
     * @param exception the exception which caused the error
     **/
    override fun logException(exception: Exception) {
        // An exception without a message is logged as an empty string. The throwable and its stack
        // trace are not passed on.
        logger?.e(exception.message ?: "", attributes = getLoggingAttributes())
    }

    /**
     * Returns the attributes which should be added to the log message depending on the user.
     *
     * @return Map<String,Long> with specific user identifications for the log message.
     **/
    private fun getLoggingAttributes(): Map<String, Long?> {
        // Either id is null when the user service, user or customer id is unavailable.
        return mapOf(
                "userId" to userService?.currentUser?.id,
                "customerId" to userService?.customerId
        )
    }


}
