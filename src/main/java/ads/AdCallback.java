package ads;

/**
 * What a screen runs when an ad flow ends. AdHelper and AdmobAds report the end through
 * onAdFinished, which hands it on to onProceed and onAdDismissed: a screen overrides the one it
 * names, so that hook runs once per flow.
 */
public abstract class AdCallback {

    public void onAdFinished() {
        onProceed();
        onAdDismissed();
    }

    public void onProceed() {
    }

    public void onAdDismissed() {
    }
}
