/*
 * Wraps Volley so a caller can send a form request and get back a Gson-parsed object. The caller
 * builds it with a context and a response class, sets an OnResponseListener, adds key/value pairs
 * with put, then calls startPost or startGet with the URL. POST nests the pairs' JSON text under
 * "data" in values, which getParams sends as one "json" form field. A body without a
 * "message"/"mesage" key is stripped of HTML tags and parsed into the response class; any other
 * outcome reaches the listener with success false. The RequestQueue is static and shared by every
 * instance.
 */
package com.example.tpp01.myapplication.httpUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.tpp01.myapplication.config.MyConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PxHttp<Result>
{

    private static String TAG = "PxHttp";
    private String host = "";

    private OnResponseListener<Result> onResponseListener;
    private JSONObject dataValues;
    /**
     * Created from the first context passed to either constructor and reused afterwards.
     */
    private static RequestQueue mQueue;
    private JSONObject values;

    /**
     * Must be set before a request: Gson parses into it, and the error path instantiates it
     * through its no-argument constructor.
     */
    private Class<?> responseClass;

    Context context;

    public PxHttp(Context context)
    {
        this.context = context;
        if (mQueue == null)
        {
            mQueue = Volley.newRequestQueue(context);
        }
        dataValues = new JSONObject();
        values = new JSONObject();
    }

    public PxHttp(Context context, Class<?> responseClass)
    {
        this.context = context;
        if (mQueue == null)
        {
            mQueue = Volley.newRequestQueue(context);
        }

        this.responseClass = responseClass;
        dataValues = new JSONObject();
        values = new JSONObject();
    }

    public OnResponseListener<Result> getOnResponseListener()
    {
        return onResponseListener;
    }

    public void setOnResponseListener(OnResponseListener<Result> onResponseListener)
    {
        this.onResponseListener = onResponseListener;
    }

    public Class<?> getResponseClass()
    {
        return responseClass;
    }

    public void setResponseClass(Class<?> responseClass)
    {
        this.responseClass = responseClass;
    }

    public void put(String key, String value)
    {
        putData(key, value);
    }

    /**
     * Values are always stored as strings, and a later put with the same key replaces the earlier
     * value.
     */
    public void putData(String key, String value)
    {
        if (dataValues == null)
        {
            dataValues = new JSONObject();
        }
        try
        {
            dataValues.put(key, value);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * For example, put("a","1") then startPost gives values {"data":"{\"a\":\"1\"}"}; any failure
     * building this is silently ignored.
     */
    public void startPost(String url)
    {
        host = url;
        try
        {
            values.put("data", dataValues.toString());
        } catch (Exception e)
        {
        }
        request(Request.Method.POST, responseClass, onResponseListener);
    }

    /**
     * Nothing from put is sent, since Volley asks getParams for a body only on POST and PUT.
     */
    public void startGet(String url)
    {
        host = url;
        request(Request.Method.GET, responseClass, onResponseListener);
    }

    /**
     * The listener is captured at call time, so changing it afterwards does not affect a request
     * already queued.
     */
    private void request(int method, final Class<?> rClass, final OnResponseListener onResponse)
    {

        logParams();
        // Stored back in the field because the anonymous listeners below read responseClass, not
        // rClass.
        responseClass = rClass;

        StringRequest request = new StringRequest(method, host, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                // A body with a "message" or "mesage" key is treated as failure; the word inside a
                // value is not.
                if (!Pattern.compile("\"(message|mesage)\"\\s*:").matcher(response).find())
                {
                    Gson gson = new Gson();
                    Result resultResponse;
                    // Tags and &nbsp; are stripped before parsing, so text inside angle brackets
                    // in JSON values is lost too.
                    String regEx_html = "<[^>]+>";
                    Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
                    Matcher m_html = p_html.matcher(response);
                    String htmlStr = m_html.replaceAll(""); // 过滤html标签
                    htmlStr = htmlStr.replace("&nbsp;", "").trim();
                    Log.i("info", "htmlStr" + htmlStr);
                    try
                    {
                        // If parsing fails, the catch reports null with false; an exception thrown
                        // by the listener itself is caught too and leads to a second call with
                        // null and false.
                        resultResponse = (Result) gson.fromJson(htmlStr, responseClass);


                        onResponse.result(resultResponse, true);
                    } catch (Exception e)
                    {

                        onResponse.result(null, false);

                    }
                } else
                {
                    onResponse.result(null, false);
                }
            }
        }, new Response.ErrorListener()
        {

            @Override
            public void onErrorResponse(VolleyError error)
            {

                logParams();
                if (error != null)
                {
                    log("              错误说明:" + error.getMessage());

                }

                // On a network error the listener gets a fresh default instance with false, or
                // null if reflection fails.
                Object instance = null;
                try
                {
                    instance = Class.forName(responseClass.getName()).newInstance();
                } catch (ClassNotFoundException e)
                {

                    e.printStackTrace();
                } catch (IllegalAccessException e)
                {

                    e.printStackTrace();
                } catch (InstantiationException e)
                {
                    e.printStackTrace();
                }
                onResponse.result(instance, false);

            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Gson gson = new Gson();
                HashMap<String, String> params = new HashMap<String, String>();
                // Unquotes the nested object: {"data":"{\"a\":\"1\"}"} becomes
                // {"data":{\"a\":\"1\"}}, and the inner quotes stay escaped in what is sent.
                params.put("json", values.toString().replace("\"{", "{").replace("}\"", "}"));
                String json = gson.toJson(params);

                try
                {
                    // getString throws if values lacks "topic" or "event", and then the plain Gson
                    // text is logged instead.
                    json = "======================================================================================\ntopic:" + values.getString("topic") + "   event:" + values.getString("event") + "\n请求参数:\n" + format(json.replace("\"{", "{").replace("}\"", "}").replace("\\", ""));
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                log("" + json);
                return params;
            }
        };
        // A 10-second timeout with one retry and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));
        try
        {
            if (values != null && host.startsWith("http://"))
            {
            } else
            {
                request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
            }
            mQueue.add(request);
        } catch (Exception e)
        {
            // The cast requires the context to be an Activity.
            MyConfig.initToast("网络异常", ((Activity) context));
        }
    }

    /**
     * Logs the same text that getParams builds; it runs before queuing and again on each error.
     */
    private void logParams()
    {
        Gson gson = new Gson();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("json", values.toString().replace("\"{", "{").replace("}\"", "}"));
        String json = gson.toJson(params);

        try
        {
            json = "======================================================================================\ntopic:" + values.getString("topic") + "   event:" + values.getString("event") + "\n请求参数:\n" + format(json.replace("\"{", "{").replace("}\"", "}").replace("\\", ""));
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        log("" + json);
    }

    /**
     * Indents by brace depth without tracking quotes, so braces or commas inside string values
     * also break lines. For example, {"a":1} becomes "{", a newline, four spaces plus "a":1, a
     * newline, then "}".
     */
    static public String format(String jsonStr)
    {
        int level = 0;
        StringBuffer jsonForMatStr = new StringBuffer();
        for (int i = 0; i < jsonStr.length(); i++)
        {
            char c = jsonStr.charAt(i);
            // Indentation is added lazily, just before the first character of each new line.
            if (level > 0 && '\n' == jsonForMatStr.charAt(jsonForMatStr.length() - 1))
            {
                jsonForMatStr.append(getLevelStr(level));
            }
            switch (c)
            {
                case '{':
                case '[':
                    jsonForMatStr.append(c + "\n");
                    level++;
                    break;
                case ',':
                    jsonForMatStr.append(c + "\n");
                    break;
                case '}':
                case ']':
                    jsonForMatStr.append("\n");
                    // Extra closing brackets make level negative, and getLevelStr then returns an
                    // empty string.
                    level--;
                    jsonForMatStr.append(getLevelStr(level));
                    jsonForMatStr.append(c);
                    break;
                default:
                    jsonForMatStr.append(c);
                    break;
            }
        }

        return jsonForMatStr.toString();

    }

    private static String getLevelStr(int level)
    {
        StringBuffer levelStr = new StringBuffer();
        for (int levelI = 0; levelI < level; levelI++)
        {
            levelStr.append("    ");
        }
        return levelStr.toString();
    }

    /**
     * On failure, data may be null or a default instance, depending on the path taken.
     */
    public interface OnResponseListener<Result>
    {
        public void result(Result data, boolean success);
    }

    private void log(String log)
    {
        Log.i(TAG, log);
        // Each message goes to both logcat and standard output.
        System.out.println(log);
    }

    /**
     * 去掉字符串里的html标签代码
     */
    public static String guoHtml(String s)
    {
        // Null and empty input are returned unchanged.
        if (s != null && !s.equals(""))
        {
            // The class [.[^<]] matches any character except '<', so "<b>x</b>" becomes "x".
            s = s.replaceAll("<[.[^<]]*>", "");
        }
        return s;
    }
}
