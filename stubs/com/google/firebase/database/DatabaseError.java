// Stand-in for Firebase Realtime Database's DatabaseError: the real client cannot be had here.
package com.google.firebase.database;

/**
 * The reason a listener is cancelled. The in-process tree never cancels one, so none is made.
 */
public class DatabaseError {
}
