/*
 * wg subclass whose break__2 collects values from a zzal host into a zzaq, builds an
 * AdOverlayInfoParcel around the host's current gg response, and posts a nUl task carrying this
 * object and the parcel through jh.for_.post. new__2 is empty. The constructor's int serves as the
 * orientation only while the host's final_.while_ flag is set.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.wg;

@fa
final class Lpt2 extends wg {
    final zzal boolean_;
    private final int this_;

    public Lpt2(zzal host, int index) {
        this.boolean_ = host;
        this.this_ = index;
    }

    @Override
    public final void new__2() {
    }

    @Override
    public final void break__2() {
        boolean isUsingCustomContainer = this.boolean_.final_.while_;
        // The return value of zzbv.zzlf() is discarded; only the call itself takes place.
        zzbv.zzlf();
        boolean hasIcon = jh.public_(this.boolean_.final_.zzsp);
        boolean hasCloseButton = this.boolean_.package_;
        float volume = this.boolean_.synchronized_;
        // For example, with index 1 and while_ true, orientation is 1. With while_ false it is -1
        // whatever the index is.
        int orientation = this.boolean_.final_.while_ ? this.this_ : -1;
        boolean useCustomClose = this.boolean_.if_;
        // break__2 reads zzbsu and its new__2 without null checks, so it must run only after the
        // host holds a gg whose new__2 is set.
        gg adResponse = this.boolean_.final_.zzbsu;
        boolean responseFlag = adResponse.throws_;
        boolean responseOption = adResponse.char_;
        zzaq params = new zzaq(isUsingCustomContainer, hasIcon, hasCloseButton, volume, orientation, useCustomClose,
                responseFlag, responseOption);
        int requestedOrientation = this.boolean_.final_.zzbsu.new__2.getRequestedOrientation();
        // A -1 reported by the view is replaced by the gg's for_ value. The parcel therefore gets
        // -1 only when for_ is also -1.
        if (requestedOrientation == -1) {
            requestedOrientation = this.boolean_.final_.zzbsu.for_;
        }
        zzal adHost = this.boolean_;
        zzbw service = adHost.final_;
        gg response = service.zzbsu;
        qp view = response.new__2;
        nk request = service.zzbsp;
        String html = response.while_;
        // The same zzal host fills the first three constructor arguments.
        AdOverlayInfoParcel overlayInfo = new AdOverlayInfoParcel(adHost, adHost, adHost, view, requestedOrientation, request, html, params);
        // All values are read on the calling thread. Only the nUl task runs later, when jh.for_
        // dispatches it.
        jh.for_.post(new nUl(this, overlayInfo));
    }
}
