// Replacement for the Firebase Realtime Database error: handed to a listener whose read failed.
package com.google.firebase.database;

public final class DatabaseError {
    DatabaseError() {
    }
}
