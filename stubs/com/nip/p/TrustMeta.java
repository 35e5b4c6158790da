// Stand-in for the push SDK's TrustMeta (com.nip): where the client certificate store is (path type and path) and its password.
package com.nip.p;

public class TrustMeta {
    private final String pathType;
    private final String filePath;
    private final String password;

    public TrustMeta(String pathType, String filePath, String password) {
        this.pathType = pathType;
        this.filePath = filePath;
        this.password = password;
    }

    public String getPathType() {
        return pathType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPassword() {
        return password;
    }
}
