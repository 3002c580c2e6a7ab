/*
 * Builds a Retrofit 1 proxy for one service interface against baseUrl. Every proxy from create
 * shares the one OkHttpClient field, so interceptors added through setCookie apply to all of them,
 * and the static MAPPER reads and writes every JSON body.
 */
package com.neusoft.si.base.http;

import android.content.Context;

import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.squareup.okhttp.OkHttpClient;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Builds a Retrofit 1 service on OkHttp for a base address, with JSON bodies through Jackson 1.9.
 * setCookie sends the stored cookies and refreshes the token on a 403 (RetryInterceptor).
 */
public class NRestAdapter<T> {

    /**
     * Unknown JSON properties are skipped instead of failing the call, and objects with no
     * properties serialize as {} instead of throwing.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);

    private final Context context;
    private final String baseUrl;
    private final Class<T> service;
    private final OkHttpClient client = new OkHttpClient();

    public NRestAdapter(Context context, String baseUrl, Class<T> service) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.service = service;
    }

    public NRestAdapter<T> setCookie(PersistentCookieStore cookieStore) {
        // Each call adds another interceptor to the same client, so calling it twice runs two.
        client.interceptors().add(new RetryInterceptor(context, cookieStore));
        return this;
    }

    public T create() {
        return new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setClient(new OkClient(client) {
                    // OkHttp takes no POST without a body: a call that sends none sends an empty one.
                    @Override
                    public Response execute(Request request) throws IOException {
                        // Only a POST with a null body is replaced; every other request passes
                        // through as is.
                        if (request.getBody() == null && "POST".equals(request.getMethod())) {
                            request = new Request("POST", request.getUrl(), request.getHeaders(),
                                    new TypedByteArray("text/plain", new byte[0]));
                        }
                        return super.execute(request);
                    }
                })
                .setConverter(new JacksonConverter())
                .build()
                .create(service);
    }

    private static class JacksonConverter implements Converter {

        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            try {
                // constructType turns the reflected Type, generics included, into a Jackson type,
                // so a reply declared as a PaginationEntity of some entity decodes its list items
                // as that entity rather than as maps.
                return MAPPER.readValue(body.in(), MAPPER.getTypeFactory().constructType(type));
            } catch (IOException e) {
                throw new ConversionException(e);
            }
        }

        @Override
        public TypedOutput toBody(Object object) {
            try {
                // writeValueAsBytes encodes UTF-8, matching the declared charset.
                return new TypedByteArray("application/json; charset=UTF-8", MAPPER.writeValueAsBytes(object));
            } catch (IOException e) {
                // toBody declares no checked exceptions, so a serialization failure surfaces
                // unchecked.
                throw new IllegalArgumentException(e);
            }
        }
    }
}
