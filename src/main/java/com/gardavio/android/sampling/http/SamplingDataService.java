package com.gardavio.android.sampling.http;

import app.ads.JsonPayload;
import app.ads.SamplingResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** The sampling server's upload call (SamplingUploader): posts one encoded event to the given address. */
public interface SamplingDataService {
    @POST
    Call<SamplingResponse> postSamplingData(@Url String url, @Body JsonPayload data);
}
