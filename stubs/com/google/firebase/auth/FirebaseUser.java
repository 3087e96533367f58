// Stand-in for Firebase Authentication's FirebaseUser: the real client cannot be had here.
package com.google.firebase.auth;

/**
 * The user signed in through {@link FirebaseAuth}.
 */
public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
