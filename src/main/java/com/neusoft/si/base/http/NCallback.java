/*
 * Turns Retrofit 1's raw Response callbacks into typed onSuccess and onFailure calls. success
 * reads the body as UTF-8 text and converts it to T with whichever of clazz or typeReference the
 * constructor set; an IOException there becomes onFailure with infoCode -1. failure takes status,
 * headers and an optional JSON error envelope from the error's response.
 */
package com.neusoft.si.base.http;

import android.content.Context;

import com.neusoft.si.base.util.StringUtil;
import com.neusoft.sibase4.util.JsonUtil;

import org.codehaus.jackson.type.TypeReference;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * Takes the raw reply and decodes its body by the Class or TypeReference given: a String is the body
 * text itself, anything else is JSON. A failed call reports the reply's {"code","message"} envelope,
 * or its text, as infoCode and infoMessage.
 */
public abstract class NCallback<T> implements Callback<Response> {

    protected Context context;
    /**
     * Only one of clazz and typeReference is set; success tries clazz first and otherwise uses
     * typeReference.
     */
    private Class<T> clazz;
    private TypeReference<T> typeReference;

    public NCallback(Context context, Class<T> clazz) {
        this.context = context;
        this.clazz = clazz;
    }

    public NCallback(Context context, TypeReference<T> typeReference) {
        this.context = context;
        this.typeReference = typeReference;
    }

    public abstract void onSuccess(int statusCode, List<Header> headers, T oRet);

    public abstract void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage, Throwable throwable);

    @Override
    @SuppressWarnings("unchecked")
    public void success(Response response, Response ignored) {
        T oRet;
        try {
            String body = bodyText(response);
            // A String target skips JSON, so the body text arrives unchanged, and an absent body
            // gives empty text.
            if (clazz == String.class) {
                oRet = (T) body;
            } else if (clazz != null) {
                oRet = JsonUtil.decode(body, clazz);
            } else {
                oRet = JsonUtil.decode(body, typeReference);
            }
        } catch (IOException e) {
            onFailure(response.getStatus(), response.getHeaders(), -1, null, e);
            return;
        }
        onSuccess(response.getStatus(), response.getHeaders(), oRet);
    }

    @Override
    public void failure(RetrofitError error) {
        Response response = error.getResponse();
        // No response means no reply arrived, as with a network error: status 0, empty headers,
        // infoCode -1.
        if (response == null) {
            onFailure(0, Collections.<Header>emptyList(), -1, null, error);
            return;
        }
        // The HTTP status and then the raw body are the fallbacks; each step below overwrites them
        // only if it succeeds.
        int infoCode = response.getStatus();
        String infoMessage = null;
        try {
            infoMessage = bodyText(response);
            Map<?, ?> envelope = JsonUtil.decode(infoMessage, Map.class);
            // For {"code":1001,"message":"bad"} this gives infoCode 1001 and infoMessage "bad";
            // with no code the cast throws and the status and raw text stay, and with a code but
            // no message the message becomes null.
            infoCode = ((Number) envelope.get("code")).intValue();
            infoMessage = (String) envelope.get("message");
        } catch (Exception notAnEnvelope) {
            // the reply's text stays the message
        }
        onFailure(response.getStatus(), response.getHeaders(), infoCode, infoMessage, error);
    }

    private static String bodyText(Response response) throws IOException {
        if (response.getBody() == null) {
            return "";
        }
        return StringUtil.getString(response.getBody().in(), "UTF-8");
    }
}
