// Stand-in for xUtils 2 HttpRequest (only its HttpMethod enum is used; no Apache HttpClient base class).
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod { GET, POST }
}
