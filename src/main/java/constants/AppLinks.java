package constants;

/**
 * The text the main screen shares and the pages it opens.
 */
public class AppLinks {
    public static final String shareText = "Turn call forwarding on, off or check it in a few taps with this app.";
    public static final String moreAppsUrl = "https://example.com/apps";
    public static final String privacyPolicyUrl = "https://example.com/privacy-policy";
}
