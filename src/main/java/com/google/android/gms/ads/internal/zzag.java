/*
 * Wraps a delegate that is created once and forwards calls to it, buffering work that arrives
 * before the delegate exists. The constructor builds the delegate in run(), either on the calling
 * thread or by handing this runnable to hh.instanceof__2, depending on xj.new__5(). Touch and
 * integer-triple events received before the delegate is set are queued in pendingEvents and
 * replayed in arrival order by the next call that finds the delegate. String-returning calls
 * instead block on initLatch until run() has finished.
 */
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.coM6;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.hh;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.js0;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.u60;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.xj;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

@fa
public final class zzag implements u60, Runnable {
  /**
   * Counted down exactly once, in run()'s finally block, so waiters are released whether creation
   * succeeded or threw.
   */
  private CountDownLatch initLatch;
  private nk params;
  private Context context;
  /**
   * Each entry is either a one-element array holding a MotionEvent or a three-element array
   * holding boxed ints; flushPendingEvents tells them apart by length.
   */
  private final List<Object[]> pendingEvents;
  /**
   * Null until run() stores the result; stays null if creation threw, and callers then see "" or
   * have their event queued.
   */
  private final AtomicReference<u60> signalsRef;

  private zzag(Context context, nk params) {
    this.pendingEvents = new Vector<Object[]>();
    this.signalsRef = new AtomicReference<u60>();
    this.initLatch = new CountDownLatch(1);
    this.context = context;
    this.params = params;
    js0.instanceof__2();
    // When xj.new__5() is false the delegate is built synchronously, before this constructor
    // returns.
    if (!xj.new__5()) {
      this.run();
    } else {
      hh.instanceof__2(this);
    }
  }

  @Override
  public final void zza(MotionEvent motionEvent) {
    final u60 signalsResult = this.signalsRef.get();
    if (signalsResult != null) {
      // Flushing first keeps order: queued events reach the delegate before the current one.
      this.flushPendingEvents();
      signalsResult.zza(motionEvent);
    } else {
      this.pendingEvents.add(new Object[] { motionEvent });
    }
  }

  @Override
  public final String zza(Context context, String s, View view, final Activity activity) {
    // Blocks until run() has finished; on interruption it logs and falls through to "".
    if (this.awaitSignalsReady()) {
      final u60 signalsResult = this.signalsRef.get();
      if (signalsResult != null) {
        this.flushPendingEvents();
        return signalsResult.zza(toAppContext(context), s, view, activity);
      }
    }
    // Also reached when initialization completed without producing a delegate.
    return "";
  }

  @Override
  public final void zza(final int n, final int n2, final int i) {
    final u60 signalsResult = this.signalsRef.get();
    if (signalsResult != null) {
      this.flushPendingEvents();
      signalsResult.zza(n, n2, i);
    } else {
      this.pendingEvents.add(new Object[] { n, n2, i });
    }
  }

  @Override
  public final String zza(final Context context, final String s, final View view) {
    return this.zza(context, s, view, null);
  }

  @Override
  public final String zza(final Context context) {
    if (this.awaitSignalsReady()) {
      final u60 signalsResult = this.signalsRef.get();
      if (signalsResult != null) {
        this.flushPendingEvents();
        return signalsResult.zza(toAppContext(context));
      }
    }
    return "";
  }

  private final boolean awaitSignalsReady() {
    try {
      this.initLatch.await();
      return true;
    } catch (InterruptedException ex) {
      ik.break__3("Interrupted during GADSignals creation.", ex);
      return false;
    }
  }

  @Override
  public final void run() {
    try {
      final boolean boolean_ = this.params.boolean_;
      // Example: params.boolean_ true and the coM6.A check false gives true; params.boolean_ false
      // gives false whatever the check says.
      final boolean b = !js0.boolean_().instanceof__2(coM6.A) && boolean_;
      this.signalsRef.set(x60.instanceof__2(this.params.new__2, toAppContext(this.context), b));
    } finally {
      // The finally block releases waiters even if x60.instanceof__2 throws, then drops the
      // context and params, which are not read again.
      this.initLatch.countDown();
      this.context = null;
      this.params = null;
    }
  }

  @Override
  public final void zzb(final View view) {
    // Unlike the event methods, views are not queued: a call before the delegate exists is
    // dropped.
    final u60 signalsResult = this.signalsRef.get();
    if (signalsResult != null) {
      signalsResult.zzb(view);
    }
  }

  // Replays events queued before the signals object became available.
  private final void flushPendingEvents() {
    if (this.pendingEvents.isEmpty()) {
      return;
    }
    for (final Object[] array : this.pendingEvents) {
      if (array.length == 1) {
        this.signalsRef.get().zza((MotionEvent) array[0]);
      } else {
        // Entries of any other length are skipped.
        if (array.length != 3) {
          continue;
        }
        this.signalsRef.get().zza((int) array[0], (int) array[1], (int) array[2]);
      }
    }
    // Cleared after replay so no event is delivered twice.
    this.pendingEvents.clear();
  }

  private static Context toAppContext(final Context context) {
    final Context applicationContext = context.getApplicationContext();
    // Falls back to the given context when it has no application context.
    return (applicationContext != null) ? applicationContext : context;
  }

  public zzag(final zzbw adRequestHolder) {
    this(adRequestHolder.zzsp, adRequestHolder.zzbsp);
  }
}
