/* Stand-in for the maker's base library (sibase4), which no registry serves: CRC-32 of a string. */
package com.neusoft.sibase4.util;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class Crc32Util {

    public static String Crc32(String s) {
        CRC32 crc = new CRC32();
        crc.update(s.getBytes(StandardCharsets.UTF_8));
        return Long.toHexString(crc.getValue());
    }
}
