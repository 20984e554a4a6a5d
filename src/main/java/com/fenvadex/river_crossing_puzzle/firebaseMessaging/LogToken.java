/*
 * Registers this device's Firebase messaging token in two separate ways. As an AsyncTask,
 * doInBackground posts the token, with app name, package, version and sender id, to a push-server
 * endpoint while shared preferences hold no token yet. onPostExecute stores the token once the
 * server answers success 1, so later runs skip the request. Separately, getTokenCount attaches
 * listeners to the "Tokens" node of the Realtime Database. A child listener records each key into
 * maintainCount, and a one-shot value listener then calls RegisterUser. RegisterUser writes the
 * device id and token under the next free numeric key.
 */
package com.fenvadex.river_crossing_puzzle.firebaseMessaging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LogToken extends AsyncTask<String, String, JSONObject> {
    /**
     * Keys of "Tokens" children seen by the child listener; RegisterUser reads it to pick an
     * unused key. The shown listeners only ever add to it.
     */
    private final ArrayList<Object> maintainCount;
    /**
     * Preference key whose non-empty value marks the token as already registered with the server,
     * which makes doInBackground return null without a request.
     */
    public static final String DEVICE_TOKEN = "device_token";
    // Debugging tag
    private static final String TAG = "LogToken";

    // JSON Node names
    private static final String TAG_SUCCESS = "success";
    // Token registration endpoint; the system property push.server.url overrides it
    private static String url_register_tokens = "https://push-dashboard.example/apps/ci-dashboard/pushsystem/registertokens";

    public AddTokenListener listener = null;
    JSONParser jsonParser = new JSONParser();
    private String app_name;
    private String package_name;
    private String app_version;
    SharedPreferenceManager sharedPreferenceManager;
    private PackageInfo pInfo = null;
    private final Context context;
    /**
     * Set in doInBackground and read in onPostExecute, so the value saved is exactly the one that
     * was posted.
     */
    private String device_token;
    /**
     * The "Tokens" child of the database root, shared by both listeners and RegisterUser.
     */
    private final DatabaseReference mRegisterNode;

    private JSONObject json = null;

    public interface AddTokenListener {
        void onTokenAdded(String token_name);
    }

    public LogToken(AddTokenListener listener, Context context) {
        maintainCount = new ArrayList<>();
        this.listener = listener;
        this.context = context;
        sharedPreferenceManager = new SharedPreferenceManager(context);
        // FirebaseDatabase.getInstance needs the default FirebaseApp to be initialised before this
        // constructor runs.
        mRegisterNode = FirebaseDatabase.getInstance().getReference().child("Tokens");
    }


    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected JSONObject doInBackground(String... args) {
        String token_name = "";
        token_name = sharedPreferenceManager.getString(DEVICE_TOKEN);
        System.out.println("Token value : " + token_name);
        if (token_name.equals("")) {
            // getToken returns null until a token has been generated. In that case no request is
            // made, nothing is saved, and a later run tries again.
            device_token = FirebaseInstanceId.getInstance().getToken();
            app_name = context.getString(R.string.app_name);
            package_name = context.getPackageName();
            // app_version stays empty when the package lookup below fails.
            app_version = "";
            pInfo = null;
            try {
                pInfo = context.getPackageManager().getPackageInfo(package_name, 0);
                app_version = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String gcm_sender_id = FirebaseApp.getInstance().getOptions().getGcmSenderId();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("device_token", device_token);
            map.put("app_name", app_name);
            map.put("package_name", package_name);
            map.put("app_version", app_version);
            map.put("gcm_sender_id", gcm_sender_id);
            System.out.println("device token : " + device_token);
            if (device_token != null) {
                System.out.println("Executing do in background");
                // A value set in the push.server.url system property replaces the built-in
                // endpoint.
                json = jsonParser.makeHttpRequest(System.getProperty("push.server.url", url_register_tokens), "POST", map);
                System.out.println("Json : " + json);
            }

            return json;
        }
        return null;
    }


    @Override
    protected void onPostExecute(JSONObject result) {
        System.out.println("Returned Token onPostExecute.........." + result);
        try {
            if (result != null) {
                // getInt throws JSONException when "success" is missing or not numeric; that is
                // caught below and nothing is stored. For example, {"success":1} saves the token,
                // while {"success":0} leaves the preference empty, so the next execute posts
                // again.
                int success = result.getInt(TAG_SUCCESS);
                System.out.println("Hello................." + success);
                if (success == 1) {
                    sharedPreferenceManager.setString(DEVICE_TOKEN, device_token);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("Hello exception................." + e.getMessage());
        }
    }


    /**
     * Only keys recorded before this call are considered when picking a key. deviceid and token
     * are written as two separate setValue calls.
     */
    public void RegisterUser() {


        // The child key is the first number past the count of keys seen so far that no recorded
        // child holds, e.g. children "1" and "3" give key "4".
        int next = maintainCount.size() + 1;
        while (maintainCount.contains(String.valueOf(next))) next++;
        DatabaseReference RegisterTokenCount = mRegisterNode.child(String.valueOf(next));

        DatabaseReference Reg_deviceid = RegisterTokenCount.child("deviceid");
        DatabaseReference Reg_Token = RegisterTokenCount.child("token");

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the READ_PHONE_STATE permission and throws SecurityException without
        // it.
        Reg_deviceid.setValue(telephonyManager.getDeviceId());
        // A null token here makes setValue delete the "token" child rather than write a value.
        Reg_Token.setValue(FirebaseInstanceId.getInstance().getToken());
        System.out.println("DOne registration of token");

    }

    public void getTokenCount() {
        // The value listener fires once and triggers registration. The child listener added below
        // stays attached and keeps recording keys of later children, including the one
        // RegisterUser writes.
        mRegisterNode.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                System.out.println("ADD LISTENER FOR SINGLE VALUE EVENT......................................");
                RegisterUser();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        mRegisterNode.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                System.out.println("get token count : " + dataSnapshot.getKey());
                maintainCount.add(dataSnapshot.getKey());
                GenericTypeIndicator<HashMap<String, Object>> t = new GenericTypeIndicator<HashMap<String, Object>>() {
                };
                String deviceid = String.valueOf(dataSnapshot.getValue(t).get("deviceid"));
                System.out.println("CHILD ADDED ");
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
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

}
