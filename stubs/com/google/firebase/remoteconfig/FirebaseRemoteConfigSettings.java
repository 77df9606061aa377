// Stand-in for Firebase, which no registry here serves.
package com.google.firebase.remoteconfig;

/**
 * How the remote config fetches. With no server to fetch from, there is nothing to set.
 */
public class FirebaseRemoteConfigSettings {

    public static class Builder {

        /**
         * The least time between two fetches, in seconds.
         */
        public Builder setMinimumFetchIntervalInSeconds(long minimumFetchIntervalInSeconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
