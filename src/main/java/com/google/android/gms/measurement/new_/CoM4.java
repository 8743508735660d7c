/*
 * Callback adapter that forwards each LPT4 result (action, status code, error, response bytes and
 * headers) unchanged to CoM7.instanceof__24.
 */
package com.google.android.gms.measurement.new_;

import java.util.List;
import java.util.Map;

final class CoM4 implements LPT4 {

    private final CoM7 instanceof__2;

    CoM4(CoM7 target) {
        instanceof__2 = target;
    }

    @Override
    public final void instanceof__2(String action, int statusCode, Throwable error, byte[] response,
            Map<String, List<String>> headers) {
        this.instanceof__2.instanceof__24(action, statusCode, error, response, headers);
    }
}
