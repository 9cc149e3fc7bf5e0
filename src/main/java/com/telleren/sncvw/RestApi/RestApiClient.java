/*
 * Builds one Retrofit instance for the given base URL with Gson conversion and keeps the RestApi
 * proxy it creates, so every getRestApi call returns that same proxy.
 */
package com.telleren.sncvw.RestApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestApiClient {

    private RestApi mRestApi;

    /**
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    public RestApiClient(String restApiServiceUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(restApiServiceUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mRestApi = retrofit.create(RestApi.class);
    }

    public RestApi getRestApi() {
        return mRestApi;
    }
}
