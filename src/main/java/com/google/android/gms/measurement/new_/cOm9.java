/*
 * Wraps an owner, a shared AtomicReference and three strings in a Runnable, so that a later run()
 * passes them in constructor order to the object that abstract_() returns from the owner.
 */
package com.google.android.gms.measurement.new_;

import java.util.concurrent.atomic.AtomicReference;

final class cOm9
  implements Runnable
{
  private final String break__2;
  private final cOm4 goto_;
  private final AtomicReference new__2;
  private final String this_;
  private final String boolean_;
  
  cOm9(cOm4 owner, AtomicReference reference, String firstArgument, String secondArgument, String thirdArgument)
  {
    this.goto_ = owner;
    this.new__2 = reference;
    this.break__2 = firstArgument;
    this.this_ = secondArgument;
    this.boolean_ = thirdArgument;
  }
  
  @Override
  public final void run()
  {
    // The reference is not read here; it is handed on with the strings so that instanceof__13 can
    // work with it.
    goto_.instanceof__2.abstract_().instanceof__13(new__2, break__2, this_, boolean_);
  }
}
