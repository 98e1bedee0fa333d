/*
 * Checks the signature that API.buildRequest adds to the HttpParams it is given: it reads back the
 * time value the call inserted and compares the stored hash with an MD5 hex digest computed here.
 */
package com.ixralin.life.http;

import static org.junit.Assert.assertEquals;

import com.ixralin.life.utils.Config;
import com.lzy.okgo.model.HttpParams;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APITest {

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as unsigned, and %032x pads with leading
        // zeros, so a digest that begins with zero bytes still gives 32 hex characters.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signsTheFirstValueOfEachKeyInKeyOrderWithTheApiKeyLast() throws Exception {
        HttpParams params = new HttpParams();
        params.put("mobile", "13800000000");
        params.put("code", "1234");
        // Passing false adds a second value under code instead of replacing the first, so the
        // expected string uses only 1234; keys sort as code, mobile, time.
        params.put("code", "9999", false);

        API.buildRequest(params, API.INDEXLOGIN);

        String time = params.urlParamsMap.get("time").get(0);
        assertEquals(md5("1234" + "13800000000" + time + Config.API_KEY),
                params.urlParamsMap.get("hash").get(0));
    }
}
