// Stand-in for Firebase, which no registry here serves.
package com.google.firebase;

import android.content.Context;

/**
 * Holds the context the app readies Firebase with, for the parts that need its resources.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Called once by the app's Application; a new Application (a new process) replaces it.
     */
    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static FirebaseApp getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
