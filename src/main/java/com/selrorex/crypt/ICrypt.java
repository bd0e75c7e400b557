/*
 * A reversible string transform: decode gives back what encode produced.
 */
package com.selrorex.crypt;

import android.support.annotation.NonNull;

public interface ICrypt {
    @NonNull
    String encode(@NonNull String value);

    @NonNull
    String decode(@NonNull String value);
}
