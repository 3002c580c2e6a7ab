/* Stand-in for the maker's base library (sibase4), which no registry serves: JSON decoding with Jackson 1.9. */
package com.neusoft.sibase4.util;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

import java.io.IOException;

public class JsonUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T decode(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }

    public static <T> T decode(String json, TypeReference<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }
}
