/*
 * Shows one puzzle card per list entry in a swipeable pager; each card has a share button and an
 * answer label that is held back behind a three-minute countdown. The first tap on the label
 * stores a deadline for that puzzle id in SharedPreferenceManager. A Runnable posted on the
 * Handler then redraws the remaining minutes and seconds every second until the deadline passes,
 * and after that the answer is shown. When a card is built again, setTime restarts the countdown
 * from the stored deadline. Preference access is wrapped in connectDB and closeDB calls.
 */
package com.fenvadex.river_crossing_puzzle.Adapter;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvadex.river_crossing_puzzle.DataActivity;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;
import com.fenvadex.river_crossing_puzzle.utils.Data;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Pages are keyed by their inflated root view, which instantiateItem adds to the container and
 * returns, so isViewFromObject and destroyItem can cast it back.
 */
public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Replaced by the list passed to the constructor; page count and positions index straight into
     * it.
     */
    ArrayList<Data> datalist = new ArrayList<Data>();
    Context context;
    LayoutInflater inflater;
    public FrameLayout back_Frame;
    /**
     * One toggle shared by every page, not kept per card, and reset to false whenever any page is
     * instantiated.
     */
    public boolean flag;
    public TextView txtKode;
    public TextView txtAnswer;
    private Animation animation1;
    private Animation animation2;
    private boolean isBackOfCardShowing = false;
    SharedPreferenceManager prefManager;
    /**
     * Created on the constructing thread, so every countdown tick runs on that thread's looper,
     * which must be the UI thread because the ticks touch views.
     */
    Handler handler = new Handler();
    /**
     * Holds only the most recently created countdown; runnables posted earlier for other cards
     * keep re-posting themselves on their own.
     */
    Runnable timerRunnable;
    boolean isClickable = true;
    private final FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The list is used as given, and the preference manager and analytics instance are created
     * once and shared by all pages.
     */
    public ViewPagerAdapter(Context ctx, ArrayList<Data> list) {
        this.context = ctx;
        this.datalist = list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefManager = new SharedPreferenceManager(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Requires the viewpager_item root to be a RelativeLayout, otherwise the cast throws.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Resetting the shared flag here means that, after any page is built, the next tap on an
        // already unlocked label shows the answer rather than hiding it.
        flag = false;
        View itemView = null;

        if (itemView == null) {
            itemView = inflater.inflate(R.layout.viewpager_item, container, false);
            final ViewHolder holder = new ViewHolder();
            System.out.println("instantiate....");
            holder.txtKode = itemView
                    .findViewById(R.id.textKode);
            holder.txtAnswer = itemView
                    .findViewById(R.id.textAnswer);
            holder.share_img = itemView.findViewById(R.id.share);
            // The puzzle text, answer and id are read once here; the listeners below capture these
            // values and not the position.
            holder.txtKode.setText(datalist.get(position).getKoda());
            final String puzzle = datalist.get(position).getKoda();
            final String answer = datalist.get(position).getAnswer();
            final int id = datalist.get(position).getId();
            final ViewHolder finalHolder = holder;

            // setTime runs before the check below, so a card with a stored deadline already has
            // its countdown runnable queued by then.
            prefManager.connectDB();
            setTime(finalHolder, answer, id);
            // On a repeat visit the answer is shown at once, unless a deadline is still pending:
            // then the runnable from setTime shows the countdown after one second.
            if(prefManager.getBoolean("is_first_time_clicked_"+id) && prefManager.getLong("" + id) == 0){
                holder.txtAnswer.setText("जवाब - "+answer);
            }

            // The share sheet gets only the puzzle text of this position.
            holder.share_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBottomSheet(context, inflater, datalist.get(position).getKoda());
                }
            });


            // The label has three states, keyed by puzzle id: never tapped, counting down
            // (deadline above zero), and unlocked (tapped before, deadline reset to zero).
            holder.txtAnswer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    prefManager.connectDB();
                    // Every handled tap is logged under an event name built from the puzzle id, to
                    // Flurry and to Firebase.
                    FlurryAgent.logEvent("TextPuzzle_ans" + id);
                    Bundle bundle = new Bundle();
                    bundle.putString("TextPuzzle_ans" + id + "1", "TextPuzzle_ans" + id);
                    mFirebaseAnalytics.logEvent("TextPuzzle_ans" + id, bundle);
                    // First click starts a three-minute countdown before the answer is shown
                    if (!prefManager.getBoolean("is_first_time_clicked_" + id)) {
                        // Each tick compares the stored deadline with the current time, so the
                        // display stays correct even if ticks are late.
                        timerRunnable = new Runnable() {
                            @Override
                            public void run() {
                                Calendar calendar = Calendar.getInstance();
                                long present_time = calendar.getTimeInMillis();
                                // Remaining time in milliseconds; it turns negative once the
                                // deadline has passed.
                                long differ_millis = prefManager.getLong("" + id) - present_time;

                                System.out.println("pref_time = " + prefManager.getLong("" + id));
                                long millis = differ_millis;
                                // Example: 125000 ms left gives second = 125 % 60 = 5 and min =
                                // 125000 / 60000 % 60 = 2, shown as 2:5 in the mapped digits, with
                                // no zero padding.
                                long second = (millis / 1000) % 60;
                                long min = (millis / (1000 * 60)) % 60;
                                long hour = (millis / (1000 * 60 * 60)) % 24;

                                System.out.println("in_do_while_converted_time = " + min + ":" + second);

                                // Within this branch min and second are never negative, which
                                // setHindiNumbers needs, because a minus sign has no entry in the
                                // digit table.
                                if (differ_millis >= 0) {

                                    System.out.println("in_runnable " + min + ":" + second);
                                    finalHolder.txtAnswer.setText("जवाब मिलेगा - " + setHindiNumbers(context, Integer.parseInt(String.valueOf(min))) + ":" + setHindiNumbers(context, Integer.parseInt(String.valueOf(second))));

                                    handler.postDelayed(this, 1000);
                                    // The label is not clickable while the countdown runs. It is
                                    // re-enabled below when time is up.
                                    finalHolder.txtAnswer.setClickable(false);
                                } else {
                                    // Zeroing the deadline marks the puzzle as unlocked.
                                    // is_first_time_clicked_ stays true, so later taps go to the
                                    // toggle branch.
                                    prefManager.setLong("" + id, 0);
                                    prefManager.setInt("first_clicked" + id, 0);
                                    finalHolder.txtAnswer.setText("जवाब - " + answer);
                                    finalHolder.txtAnswer.setClickable(true);
                                    System.out.println("got it 1");
                                    addNotification(context, id);
                                }
                            }
                        };

                        // Posting before the deadline is written is still ordered correctly, since
                        // the runnable cannot run until this click handler returns on the same
                        // thread.
                        handler.postDelayed(timerRunnable, 1000);

                        Calendar clicked_time_calendar = Calendar.getInstance();
                        // Deadline is the current time plus three minutes, stored as epoch
                        // milliseconds under a key that is just the puzzle id.
                        clicked_time_calendar.add(Calendar.MINUTE, 3);

                        System.out.println("clicked_time_+3 = " + clicked_time_calendar.getTime());

                        prefManager.connectDB();
                        prefManager.setLong("" + id, clicked_time_calendar.getTimeInMillis());
                        prefManager.setInt("first_clicked" + id, 1);
                        // Once this is set, this branch never runs again for the id, so a puzzle
                        // starts only one countdown.
                        prefManager.setBoolean("is_first_time_clicked_" + id, true);
                        prefManager.closeDB();
                        finalHolder.txtAnswer.setClickable(false);

                    } else {
                        // Later taps switch between the full answer and the bare label, using the
                        // adapter-wide flag.
                        if (!flag) {
                            System.out.println("got it 2");
                            finalHolder.txtAnswer.setText("जवाब - " + answer);
                            flag = true;
                        } else if (flag) {
                            finalHolder.txtAnswer.setText("जवाब");
                            flag = false;
                        }
                        finalHolder.txtAnswer.setClickable(true);
                    }
                }

            });
            // A pending countdown keeps the label unclickable from the start, as the click does.
            holder.txtAnswer.setClickable(prefManager.getLong("" + id) == 0);
            prefManager.closeDB();


            // The holder rides on the view as its tag.
            itemView.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) itemView.getTag();
        }
        // The PagerAdapter contract requires adding the page to the container here; the same view
        // is returned as the page key.
        container.addView(itemView);


        return itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default reports POSITION_UNCHANGED, so a data change does not rebuild
        // pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only removes the view; countdown runnables already posted for this card keep running and
        // keep updating its detached label.
        container.removeView((RelativeLayout) object);
    }


    /**
     * Resumes a countdown on a rebuilt card, working out remaining time from the stored deadline
     * as the click path does.
     */
    private void setTime(final ViewHolder finalHolder, final String answer, final int id) {
        System.out.println("in_setTime");
        prefManager.connectDB();

        // Zero or no stored deadline means never started or already unlocked, and nothing is
        // posted.
        if (prefManager.getLong("" + id) > 0) {
            timerRunnable = new Runnable() {
                @Override
                public void run() {

                    Calendar calendar = Calendar.getInstance();
                    long present_time = calendar.getTimeInMillis();
                    long differ_millis = prefManager.getLong("" + id) - present_time;

                    System.out.println("pref_time = " + prefManager.getLong("" + id));
                    long millis = differ_millis;
                    long second = (millis / 1000) % 60;
                    long min = (millis / (1000 * 60)) % 60;
                    long hour = (millis / (1000 * 60 * 60)) % 24;

                    System.out.println("in_do_while_converted_time = " + min + ":" + second);

                    // If the deadline passed while the card was gone, the first tick after one
                    // second lands in the else branch and shows the answer straight away.
                    if (differ_millis >= 0) {

                        System.out.println("in_runnable " + min + ":" + second);
                        finalHolder.txtAnswer.setText("जवाब मिलेगा - " + setHindiNumbers(context, Integer.parseInt(String.valueOf(min))) + ":" + setHindiNumbers(context, Integer.parseInt(String.valueOf(second))));

                        handler.postDelayed(this, 1000);
                        finalHolder.txtAnswer.setClickable(false);
                    } else {
                        // Unlike the click path, expiry found here posts no notification.
                        prefManager.setLong("" + id, 0);
                        prefManager.setInt("first_clicked" + id, 0);
                        finalHolder.txtAnswer.setText("जवाब - " + answer);
                        finalHolder.txtAnswer.setClickable(true);
                        System.out.println("in_setTime_text_set");
                    }
                }
            };

            handler.postDelayed(timerRunnable, 1000);

        }
        prefManager.closeDB();
    }

    /**
     * Converts a non-negative integer digit by digit: each character of its decimal form is looked
     * up in english_numbers, and the entry at the same index in gujarati_numbers is appended.
     */
    private String setHindiNumbers(Context ctx, int number) {
        char[] trial_1 = Integer.toString(number).toCharArray();
        String[] trial_2 = new String[trial_1.length];
        for (int ii = 0; ii < trial_1.length; ii++) {
            trial_2[ii] = String.valueOf(trial_1[ii]);
        }
        String[] english_unicodes = ctx.getResources().getStringArray(R.array.english_numbers);
        // Both arrays must list their digits in the same order, because matching is done purely by
        // index.
        String[] hindi_unicodes = ctx.getResources().getStringArray(R.array.gujarati_numbers);
        String hindi_numbers = "";
        for (int j = 0; j < trial_2.length; j++) {
            String english_coins = trial_2[j];
            // Example: 42 becomes "4" then "2"; each is found in english_numbers and replaced by
            // the entry at that index in the second array.
            int mIndex = Arrays.asList(english_unicodes).indexOf(english_coins);
            hindi_numbers = hindi_numbers + hindi_unicodes[mIndex];
        }
        return hindi_numbers;
    }


    /**
     * The position parameter gets the puzzle id from the caller.
     */
    private void addNotification(Context ctx, int position) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(ctx)
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.icon)
                        .setContentTitle("Notifications Example")
                        .setContentText("This is a test notification");

        Intent notificationIntent = new Intent(ctx, DataActivity.class);
        // The target activity receives the id minus one under the key position, so id 5 arrives as
        // 4.
        notificationIntent.putExtra("position", position - 1);

        // The puzzle id is also the request code, so each notification keeps its own PendingIntent
        // and opens its own card.
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, position, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Using the id as the notification id means a repeat for the same puzzle replaces the
        // earlier notification rather than adding another.
        mNotificationManager.notify(position, builder.build());
    }


    /**
     * Builds one share message and shows a bottom dialog whose icons each send it to a fixed app
     * package.
     */
    public void openBottomSheet(Context context, LayoutInflater inflater, String share_text) {
        // Message is the puzzle text, an invite line, the app name and a store link built from
        // this package name; each target adds its own referrer parameter.
        final String link = share_text + "\n\nऔर दिलचस्प पहेलियाँ बुझने के लिये डाउनलोड कीजिये   - \n" +
                context.getResources().getString(R.string.app_name) + " - " +
                "\n https://play.google.com/store/apps/details?id=" + context.getPackageName();

        View sheetView = inflater.inflate(R.layout.bottom_sheet, null);
        ImageView whatsapp = sheetView.findViewById(R.id.whatsapp);
        ImageView hike = sheetView.findViewById(R.id.hike);
        ImageView xender = sheetView.findViewById(R.id.xender);
        ImageView messenger = sheetView.findViewById(R.id.messenger);
        ImageView shareit = sheetView.findViewById(R.id.shareit);
        ImageView gmail = sheetView.findViewById(R.id.gmail);
        // Visibility here overrides the layout, so only the email, messaging and chat icons stay
        // visible.
        gmail.setVisibility(View.VISIBLE);
        xender.setVisibility(View.GONE);
        shareit.setVisibility(View.GONE);

        // Sets the package explicitly, so the intent goes only to that app and never opens a
        // chooser.
        gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage("com.google.android.gm");
                shareIntent.putExtra(Intent.EXTRA_TEXT, link + "&referrer=utm_source%3Dshrgmail");
                shareIntent.setType("*/*");
                try {
                    // If that package is missing, startActivity throws; the catch turns this into
                    // a short toast instead of a crash.
                    context.startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "Gmail not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                waIntent.setPackage("com.whatsapp");
                waIntent.putExtra(Intent.EXTRA_TEXT, link + "&referrer=utm_source%3Dshrwts");
                try {
                    context.startActivity(waIntent);
                } catch (Exception e) {
                    Toast.makeText(context.getApplicationContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        hike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                waIntent.setPackage("com.bsb.hike");
                waIntent.putExtra(Intent.EXTRA_TEXT, link + "&referrer=utm_source%3Dshrhike");
                try {
                    context.startActivity(waIntent);
                } catch (Exception e) {
                    Toast.makeText(context.getApplicationContext(), "Hike not Installed", Toast.LENGTH_SHORT).show();

                }

            }
        });

        messenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                waIntent.setPackage("com.facebook.orca");
                waIntent.putExtra(Intent.EXTRA_TEXT, link + "&referrer=utm_source%3Dshrmsg");
                try {
                    context.startActivity(waIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "Messenger not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationInfo app = context.getApplicationInfo();
                // Shares the installed package file from sourceDir as a stream, not the text
                // message.
                String filePath = app.sourceDir;
                Intent intent = new Intent(Intent.ACTION_SEND);

                intent.setType("*/*");

                // Append the installed APK and send the Intent
                File originalApk = new File(filePath);

                Uri outputFileUri = Uri.fromFile(originalApk);
                intent.setPackage("com.lenovo.anyshare.gps");
                intent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "ShareIt not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Full-width, content-height dialog pinned to the bottom of the window, which the user can
        // dismiss with back or an outside tap.
        Dialog mBottomSheetDialog = new Dialog(context, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

    }

    /**
     * Holds the three views of one page so the click listeners can reach them.
     */
    public static class ViewHolder {
        TextView txtKode;
        TextView txtAnswer;
        ImageView share_img;
    }
}
