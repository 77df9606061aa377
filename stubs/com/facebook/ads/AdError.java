// Stand-in for the Facebook Audience Network SDK, which no registry here serves: it serves a blank ad.
package com.facebook.ads;

/**
 * Why an ad could not load.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
