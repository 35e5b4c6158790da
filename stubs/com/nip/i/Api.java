// Stand-in for the push SDK's server API (com.nip.i.Api): the Retrofit interface PushMessageHandler pulls messages with.
package com.nip.i;

import app.ads.PushResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {
    @POST("pull")
    Call<PushResponse> pullMessage(@Body Object request);
}
