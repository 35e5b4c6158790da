// Stand-in for Firebase Auth's GithubAuthCredential.
package com.google.firebase.auth;

public class GithubAuthCredential extends AuthCredential {
    private final String token;

    public GithubAuthCredential(String token) {
        this.token = token;
    }

    @Override
    public String getProvider() {
        return "github.com";
    }

    @Override
    String token() {
        return token;
    }
}
