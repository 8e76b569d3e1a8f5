// Replacement for the Firebase Cloud Storage client, which no registry here serves: it names objects by
// their gs:// address; FirebaseImageLoader (com.firebase.ui.storage.images) fetches them.
package com.google.firebase.storage;

import android.net.Uri;

public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** Takes "gs://bucket/path/to/object". */
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        if (!"gs".equals(uri.getScheme()) || uri.getAuthority() == null) {
            throw new IllegalArgumentException("Not a gs:// address: " + url);
        }
        return new StorageReference(uri.getAuthority(), uri.getPath());
    }
}
