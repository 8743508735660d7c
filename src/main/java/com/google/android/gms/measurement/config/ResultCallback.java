/*
 * Callback contract: onResult receives a ProtoRecord, and isReady answers for a timestamp and
 * RequestMessage.
 */
package com.google.android.gms.measurement.config;

import app.ipc.protocol.ProtoRecord;
import app.ipc.protocol.RequestMessage;

interface ResultCallback {
   void onResult(ProtoRecord record);

   boolean isReady(long timestamp, RequestMessage message);
}
