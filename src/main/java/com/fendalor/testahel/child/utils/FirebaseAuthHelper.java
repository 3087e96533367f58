/*
 * Signs in to Firebase Authentication with the email and password held in the class. It reports
 * the outcome as a single boolean on the given RxJava subject.
 */
package com.fendalor.testahel.child.utils;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.subjects.PublishSubject;

public class FirebaseAuthHelper {
    private static String EMAIL = "app@mail.example";
    private static String PASSWORD = "YOUR_FIREBASE_PASSWORD";

    public static void signInToFirebase(Activity activity, PublishSubject<Boolean> signInPublisher) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The listener is tied to the activity, so it is removed when that activity stops and no
        // result is pushed after that.
        auth.signInWithEmailAndPassword(EMAIL, PASSWORD)
                .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d("FirebaseHelper", "signInWithEmail:success");
                            // Only onNext is sent, never onComplete, so the subject stays open for
                            // later sign-in attempts.
                            signInPublisher.onNext(true);
                        } else {
                            Log.d("FirebaseHelper", "signInWithEmail:failure", task.getException());
                            signInPublisher.onNext(false);
                        }
                    }
                });
    }
}
