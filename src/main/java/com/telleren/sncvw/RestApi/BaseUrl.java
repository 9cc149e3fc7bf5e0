/*
 * Holds the shared service address that BaseManager passes to RestApiClient.
 */
package com.telleren.sncvw.RestApi;

public class BaseUrl {
    public static String url = "https://parts-service.example/api/";

}
