// Stand-in for Firebase Realtime Database's ValueEventListener: the real client cannot be had here.
package com.google.firebase.database;

/**
 * Told the value at a reference's path, on the main thread, when added and after every change.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    /** Never called by the in-process tree, which has no access rules. */
    void onCancelled(DatabaseError databaseError);
}
