/*
 * Checks the active network through ConnectivityManager and, on request, shows a two-button dialog
 * whose positive button opens the system wireless settings through the same stored context.
 */
package com.fenvadex.river_crossing_puzzle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * Tells whether a network is connected, and offers the network settings when none is.
 */
public class NetworkConnection {
    private Context context;

    public NetworkConnection(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active; the null check turns that into
        // false instead of a crash.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showSettingsAlert() {
        // Both the dialog and the settings intent use the stored context, so this needs an
        // Activity context: the builder takes its window and theme from it, and the intent carries
        // no new-task flag.
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage("इंटरनेट कनेक्शन नहीं है। क्या आप सेटिंग्स खोलना चाहते हैं?")
                .setPositiveButton("हां", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("नहीं", null)
                .show();
    }
}
