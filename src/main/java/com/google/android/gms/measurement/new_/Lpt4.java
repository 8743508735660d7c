/*
 * CoM5 subclass whose new__2 hook reports long-queued tasks through this_().double_() of the
 * owning nul.
 */
package com.google.android.gms.measurement.new_;

final class Lpt4 extends CoM5 {

    private final nul boolean_;

    Lpt4(nul owner, LPT8 component) {
        super(component);
        this.boolean_ = owner;
    }

    @Override
    public final void new__2() {
        boolean_.this_().double_().instanceof__2("Tasks have been queued for a long time");
    }
}
