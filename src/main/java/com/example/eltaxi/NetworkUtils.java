/*
 * A holder for static helpers; the private constructor prevents instances.
 */
package com.example.eltaxi;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/** Network helpers. */
final class NetworkUtils {
    private NetworkUtils() {}

    /**
     * OkHttp authenticator: the app holds no credentials to answer a challenge with, so it returns
     * null, which tells OkHttp to give up and hand the 401/407 reply to the caller.
     */
    static Request authenticate(Route route, Response response) {
        // Returns null for every route and response, so OkHttp never retries the request with
        // credentials.
        return null;
    }
}
