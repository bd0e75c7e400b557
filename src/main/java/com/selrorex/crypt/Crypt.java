package com.selrorex.crypt;

import android.support.annotation.NonNull;
import android.util.Base64;

import java.nio.charset.Charset;

/**
 * The encoding that the referrer link and the what-is-my-IP request carry. URL-safe, so it
 * travels in a query unescaped, and reversible, so the user service can read a referrer.
 */
public final class Crypt implements ICrypt {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @NonNull
    @Override
    public String encode(@NonNull String value) {
        return Base64.encodeToString(value.getBytes(UTF_8), FLAGS);
    }

    @NonNull
    @Override
    public String decode(@NonNull String value) {
        return new String(Base64.decode(value, FLAGS), UTF_8);
    }
}
