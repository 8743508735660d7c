/*
 * Runs as a task that gets a record from the owner's new__5, calls catch_ on the owner's new__2,
 * then passes that result with break__2.
 */
package com.google.android.gms.measurement.new_;

final class pRN implements Runnable {
  private final pRn this_;
  private final nUl new__2;
  private final com3 break__2;

  pRN(pRn owner, nUl record, com3 data) {
    this.this_ = owner;
    this.new__2 = record;
    this.break__2 = data;
  }

  @Override
  public final void run() {
    nUl result = this.this_.new__5(this.new__2, this.break__2);
    this.this_.new__2.catch_();
    this.this_.new__2.instanceof__21(result, this.break__2);
  }
}
