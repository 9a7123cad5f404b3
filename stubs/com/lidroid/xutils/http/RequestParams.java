// Stand-in for xUtils 2 RequestParams: query-string, body (form or file) and header parameters of one request.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    public final List<Object[]> queryParams = new ArrayList<>();
    /** Values are Strings or Files (a File makes the body multipart). */
    public final List<Object[]> bodyParams = new ArrayList<>();
    public final List<String[]> headers = new ArrayList<>();

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new Object[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new Object[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        bodyParams.add(new Object[]{name, file});
    }

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }
}
