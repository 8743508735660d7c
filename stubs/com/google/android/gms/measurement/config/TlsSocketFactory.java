/*
 * Stand-in for Google Play Services internals: TlsSocketFactory, the TLS socket factory of the upload
 * connection (the present new_.Lpt3 has its shape, package-private there). Plain, compiles only:
 * creates no sockets.
 */
package com.google.android.gms.measurement.config;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

class TlsSocketFactory extends SSLSocketFactory {
    TlsSocketFactory() {
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return null;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return null;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port) {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
        return null;
    }
}
