/*
 * Stand-in for androidx.core.app.NotificationCompat (AndroidX Core): the Builder over the framework
 * Notification.Builder, with the obfuscated member names the app calls:
 * instanceof__8 = setCustomContentView, instanceof__9 = setStyle, new__3 = setSmallIcon,
 * this__3 = setOngoing, break__3 = setTicker, break__4 = setOnlyAlertOnce,
 * instanceof__7 = setContentIntent, instanceof__12 = setAutoCancel, instanceof__3 = build.
 * coM1 is DecoratedCustomViewStyle.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder instanceof__8(RemoteViews contentView) {
            builder.setCustomContentView(contentView);
            return this;
        }

        public Builder instanceof__9(Style style) {
            builder.setStyle(style.toFramework());
            return this;
        }

        public Builder new__3(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder this__3(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder break__3(CharSequence tickerText) {
            builder.setTicker(tickerText);
            return this;
        }

        public Builder break__4(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder instanceof__7(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder instanceof__12(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Notification instanceof__3() {
            return builder.build();
        }
    }

    public abstract static class Style {
        abstract Notification.Style toFramework();
    }

    public static class coM1 extends Style {
        @Override
        Notification.Style toFramework() {
            return new Notification.DecoratedCustomViewStyle();
        }
    }
}
