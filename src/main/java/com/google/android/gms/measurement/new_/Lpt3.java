/*
 * Socket factory whose no-argument constructor takes the default factory of HttpsURLConnection as
 * its delegate. Each createSocket overload casts the delegate's socket to SSLSocket and passes it
 * through one private method that wraps it. Cipher suite lists are returned unchanged from the
 * delegate.
 */
package com.google.android.gms.measurement.new_;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Delegates to the wrapped factory and wraps every socket it creates in coM2.
final class Lpt3 extends SSLSocketFactory {
    private final SSLSocketFactory instanceof__2;

    /**
     * This is the only non-private constructor, so instances built outside this class wrap
     * whatever default factory is installed at construction time.
     */
    Lpt3() {
        this(HttpsURLConnection.getDefaultSSLSocketFactory());
    }

    private Lpt3(SSLSocketFactory delegate) {
        this.instanceof__2 = delegate;
    }

    /**
     * All six createSocket overloads pass through this method. coM2 receives this factory as well
     * as the socket.
     */
    private final SSLSocket instanceof__2(SSLSocket socket) {
        return new coM2(this, socket);
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return instanceof__2.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return instanceof__2.getSupportedCipherSuites();
    }

    /**
     * The cast assumes the delegate returns an SSLSocket; a plain Socket would raise
     * ClassCastException here, before any wrapping.
     */
    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return instanceof__2((SSLSocket) instanceof__2.createSocket(socket, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return instanceof__2((SSLSocket) instanceof__2.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return instanceof__2((SSLSocket) instanceof__2.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        return instanceof__2((SSLSocket) instanceof__2.createSocket(address, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return instanceof__2((SSLSocket) instanceof__2.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Even the unconnected socket from the no-argument overload is wrapped before it is returned.
     */
    @Override
    public final Socket createSocket() throws IOException {
        return instanceof__2((SSLSocket) instanceof__2.createSocket());
    }
}
