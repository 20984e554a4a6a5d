/*
 * Builds and posts system notifications for incoming push messages. The string overload shows a
 * plain body that opens SplashScreenActivity. The map overload reads keys from an FCM data
 * payload: banner and icon images fetched over HTTP by getBannerImage, a title, message text, and
 * an open_url that decides what a tap opens. Both overloads post with notification id 0, so each
 * new notification replaces the one before it. getBannerImage does blocking network I/O, so the
 * map overload must not run on the main thread, where Android rejects network calls.
 */
package com.fenvadex.river_crossing_puzzle.firebaseMessaging;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SplashScreenActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class NotificationUtils {
    /**
     * Used for resources, the package manager, and the notification service.
     */
    private final Context context;

    public NotificationUtils(Context context) {

        this.context = context;
    }


    public void sendNotification(String messageBody) {


        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle("FCM Message")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Id 0 replaces any notification this class posted earlier.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
    /**
     * Create and show a notification built from the received FCM data payload.
     *
     * @param data FCM message data received.
     */
    public void sendNotification(Map<String, String> data) {
        // Stays null when neither banner key is present or the download fails; in that case no
        // big-picture style is applied.
        Bitmap image = null;
        Bitmap iconBitmap;

        // banner_image_url takes precedence over banner_image when both are present.
        if (data.get("banner_image_url") != null) {
            image = getBannerImage(data.get("banner_image_url"));
        } else if (data.get("banner_image") != null) {
            image = getBannerImage(data.get("banner_image"));
        }
        // The bundled icon is used only when icon_url is absent; if that download fails,
        // iconBitmap is left null.
        if (data.get("icon_url") != null) {
            iconBitmap = getBannerImage(data.get("icon_url"));
        } else {
            iconBitmap = BitmapFactory.decodeResource(
                    context.getResources(), R.mipmap.icon);
        }


        String mTitle = data.get("title");
        System.out.println("get TITLE : " + mTitle);
        // A missing or empty title falls back to the app name.
        if (mTitle == null || mTitle.equals("")) {
            mTitle = context.getResources().getString(R.string.app_name);

        }
        Intent intent;
        if (data.get("open_url") != null && data.get("open_url").length() > 0) {
            String open_url = data.get("open_url");
            if (open_url.contains("https://play.google.com/store/apps/details?id=com.")) {
                String[] Parts = open_url.split("https://play.google.com/store/apps/");
                try {
                    System.out.println("Parts..................." + Parts[1]);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + Parts[1]));
                    // Without a store app to take the market link, the web link is opened.
                    if (intent.resolveActivity(context.getPackageManager()) == null) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(open_url));
                    }
                } catch (android.content.ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(open_url));
                }
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(open_url));
            }
        } else {
            System.out.println("else open url app....." + data.get("open_url"));
            // A missing or empty open_url opens the app's splash screen instead of a link.
            intent = new Intent(context, SplashScreenActivity.class);
        }

        // Applies to every target: the web link, the market link, or the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle(new NotificationCompat.Builder(context).setContentTitle("Pushwoosh chat"));

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.icon)
                .setLargeIcon(iconBitmap)
                .setContentTitle(mTitle)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setTicker(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // The big picture replaces the default style only when a banner bitmap was actually
        // decoded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && image != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
    /**
     * Returns null for a malformed URL, an I/O error, or data that BitmapFactory cannot decode, so
     * callers must expect null.
     */
    public Bitmap getBannerImage(String url) {
        URL url_value = null;
        Bitmap bitmap = null;
        try {
            url_value = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url_value.openConnection();
            httpURLConnection.setDoInput(true);

            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();

            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            httpURLConnection.disconnect();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
