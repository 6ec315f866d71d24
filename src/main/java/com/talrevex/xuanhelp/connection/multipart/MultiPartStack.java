/*
 * Volley HTTP stack that leaves ordinary requests to HurlStack and sends MultiPartRequest
 * instances through Apache HttpClient instead. performRequest chooses the path.
 * performMultiPartRequest builds the Apache request with createMultiPartRequest, copies headers,
 * applies the socket timeout and executes it. For POST and PUT, setMultiPartBody turns the
 * request's file and string maps into a multipart entity. No state is kept between calls.
 */
package com.talrevex.xuanhelp.connection.multipart;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public class MultiPartStack extends HurlStack {

    private static final String TAG = "MultiPartStack";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    @Override
    public HttpResponse performRequest(Request<?> request,
                                       Map<String, String> additionalHeaders) throws IOException,
            AuthFailureError {
        // Only requests implementing MultiPartRequest take the Apache path, so plain Volley
        // requests keep HurlStack behaviour unchanged.
        if (!(request instanceof MultiPartRequest))
            return super.performRequest(request, additionalHeaders);
        return performMultiPartRequest(request, additionalHeaders);
    }

    private static void addHeaders(HttpUriRequest httpRequest,
                                   Map<String, String> headers) {
        for (String key : headers.keySet()) {
            httpRequest.setHeader(key, headers.get(key));
        }
    }

    public HttpResponse performMultiPartRequest(Request<?> request,
                                                Map<String, String> additionalHeaders) throws IOException,
            AuthFailureError {
        HttpUriRequest httpUriRequest = createMultiPartRequest(request,
                additionalHeaders);
        // Request headers are applied after the additional ones, and setHeader replaces by name,
        // so a key present in both ends up with the request's own value.
        addHeaders(httpUriRequest, additionalHeaders);
        addHeaders(httpUriRequest, request.getHeaders());
        HttpParams httpParams = httpUriRequest.getParams();
        // A timeout of -1 leaves the socket timeout unset; any other value, including 0, is passed
        // on as milliseconds.
        int timeoutSocket = request.getTimeoutMs();
        if (timeoutSocket != -1) {
            HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
        }
        // A new client is built on every call from the request's own params, which carry the
        // timeout just set.
        HttpClient client = new DefaultHttpClient(httpParams);
        return client.execute(httpUriRequest);
    }

    /**
     * Maps Volley method codes to Apache requests. Only POST and PUT get a multipart body. GET and
     * DELETE carry no body, and any other code, such as HEAD, throws IllegalStateException.
     */
    static HttpUriRequest createMultiPartRequest(Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError {
        switch (request.getMethod()) {
        // Legacy mode decides by body: non-null bytes from getBody become a POST with a raw byte
        // entity, and null becomes a GET.
        case Request.Method.DEPRECATED_GET_OR_POST: {
            byte[] postBody = request.getBody();
            if (postBody != null) {
                HttpPost httpPost = new HttpPost(request.getUrl());
                // The Content-Type header is added only when the request reports one; a null
                // content type leaves the header off.
                if (request.getBodyContentType() != null) {
                    httpPost.addHeader(HEADER_CONTENT_TYPE, request.getBodyContentType());
                }
                HttpEntity entity;
                entity = new ByteArrayEntity(postBody);
                httpPost.setEntity(entity);
                return httpPost;
            }
            else {
                return new HttpGet(request.getUrl());
            }
        }
        case Request.Method.GET:
            return new HttpGet(request.getUrl());
        case Request.Method.DELETE:
            return new HttpDelete(request.getUrl());
        case Request.Method.POST: {
            HttpPost httpPost = new HttpPost(request.getUrl());
            if (request.getBodyContentType() != null) {
                httpPost.addHeader(HEADER_CONTENT_TYPE, request.getBodyContentType());
            }
            setMultiPartBody(httpPost, request);
            return httpPost;
        }
        case Request.Method.PUT: {
            HttpPut putRequest = new HttpPut(request.getUrl());
            if (request.getBodyContentType() != null) {
                putRequest.addHeader(HEADER_CONTENT_TYPE, request.getBodyContentType());
            }
            setMultiPartBody(putRequest, request);
            return putRequest;
        }
        default:
            throw new IllegalStateException("Unknown request method.");
        }
    }
    private static void setMultiPartBody(HttpEntityEnclosingRequestBase httpRequest, Request<?> request) throws AuthFailureError {
        // This method is also reachable for requests that are not multipart; those return here
        // with no entity set.
        if(!(request instanceof MultiPartRequest)) return ;

        MultipartEntityBuilder entity = MultipartEntityBuilder.create();
        entity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        MultiPartRequest multiPartRequest = (MultiPartRequest) request;
        // File parts are added before string parts, so they come first in the body, each in its
        // map's iteration order.
        for (Map.Entry<String, File> entry : multiPartRequest.getFileUploads().entrySet())
            entity.addPart(entry.getKey(), new FileBody(entry.getValue()));
        // Every string part is sent as text/plain in UTF-8.
        ContentType contentType = ContentType.create(HTTP.PLAIN_TEXT_TYPE, HTTP.UTF_8);
        // If building a string part throws, the error is printed and that part is skipped; the
        // other parts are still sent.
        for (Map.Entry<String, String> entry : multiPartRequest.getStringUploads().entrySet()) try {
            entity.addPart(entry.getKey(), new StringBody(entry.getValue(), contentType));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The entity is built only once, after all parts have been added.
        httpRequest.setEntity(entity.build());
    }
}
