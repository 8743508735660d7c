/*
 * Binder interface listing the sixteen remote calls that LpT5 marshals. Every method declares
 * RemoteException because each call goes through a Binder transaction.
 */
package com.google.android.gms.measurement.new_;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface Lpt1 extends IInterface {
    /**
     * LpT5 waits for a reply on the methods that return a list, array or string, and sends the
     * void ones without reading any reply.
     */
    List<AuX> instanceof__2(com3 target, boolean flag) throws RemoteException;

    byte[] instanceof__13(nUl event, String name) throws RemoteException;

    void break__2(com3 target) throws RemoteException;

    void instanceof__8(com3 target) throws RemoteException;

    List<com6> instanceof__3(String first, String second, com3 target) throws RemoteException;

    List<AuX> instanceof__4(String first, String second, String third, boolean flag) throws RemoteException;

    List<AuX> instanceof__5(String first, String second, boolean flag, com3 target) throws RemoteException;

    void instanceof__6(long timestamp, String first, String second, String third) throws RemoteException;

    void instanceof__7(AuX property, com3 target) throws RemoteException;

    void instanceof__9(com6 entry) throws RemoteException;

    void instanceof__10(com6 entry, com3 target) throws RemoteException;

    void instanceof__11(nUl event, com3 target) throws RemoteException;

    void instanceof__12(nUl event, String first, String second) throws RemoteException;

    List<com6> new__3(String first, String second, String third) throws RemoteException;

    void new__2(com3 target) throws RemoteException;

    /**
     * Lpt8 calls this method on a background runnable and publishes the returned string through a
     * shared AtomicReference.
     */
    String this_(com3 target) throws RemoteException;
}
