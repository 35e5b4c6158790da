// Stand-in for the myTarget SDK's ImageData: an image's address.
package com.my.target.nativeads.models;

public final class ImageData {
    private final String url;

    public ImageData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
