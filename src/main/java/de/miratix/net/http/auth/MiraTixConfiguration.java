/*
 * Keeps per-session API settings: the authentication header, user-specific and base URLs, the
 * top-level link list, and the queue cache path and key. getUrlByType resolves an Endpoint to a
 * URL from the links set through setTopLevelLinks, so it yields real URLs only after that call.
 * setQueueCacheKey takes the queue encryption key from the account manager, first creating and
 * persisting a random hex AES key when none is stored. It must run before getQueueCacheKey returns
 * anything useful.
 */
package de.miratix.net.http.auth;

import de.miratix.authentication.MiraTixAccountManager;
import de.miratix.net.Endpoint;
import de.miratix.net.business.ApiLinkList;

import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class MiraTixConfiguration {

    private AuthenticationHeader _authenticationHeader;

    private String _tourUrlForUser;
    private String _patientUrlForUser;
    private String _specialUrlForUser;
    private String _rootUrlForUser;
    private String _apiBaseUrl;
    private ApiLinkList _topLevelLinks;

    public AuthenticationHeader getAuthenticationHeader() {
        return _authenticationHeader;
    }

    public void setAuthenticationHeader(AuthenticationHeader header) {
        _authenticationHeader = header;
    }

    public String getTourUrlForUser() {
        return _tourUrlForUser;
    }

    public void setTourUrlForUser(String url) {
        _tourUrlForUser = url;
    }

    public String getPatientUrlForUser() {
        return _patientUrlForUser;
    }

    public void setPatientUrlForUser(String url) {
        _patientUrlForUser = url;
    }

    public String getSpecialUrlForUser() {
        return _specialUrlForUser;
    }

    public void setSpecialUrlForUser(String url) {
        _specialUrlForUser = url;
    }

    public String getRootUrlForUser() {
        return _rootUrlForUser;
    }

    public void setRootUrl(String url) {
        _rootUrlForUser = url;
    }

    public String getApiBaseUrl() {
        return _apiBaseUrl;
    }

    public void setApiBaseUrl(String url) {
        _apiBaseUrl = url;
    }

    public ApiLinkList getTopLevelLinks() {
        return _topLevelLinks;
    }

    public void setTopLevelLinks(ApiLinkList links) {
        _topLevelLinks = links;
    }

    /**
     * Each listed Endpoint maps to one field of the link list. With no links loaded, or for a type
     * the switch does not list, the result is an empty string, so callers cannot tell those two
     * cases apart.
     */
    public String getUrlByType(Endpoint type) {
        if (_topLevelLinks == null){
            return "";
        }
        switch (type) {
            case REGISTER_DEVICE: return _topLevelLinks.register_device;
            case MOBILE_USER: return _topLevelLinks.mobile_user_list;
            case TRANSPORTATION: return _topLevelLinks.transportation_list;
            case SERVICE: return _topLevelLinks.service_list;
            case UPLOAD_PATIENT: return _topLevelLinks.record_health_card_read;
            case PATIENT: return _topLevelLinks.patient_list;
            case SPECIAL_MISSION: return _topLevelLinks.special_mission_list;
            case MISSION_PERIOD: return _topLevelLinks.mission_period_list;
            case REPORT_CATEGORIES: return _topLevelLinks.carereport_category_list;
            case REPORT_TASKS: return _topLevelLinks.carereport_task_list;
            case REPORT_ENTRIES: return _topLevelLinks.carereport_entry_list;
        }

        return "";
    }

    private String _queueCachePath;

    public String getQueueCachePath() {
        return _queueCachePath;
    }

    public void setQueueCachePath(String path) {
        _queueCachePath = path;
    }

    /**
     * Stays at its initial value until setQueueCacheKey copies the account's key in.
     */
    private String _queueCacheKey = "";

    public String getQueueCacheKey() {
        return _queueCacheKey;
    }

    // Creates and stores a new key in the account if none exists yet
    public void setQueueCacheKey(MiraTixAccountManager mgr)
    {
        if (mgr.getQueueEncryptionKey() == null || mgr.getQueueEncryptionKey().isEmpty()){
            mgr.setQueueEncryptionKey(getNewAESKey());
        }
        // The key is read back from the manager after storing, so the cached value matches what
        // the account holds.
        _queueCacheKey = mgr.getQueueEncryptionKey();
    }

    public String getNewAESKey()
    {
        // Sixteen random bytes give a 128-bit AES key, which toHex turns into 32 uppercase hex
        // characters.
        SecureRandom random = new SecureRandom();
        byte bytes[] = new byte[16];
        random.nextBytes(bytes);
        SecretKey key = new SecretKeySpec(bytes, "AES");
        return toHex(key.getEncoded());
    }

    private static String toHex(byte[] bytes) {
        StringBuilder buff = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // %02X prints each byte as two uppercase digits and treats it as unsigned, so byte -1
            // becomes FF and byte 10 becomes 0A.
            buff.append(String.format("%02X", b));
        }
        return buff.toString();
    }
}
