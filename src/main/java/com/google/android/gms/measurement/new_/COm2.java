/*
 * Captures four values at construction and, when run, hands break__2 together with either a new
 * LPt4 or null to instanceof__10, reached through the pRn's new__2.public_().super_() chain.
 */
package com.google.android.gms.measurement.new_;

/**
 * Passes an LPt4 built from the stored values, or null when the second value is missing, to the service component.
 */
final class COm2 implements Runnable {

    private final pRn goto_;
    private final String new__2;
    private final String break__2;
    private final String this_;
    private final long boolean_;

    COm2(final pRn manager, final String eventName, final String name, final String origin, final long timestamp) {
        this.goto_ = manager;
        this.new__2 = eventName;
        this.break__2 = name;
        this.this_ = origin;
        this.boolean_ = timestamp;
    }

    @Override
    public final void run() {
        if (this.new__2 == null) {
            this.goto_.
            new__2.
            public_().
            super_().
            instanceof__10(
                this.break__2,
                null
            );
            return;
        }
        // LPt4 is built origin first (this_, then new__2, then the timestamp), which is not the
        // order the constructor takes them in.
        final LPt4 event = new LPt4(this.this_, this.new__2, this.boolean_);
        this.goto_.
        new__2.
        public_().
        super_().
        instanceof__10(
            this.break__2,
            event
        );
    }

}
