// Replacement for the Firebase Realtime Database client, which no registry here serves: it reads the
// database in its REST form from the URL that the app's Firebase settings give (firebase_database_url).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public final class FirebaseDatabase {
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase(FirebaseApp.getInstance().getOptions().getDatabaseUrl());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(url + "/" + path + ".json");
    }
}
