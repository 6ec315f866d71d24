/*
 * Turns an action key and its parameters into one Volley request on a single app-wide queue that
 * runs on MultiPartStack. send looks up the URL, HTTP method and Result class in WAction and
 * copies the parameters. It then chooses a multipart POST, a form POST or a GET with a query
 * string. The answer is parsed with fastjson into the action's Result class; answer and fail both
 * stamp the action key on the Result, so one listener can tell its requests apart. Each request
 * carries the caller's tag and bypasses Volley's cache.
 */
package com.talrevex.xuanhelp.view.business;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.talrevex.xuanhelp.connection.IAction;
import com.talrevex.xuanhelp.connection.WAction;
import com.talrevex.xuanhelp.connection.multipart.MultiPartRequest;
import com.talrevex.xuanhelp.connection.multipart.MultiPartStack;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends an action key's request: the URL, GET or POST and the Result class come from WAction.
 * The answer is parsed into that class and handed to the listener with the action set, to
 * onActionSucc when its errcode is "0", else to onActionFail; a failed request goes to
 * onActionFail too. withToken adds the stored login token to the parameters.
 */
public class BaseImpl {
    /**
     * errcode that marks a successful answer; any other value, null included, goes to
     * onActionFail.
     */
    private static final String SUCCESS = "0";
    /**
     * Shared by every instance and created on the first send.
     */
    private static RequestQueue queue;

    protected Context mContext;
    protected IActionListener mListener;
    /**
     * Source of each action's URL, HTTP method and Result class.
     */
    private final IAction mAction = WAction.getInstance();

    public BaseImpl(Context context, IActionListener listener) {
        mContext = context;
        mListener = listener;
    }

    private static RequestQueue getQueue(Context context) {
        if (queue == null) {
            // Built from the application context, so the queue does not keep a screen's context
            // alive.
            queue = Volley.newRequestQueue(context.getApplicationContext(), new MultiPartStack());
        }
        return queue;
    }

    protected void request(String action, HashMap<String, String> params, String tag, boolean withToken) {
        send(action, params, null, tag, withToken);
    }

    protected void requestMultipart(String action, HashMap<String, String> params, HashMap<String, File> files, String tag, boolean withToken) {
        send(action, params, files, tag, withToken);
    }

    private void send(final String action, HashMap<String, String> params, HashMap<String, File> files, String tag, boolean withToken) {
        String url = mAction.getUrl(action);
        // An action without a URL fails at once with a Result whose msg names the action, and
        // nothing is sent.
        if (url == null) {
            fail(action, "unknown action " + action);
            return;
        }
        final Map<String, String> fields = new HashMap<>();
        // params must not be null; null values go out as empty strings, e.g. {name=null} is sent
        // as name with an empty value.
        for (Map.Entry<String, String> e : params.entrySet()) {
            fields.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        if (withToken) {
            // Replaces any "token" entry already in params.
            fields.put("token", SPUser.getToken(mContext));
        }
        final Class<? extends Result> type = mAction.getResultType(action);
        Response.Listener<String> onAnswer = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                answer(action, type, response);
            }
        };
        Response.ErrorListener onError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                fail(action, error.toString());
            }
        };
        Request<String> request;
        // A non-null files map always makes a multipart POST, whatever method WAction lists for
        // the action.
        if (files != null) {
            request = new MultipartStringRequest(url, fields, files, onAnswer, onError);
        } else if (mAction.getMethod(action) == Request.Method.POST) {
            request = new StringRequest(Request.Method.POST, url, onAnswer, onError) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return fields;
                }
            };
        } else {
            // For GET the fields go into the URL's query string, encoded by Uri.Builder, e.g. key
            // "a b" and page 2 become ?key=a%20b&page=2 in map order.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            request = new StringRequest(Request.Method.GET, builder.build().toString(), onAnswer, onError);
        }
        // The tag is what Volley's cancelAll(tag) on the queue matches.
        request.setTag(tag);
        // Answers are not taken from or stored in Volley's cache.
        request.setShouldCache(false);
        getQueue(mContext).add(request);
    }

    private void answer(String action, Class<? extends Result> type, String response) {
        Result result;
        try {
            // SupportNonPublicField lets fastjson fill non-public fields of the Result class. A
            // body it cannot parse becomes a failure whose msg is the exception's message.
            result = JSON.parseObject(response, type, Feature.SupportNonPublicField);
        } catch (RuntimeException e) {
            fail(action, e.getMessage());
            return;
        }
        // An empty body parses to null, which is reported as a failure.
        if (result == null) {
            fail(action, "empty answer");
            return;
        }
        // Set before dispatch so the listener knows which action answered.
        result.setAction(action);
        if (SUCCESS.equals(result.getErrcode())) {
            mListener.onActionSucc(result);
        } else {
            mListener.onActionFail(result);
        }
    }

    private void fail(String action, String msg) {
        // Carries only the action and a text message; its errcode stays unset.
        Result result = new Result();
        result.setAction(action);
        result.setMsg(msg);
        mListener.onActionFail(result);
    }

    /**
     * A POST whose text fields and files go as multipart parts, through MultiPartStack.
     */
    private static class MultipartStringRequest extends StringRequest implements MultiPartRequest {
        private final Map<String, String> strings;
        private final Map<String, File> files;

        MultipartStringRequest(String url, Map<String, String> strings, Map<String, File> files,
                               Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(Request.Method.POST, url, listener, errorListener);
            this.strings = strings;
            // Copies files so later addFileUpload calls leave the caller's map untouched; strings
            // is send's own map and is used as is.
            this.files = new HashMap<>(files);
        }

        @Override
        public void addStringUpload(String param, String content) {
            strings.put(param, content);
        }

        @Override
        public void addFileUpload(String param, File file) {
            files.put(param, file);
        }

        @Override
        public Map<String, String> getStringUploads() {
            return strings;
        }

        @Override
        public Map<String, File> getFileUploads() {
            return files;
        }

        @Override
        public String getBodyContentType() {
            return null;
        }
    }
}
