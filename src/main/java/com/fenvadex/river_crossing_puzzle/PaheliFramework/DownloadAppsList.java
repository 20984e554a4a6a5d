/*
 * Lists apps from a remote Firebase location that are not yet installed on the device, and grants
 * coins when a listed app is later found installed. In onCreate a child listener turns each child
 * into an mFirebaseValues entry, skipping apps whose package the PackageManager already knows. A
 * one-shot value listener then binds mValues to the ListView. onResume rechecks the entries
 * flagged "install"+i in SharedPreferenceManager, drops those now installed, pays out the pending
 * reward and rebinds the list. mValues is shared by both listener callbacks and onResume, and its
 * positions must stay aligned with the per-position preference flags.
 */
package com.fenvadex.river_crossing_puzzle.PaheliFramework;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.flurry.android.FlurryAgent;
import com.google.firebase.database.GenericTypeIndicator;
import com.fenvadex.river_crossing_puzzle.PaheliFramework.adapter.AppListAdapter;
import com.fenvadex.river_crossing_puzzle.PaheliFramework.utils.mFirebaseValues;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadAppsList extends AppCompatActivity {
    private AppListAdapter mAdapter;
    Firebase mFirebase = new Firebase("https://app-links.example/hindi_links");
    ListView mAppList;
    ArrayList<mFirebaseValues> mValues = new ArrayList<mFirebaseValues>();
    ArrayList<mFirebaseValues> mFinalValues = new ArrayList<mFirebaseValues>();
    SharedPreferenceManager sharedPreferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_apps_list);
        mAppList = findViewById(R.id.AppList);
        sharedPreferenceManager = new SharedPreferenceManager(this);
        mFirebase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
        mFirebase.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                GenericTypeIndicator<HashMap<String, Object>> objectsGTypeIndicator = new GenericTypeIndicator<HashMap<String, Object>>() {};


                // Each child must carry "link", "img" and "name" entries, which are read from the
                // child's field map.
                HashMap<String, Object> map = dataSnapshot.getValue(HashMap.class);


                String mLink = map.get("link").toString();
                String mImg = map.get("img").toString();
                String mAppName = map.get("name").toString();
                // indexOf gives the start of "id=", so adding 3 skips those three characters. For
                // a link ending "?id=com.example.game" the result is "com.example.game". If "id="
                // is absent, indexOf is -1 and the cut starts at index 2.
                System.out.println("mLink : "+mLink.substring(mLink.indexOf("id=") + 3, mLink.length()));
                // The package name is the "id=" parameter of the store link
                String mPkgName = mLink.substring(mLink.indexOf("id=") + 3, mLink.length());
                Boolean mInstalled = appInstalledOrNot(mPkgName);
                System.out.println("installed : "+mInstalled + " " + mPkgName);
                // Apps already on the device are never listed, so mValues holds only apps the user
                // can still install.
                if(!mInstalled){
                    mValues.add(new mFirebaseValues(mLink,mImg,mAppName));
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
        // This one-shot read is registered after the child listener, and it builds the adapter
        // from whatever mValues holds when it fires.
        mFirebase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                System.out.println("mvalues length : "+mValues.size());
                mAdapter = new AppListAdapter(DownloadAppsList.this,mValues);
                mAppList.setAdapter(mAdapter);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Firebase loads asynchronously, so on the first resume mValues may still be empty and
        // this loop does nothing. The "install"+i flags are keyed by list position, so the loop
        // runs from the end: removing an entry shifts none that is still to be checked.
        for(int i=mValues.size()-1;i>=0;i--){
            // Only entries whose flag reads 1 are rechecked against the package manager; the
            // others are left untouched.
            if(sharedPreferenceManager.getInt("install"+i)==1){
                String mLinkName = mValues.get(i).mLink;
                String mPkgName = mLinkName.substring(mLinkName.indexOf("id=") + 3, mLinkName.length());
                Boolean mInstalled = appInstalledOrNot(mPkgName);
                System.out.println("installed resume: "+mInstalled + " " + mPkgName);
                if(mInstalled){
                    mValues.remove(i);
                    String pkg = sharedPreferenceManager.getString("d_pkg");
                    System.out.println("package name : "+pkg);
                    // The 80-coin reward also depends on the separate "d_pkg" preference being
                    // non-empty. Because it is cleared right after, a second installed entry in
                    // the same pass earns nothing.
                    if(!pkg.equals("")){
                        FlurryAgent.logEvent(getResources().getString(R.string.app_installed));
                        int mCoinsCount = sharedPreferenceManager.getInt("coins");
                        sharedPreferenceManager.setInt("coins", mCoinsCount + 80);
                        sharedPreferenceManager.setString("d_pkg","");
                    }

                }
                // The flag is reset whether or not the app turned out to be installed, so each
                // flagged position is checked on one resume only.
                sharedPreferenceManager.setInt("install"+i,0);
            }

        }
        // The list is rebound on every resume so that removals made above show up; this local
        // adapter shadows the mAdapter field.
        AppListAdapter mAdapter = new AppListAdapter(this,mValues);
        mAppList.setAdapter(mAdapter);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not on the device, and
     * that is mapped to false. Any lookup that returns normally counts as installed.
     */
    private boolean appInstalledOrNot(String pkgName) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
