/*
 * Opens HTTP connections with fixed settings, reads whole response bodies and checks whether the
 * device has a connected network. It registers with its host through InitializableBase.
 * isNetworkAvailable throws until initialize() has run, while openConnection and readAll have no
 * such check. shouldInitialize returns false.
 */
package com.google.android.gms.measurement.config;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpConnector extends InitializableBase {
   private final SSLSocketFactory sslSocketFactory;

   public HttpConnector(ServiceHost host) {
      super(host);
      SSLSocketFactory factory;
      // Devices below API 19 get a custom socket factory
      if(Build.VERSION.SDK_INT < 19) {
         factory = new TlsSocketFactory();
      } else {
         factory = null;
      }

      // Null means HTTPS connections keep the platform's default socket factory.
      this.sslSocketFactory = factory;
   }

   /**
    * Reads the body in 1024-byte chunks until read returns no more data, and always closes the
    * stream, including when a read throws.
    */
   static byte[] readAll(HttpURLConnection connection) throws IOException {
      InputStream input = null;
      try {
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         input = connection.getInputStream();
         byte[] buffer = new byte[1024];

         while(true) {
            int count = input.read(buffer);
            if(count <= 0) {
               return output.toByteArray();
            }

            output.write(buffer, 0, count);
         }
      } finally {
         if(input != null) {
            input.close();
         }
      }
   }

   protected final HttpURLConnection openConnection(URL url) throws IOException {
      URLConnection connection = url.openConnection();
      // Non-HTTP schemes such as file URLs are rejected rather than returned with the wrong type.
      if(!(connection instanceof HttpURLConnection)) {
         throw new IOException("Failed to obtain HTTP connection");
      } else {
         SSLSocketFactory factory = this.sslSocketFactory;
         if(factory != null && connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection)connection).setSSLSocketFactory(factory);
         }

         HttpURLConnection httpConnection = (HttpURLConnection)connection;
         // setDefaultUseCaches changes the default for URLConnections created afterwards, not only
         // this one.
         httpConnection.setDefaultUseCaches(false);
         httpConnection.setConnectTimeout('\uea60');
         httpConnection.setReadTimeout(61000);
         // Redirect responses are returned to the caller instead of being followed.
         httpConnection.setInstanceFollowRedirects(false);
         httpConnection.setDoInput(true);
         return httpConnection;
      }
   }

   @Override
   protected final boolean shouldInitialize() {
      return false;
   }

   public final boolean isNetworkAvailable() {
      this.checkInitialized();
      ConnectivityManager manager = (ConnectivityManager)this.getContext().getSystemService("connectivity");
      NetworkInfo info = null;

      NetworkInfo active;
      try {
         // A SecurityException here, for example when the app lacks the network-state permission,
         // is reported as no network rather than propagated.
         active = manager.getActiveNetworkInfo();
      } catch (SecurityException e) {
         return false;
      }

      info = active;
      // A null result means no active network.
      return info != null && info.isConnected();
   }
}
