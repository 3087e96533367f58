// Stand-in for Firebase Authentication's AuthResult: the real client cannot be had here.
package com.google.firebase.auth;

/**
 * The outcome of a successful sign-in: the user now signed in.
 */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
