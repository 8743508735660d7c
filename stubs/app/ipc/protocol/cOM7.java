/*
 * Stand-in for Google Play Services internals: cOM7 is the measurement client (see Task) as the facade
 * measurement.instanceof_.Prn sees it, with the 19 methods it hands on to. Plain, compiles only.
 */
package app.ipc.protocol;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class cOM7 extends Task {
    public com.google.android.gms.measurement.instanceof_.Prn goto_() {
        return null;
    }

    public static cOM7 instanceof__2(Context p0, String p1, String p2, String p3, Bundle p4) {
        return null;
    }

    public String this__2() {
        return null;
    }

    public int break__3(String p0) {
        return 0;
    }

    public String final_() {
        return null;
    }

    public void instanceof__13(Bundle p0) {
    }

    public String boolean_() {
        return null;
    }

    public long instanceof__6() {
        return 0;
    }

    public List<Bundle> instanceof__9(String p0, String p1) {
        return null;
    }

    public Map<String,Object> instanceof__10(String p0, String p1, boolean p2) {
        return null;
    }

    public void instanceof__12(Activity p0, String p1, String p2) {
    }

    public Bundle instanceof__7(Bundle p0, boolean p1) {
        return null;
    }

    public void instanceof__14(String p0) {
    }

    public void instanceof__15(String p0, String p1, Bundle p2) {
    }

    public void instanceof__16(String p0, String p1, Object p2, boolean p3) {
    }

    public String new__4() {
        return null;
    }

    public void new__5(String p0) {
    }

    public void new__6(String p0, String p1, Bundle p2) {
    }

    public String break__4() {
        return null;
    }
}
