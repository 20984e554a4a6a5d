/*
 * Start screen that animates a start label and lists promoted apps in a grid. A Firebase child
 * listener collects the name, link and image of each promoted entry whose package is not
 * installed. A single-value listener on the same reference then reverses the three lists together
 * and builds VizAdapter from them. Tapping a grid cell opens that app's store link with a
 * referrer. Tapping the start label logs an event, moves to OptionsActivity and finishes this
 * screen.
 */
package com.fenvadex.river_crossing_puzzle;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class LauncherActivity extends Activity {
    ArrayList<String> AppName = new ArrayList<String>();
    /**
     * The list is static so that the static openAppInPlayStore can index it. It stays in step with
     * AppName and ImageLink because all three are appended and reversed together.
     */
    static ArrayList<String> AppLink = new ArrayList<String>();
    ArrayList<String> ImageLink = new ArrayList<String>();
    /**
     * Used as the utm_source of the referrer in every store link opened from the grid.
     */
    public static String referrer_string="RiverCrossing";
    ImageView btn_start;
    Firebase ref;
    TextView textView;
    private Animation animation_btn;
    private InterstitialAd interstitial;
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity);
        btn_start = findViewById(R.id.btn);
        textView = findViewById(R.id.text);
        gridView = findViewById(R.id.grid_view);
        // Promoted apps are read from the location at this URL named by the firebaseString
        // resource.
        ref = new Firebase("https://promo-apps.example/"+getString(R.string.firebaseString));

        animation_btn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.btn_animation);
        textView.startAnimation(animation_btn);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent(getResources().getString(R.string.start));
                Bundle params1 = new Bundle();
                params1.putString(getResources().getString(R.string.start), getResources().getString(R.string.start));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.start), params1);
                Intent i = new Intent(LauncherActivity.this,OptionsActivity.class);
                startActivity(i);
                // finish removes this screen, so it is not left behind OptionsActivity in the back
                // stack.
                finish();
            }
        });
        ref.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Get map of the promoted app entry in datasnapshot
                HashMap<String,Object> map = dataSnapshot.getValue(HashMap.class);
                String mLink = map.get("link").toString();
                // Takes everything after the first id=, so a link ending in id=com.a.b gives
                // com.a.b. If the link has no id=, indexOf returns -1 and the substring starts at
                // index 2.
                String mPkgName = mLink.substring(mLink.indexOf("id=") + 3, mLink.length());
                Boolean mInstalled=appInstalledOrNot(mPkgName);
                System.out.println("installed : "+mInstalled+" "+mPkgName);
                // Only promote apps that are not installed yet
                if (!mInstalled) {
                    System.out.println("mLink *: "+mLink.substring(mLink.indexOf("id=") + 3, mLink.length()));
                    // The three lists are appended in the same order, so one index refers to the
                    // same app in each list.
                    ImageLink.add(map.get("img").toString());
                    AppLink.add(map.get("link").toString());
                    AppName.add(map.get("name").toString());
                }
            }
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            }
            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }
            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Reverses whatever the child listener has added by the time this fires, so the
                // grid shows entries in the reverse of their arrival order. All three lists must
                // be reversed together to stay aligned.
                Collections.reverse(AppName);
                Collections.reverse(AppLink);
                Collections.reverse(ImageLink);
                System.out.println("mLink single *: "+AppName);

                final VizAdapter adapter = new VizAdapter(LauncherActivity.this, AppName, AppLink, ImageLink);
                gridView.setAdapter(adapter);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The grid position is used directly as an AppLink index. This matches because the
                // adapter was built from the same reversed lists.
                openAppInPlayStore(LauncherActivity.this, position);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back asks for confirmation first. The positive button finishes the activity, and the
        // negative button only closes the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.icon)
                .setTitle(R.string.app_name)
                .setMessage("आपको यह अॅप बंद करना है ?")
                .setPositiveButton("हां", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

    }
    public void showAd() {
        if (interstitial.isLoaded()) {
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so reaching
     * the next line means the package is present.
     */
    private boolean appInstalledOrNot(String pkgName) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed = false;
        try {
            packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
    public static void openAppInPlayStore(Context context, int pos) {
        // %3D is an encoded equals sign, so the link gains a referrer parameter of
        // utm_source=RiverCrossing after the store link's existing query.
        Uri uri = Uri.parse(AppLink.get(pos)+"&referrer=utm_source%3D"+referrer_string);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Shows a short toast instead of crashing when no installed app can handle the store link.
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " Sorry, Not able to open!",
                    Toast.LENGTH_SHORT).show();
        }
    }
    void flurry_track(String app_name)
    {
        HashMap<String, String> flurryParams = new HashMap<String, String>();
        flurryParams.put("Promotion Page", app_name);
    }
    private GridView gridView;

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
