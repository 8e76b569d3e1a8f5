// Replacement for the Firebase Cloud Storage reference: one object, by bucket and path.
package com.google.firebase.storage;

public final class StorageReference {
    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public String getBucket() {
        return bucket;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + bucket + path;
    }
}
