/*
 * Gives subclasses a RestApi from a new RestApiClient built on BaseUrl.url.
 */
package com.telleren.sncvw.RestApi;

public class BaseManager  {

    protected RestApi getRestApiClient()
    {
        return new RestApiClient(BaseUrl.url).getRestApi();
    }
}
