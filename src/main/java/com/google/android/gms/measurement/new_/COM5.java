/*
 * Base class for components of a COm4. Each component registers itself with the parent when
 * constructed and keeps a one-time initialized flag. int_ or static_ sets the flag, a second call
 * to either throws, and double_ throws while the flag is still false.
 */
package com.google.android.gms.measurement.new_;

abstract class COM5 extends CoM1
{
    private boolean new__2;

    COM5(COm4 appMeasurementImpl)
    {
        super(appMeasurementImpl);
        instanceof__2.instanceof__6(this);
    }

    protected final void double_()
    {
        if (!if_())
        {
            throw new IllegalStateException("Not initialized");
        }
    }

    final boolean if_()
    {
        return new__2;
    }

    public final void int_()
    {
        if (new__2)
        {
            throw new IllegalStateException("Can't initialize twice");
        }
        // protected_ runs before the flag is set, so a hook that throws leaves the component
        // uninitialized and allows another attempt.
        protected_();
        instanceof__2.default_();
        new__2 = true;
    }

    protected void protected_()
    {
    }

    /**
     * A subclass returns true here to make static_ skip the parent's default_() call and leave the
     * flag false.
     */
    protected abstract boolean try_();

    public final void static_()
    {
        if (new__2)
        {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Marks the component initialized unless the subclass handled it itself.
        if (!try_())
        {
            instanceof__2.default_();
            new__2 = true;
        }
    }
}
