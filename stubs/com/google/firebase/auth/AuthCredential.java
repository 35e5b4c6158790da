// Stand-in for Firebase Auth's AuthCredential.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();

    /** The token the credential carries (the stand-in checks it is there). */
    abstract String token();
}
