package de.miratix.business

/**
 * Data for registering this device with a customer: typed in, or read by Gson from the QR code's
 * JSON, e.g. {"customerId":"1","registrationKey":"ABCD-1234","url":"https://host/api/v1"}. url is
 * optional; without it the customer's root URL follows from customerId.
 */
class RegisterDevice(
    var customerId: String?,
    var registrationKey: String?,
    var applicationType: String?,
    var url: String?
)
