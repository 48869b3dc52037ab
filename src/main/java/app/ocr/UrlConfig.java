package app.ocr;

/**
 * The verification server's addresses: the primary endpoint and its host, the fallback host, and the gateway
 * domain and region that each request is sent with (ApiClient).
 */
public final class UrlConfig {
    public String primaryUrl;
    public String primaryHost;
    public String backupHost;
    public String uapDomain;
    public String pop;
}
