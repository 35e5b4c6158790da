// Stand-in for Play services' GoogleApiClient: the connection an API client's calls go through, for one API from one context.
package com.google.android.gms.common.api;

import android.content.Context;

import app.ads.ApiDefinition;

public class GoogleApiClient {
    private final Context context;
    private final ApiDefinition<?> api;

    public GoogleApiClient(Context context, ApiDefinition<?> api) {
        this.context = context;
        this.api = api;
    }
}
