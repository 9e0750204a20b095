/*
 * String helpers for gzip compression that carries the compressed bytes inside a String, its
 * inverse, and reading one query parameter from a URL. compress maps each gzip byte to one char
 * through ISO-8859-1, and decompresss turns the chars back into bytes the same way, so the string
 * must stay unchanged between the two calls for the round trip to work. Both return null or empty
 * input unchanged.
 */
package com.talretia.game.mpsdk.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class StrUtil {

    public static String compress(String content) throws IOException {
        if (null == content || content.length() == 0) {
            return content;
        }
        // Any failure while compressing leaves the result as an empty string.
        String result = "";
        try {
            // 压缩
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            // Text is encoded with the platform default charset here and decoded with it again in
            // decompresss.
            gzip.write(content.getBytes());
            gzip.close();
            // ISO-8859-1 maps each byte value 0 to 255 to exactly one char, so no compressed byte
            // is lost.
            result = out.toString("ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decompresss(String compressStr) throws IOException {
        if (null == compressStr || compressStr.length() == 0) {
            return compressStr;
        }
        // On a read error, the bytes decompressed so far are still returned.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {

            ByteArrayInputStream in = new ByteArrayInputStream(compressStr.getBytes("ISO-8859-1"));
            GZIPInputStream gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            gunzip.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String(out.toByteArray());
    }


    /**
     * 从url中获取参数值
     */
    public static String getQueryString(String url, String name) {
        // Matches name only after '?' or '&' and returns the raw, undecoded value up to the next
        // '&' or the end. E.g. "a?x=1&y=2" with "y" gives "2", and a missing name gives an empty
        // string.
        Pattern p = Pattern.compile("(\\?|&)" + name + "=([^&]*)(&|$)");
        Matcher m = p.matcher(url);
        if (m.find()) {
            return m.group(2);
        }
        return "";
    }

}
