/*
 * Turns gzip- or zlib-compressed bytes into a UTF-8 string. Each public method wraps the bytes in
 * the matching inflating stream and passes it to readAll, which drains it. Any IOException, such
 * as one from corrupt or truncated input, is printed and becomes a null result.
 */
package com.norravex.bhs.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Unpacks compressed response bodies into UTF-8 text.
 */
public class ZipHelper {

    public static String decompressForGzip(byte[] data) {
        try {
            return readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decompressToStringForZlib(byte[] data) {
        try {
            return readAll(new InflaterInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads 4096-byte chunks until read returns -1, then decodes everything collected as UTF-8.
     * Try-with-resources closes the given stream even when a read fails.
     */
    private static String readAll(InputStream in) throws IOException {
        try (InputStream is = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
