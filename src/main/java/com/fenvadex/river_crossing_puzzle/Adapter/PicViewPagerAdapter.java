/*
 * Feeds a ViewPager with one page per picture puzzle; each page shows the question and image and
 * keeps the answer behind a three-minute wait. The first tap on a page's answer button stores an
 * unlock time for that puzzle id through SharedPreferenceManager. It then starts a one-second
 * Handler loop that shows the time left. When the time runs out, the loop resets the stored time
 * to 0, shows the answer text or image and posts a notification. A page built while its stored
 * time is still above 0 resumes the same loop from setTime, and a share icon opens a bottom dialog
 * that sends the question, a store link and a JPEG copy of the puzzle image to a chosen app.
 */
package com.fenvadex.river_crossing_puzzle.Adapter;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvadex.river_crossing_puzzle.PicPuzzlesActivity;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;
import com.fenvadex.river_crossing_puzzle.utils.Data;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

public class PicViewPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Replaced by the constructor argument; page position N reads element N, so getCount and every
     * per-page lookup depend on this list.
     */
    ArrayList<Data> datalist = new ArrayList<>();
    private ImageView imgPuzzle;
    private TextView txtPicQuestion;
    private TextView txtPicAnswer;
    private Animation animation1;
    private Animation animation2;
    private boolean isBackOfCardShowing = false;
    private Bitmap shareBitmap;
    /**
     * Created on the thread that builds the adapter; every countdown tick for every page is posted
     * here, so the ticks run on that thread's looper and can update views directly.
     */
    Handler h = new Handler();
    /**
     * Holds only the most recently created countdown; earlier ones keep ticking because each one
     * reposts itself, not through this field.
     */
    Runnable timerRunnable;
    /**
     * Per-puzzle keys used below: "pic"+id holds the unlock time in epoch milliseconds, with 0
     * meaning no countdown, and "is_first_time_clicked_pic_"+id records that the answer button was
     * tapped once.
     */
    SharedPreferenceManager prefManager;
    public FrameLayout back_Frame;
    private final FirebaseAnalytics mFirebaseAnalytics;

    public PicViewPagerAdapter(Context context, ArrayList<Data> arraydata) {
        this.context = context;
        this.datalist = arraydata;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefManager = new SharedPreferenceManager(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View convertView = null;
        final ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pic_viewpager_item, container, false);
            holder = new ViewHolder();
            System.out.println("instantiate...." );
            holder.txtPicQuestion = convertView.findViewById(R.id.txt_puzzle_question);
            holder.txtPuzzleAnswer = convertView.findViewById(R.id.txt_puzzle_answer);
            holder.imgPuzzle = convertView.findViewById(R.id.puzzle_img);
            holder.btnAnswer = convertView.findViewById(R.id.answer_btn);
            holder.imgAnswer = convertView.findViewById(R.id.img_answer);
            holder.share_img = convertView.findViewById(R.id.share);


            final int id = datalist.get(position).getId();
            final String question = datalist.get(position).getKoda();
            final String answer = datalist.get(position).getAnswer();
            final String answerImg = datalist.get(position).getPuzzleAnsImg();

            holder.txtPicQuestion.setText(question);
            // Resolves the drawable by its name string; getIdentifier returns 0 when no drawable
            // has that name.
            int resImgId = context.getResources().getIdentifier(datalist.get(position).getPuzzleImg(), "drawable", context.getPackageName());
            System.out.println("error error : " + datalist.get(position).getPuzzleImg() + " : " + resImgId);
            // Picasso loads the drawable asynchronously, scaled to 200x200, into the puzzle image.
            Picasso.with(context).load(resImgId).resize(200, 200).into(holder.imgPuzzle);

            // setTime reads the stored unlock time for this id, so a page rebuilt during a
            // countdown resumes with the time left instead of restarting or unlocking early.
            prefManager.connectDB();
            setTime(holder, answer, answerImg, id);
            prefManager.closeDB();

            holder.share_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Captures what the puzzle ImageView currently draws; it is then stretched to
                    // a fixed 400x240, whatever its aspect ratio.
                    holder.imgPuzzle.buildDrawingCache();
                    shareBitmap = holder.imgPuzzle.getDrawingCache();

                    shareBitmap = Bitmap.createScaledBitmap(shareBitmap, 400, 240, true);
                    openBottomSheet(context, question, shareBitmap, inflater);

                }
            });
            holder.btnAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prefManager.connectDB();
                    System.out.println("id id : " + id);
                    // The event name carries the puzzle id, e.g. id 7 gives "PicturePuzzle_ans7";
                    // it goes to Flurry and to Firebase, whose bundle uses that name as both key
                    // and value.
                    FlurryAgent.logEvent("PicturePuzzle_ans" + id);
                    Bundle bundle = new Bundle();
                    bundle.putString("PicturePuzzle_ans" + id, "PicturePuzzle_ans" + id);
                    mFirebaseAnalytics.logEvent("PicturePuzzle_ans" + id, bundle);

                    // Once this flag is true, later clicks take the else branch and show the
                    // answer at once. The button is not clickable while a countdown is pending.
                    if (!prefManager.getBoolean("is_first_time_clicked_pic_" + id)) {

                        // Counts down to the stored unlock time, then reveals the answer
                        timerRunnable = new Runnable() {
                            @Override
                            public void run() {

                                Calendar cal = Calendar.getInstance();
                                long currentTime = cal.getTimeInMillis();
                                long pref_time = prefManager.getLong("pic" + id);
                                // Milliseconds left until unlock; it turns negative once the
                                // stored time has passed, which ends the loop below.
                                long temp_time = (pref_time - currentTime);
                                System.out.println("pref_time = " + prefManager.getLong("pic" + id));
                                long seconds = (temp_time / 1000) % 60;
                                long minutes = (temp_time / (1000 * 60)) % 60;
                                long hours = (temp_time / (1000 * 60 * 60)) % 24;

                                System.out.println("in_do_while_converted_time = " + minutes + ":" + seconds);
                                // While time remains, the button shows the countdown and stays
                                // disabled; the first tick with a negative remainder reveals the
                                // answer instead.
                                if (temp_time >= 0) {

                                    System.out.println("in_runnable " + minutes + ":" + seconds);
                                    holder.btnAnswer.setText(context.getString(R.string.get_answer) + setHindiNumbers(context, Integer.parseInt(String.valueOf(minutes))) + ":" + setHindiNumbers(context, Integer.parseInt(String.valueOf(seconds))));
                                    // The tick reposts itself one second later; the loop stops
                                    // only when the expiry branch runs, because that branch does
                                    // not repost.
                                    h.postDelayed(this, 1000);
                                    holder.btnAnswer.setClickable(false);
                                } else {
                                    // Setting the unlock time back to 0 keeps setTime from
                                    // restarting the countdown and lets the clickable check in
                                    // instantiateItem enable the button when the page is rebuilt.
                                    prefManager.setLong("pic" + id, 0);
                                    prefManager.setInt("first_clicked" + id, 0);
                                    holder.btnAnswer.setText(context.getString(R.string.answer));
                                    // The literal "no" marks a puzzle without answer text; the
                                    // same marker hides the answer image below.
                                    if (answer.equals("no")) {
                                        holder.txtPuzzleAnswer.setVisibility(View.GONE);
                                    } else {
                                        holder.txtPuzzleAnswer.setVisibility(View.VISIBLE);
                                        holder.txtPuzzleAnswer.setText(answer);
                                    }
                                    if (answerImg.equals("no")) {
                                        holder.imgAnswer.setVisibility(View.GONE);
                                        System.out.println("ans_image_in_if = " + answerImg);
                                    } else {
                                        System.out.println("got it 1");
                                        holder.imgAnswer.setVisibility(View.VISIBLE);
                                        int resImgId = context.getResources().getIdentifier(answerImg, "drawable", context.getPackageName());
                                        System.out.println("ans_image_in_else = " + answerImg);

                                        Picasso.with(context).load(resImgId).resize(200, 200).into(holder.imgAnswer);
                                    }
                                    holder.btnAnswer.setClickable(true);
                                    // A notification is sent only from the click-started countdown.
                                    addNotification(context, id);

                                }

                            }
                        };
                        // The first tick is queued before the unlock time is saved, but it runs on
                        // the same looper only after this click handler returns, so it always
                        // reads the saved value.
                        h.postDelayed(timerRunnable, 1000);

                        Calendar cal = Calendar.getInstance();
                        // Unlock time is the click time plus three minutes, e.g. a click at
                        // 10:00:00 stores the millisecond value of 10:03:00.
                        cal.add(Calendar.MINUTE, 3);

                        System.out.println("clicked_time_+3 = " + cal.getTime());


                        prefManager.connectDB();
                        prefManager.setLong("pic" + id, cal.getTimeInMillis());
                        prefManager.setInt("first_clicked_pic" + id, 1);
                        prefManager.setBoolean("is_first_time_clicked_pic_" + id, true);
                        prefManager.closeDB();
                        holder.btnAnswer.setClickable(false);
                    } else {


                        // Reached on later taps, after the countdown has ended and the button is
                        // clickable again; it shows the answer at once with no timer.
                        if (answer.equals("no")) {
                            holder.txtPuzzleAnswer.setVisibility(View.GONE);
                        } else {
                            holder.txtPuzzleAnswer.setVisibility(View.VISIBLE);
                            holder.txtPuzzleAnswer.setText(answer);
                        }
                        if (answerImg.equals("no")) {
                            holder.imgAnswer.setVisibility(View.GONE);
                            System.out.println("ans_image_in_if = " + answerImg);
                        } else {
                            System.out.println("got it 2");

                            holder.imgAnswer.setVisibility(View.VISIBLE);
                            int resImgId = context.getResources().getIdentifier(answerImg, "drawable", context.getPackageName());
                            System.out.println("ans_image_in_else = " + answerImg);

                            Picasso.with(context).load(resImgId).resize(200, 200).into(holder.imgAnswer);
                        }


                        holder.btnAnswer.setClickable(true);

                    }
                }
            });
            // The button starts clickable only when no countdown is pending for this puzzle, that
            // is when the stored unlock time equals 0.
            holder.btnAnswer.setClickable(prefManager.getLong("pic" + id) == 0);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        container.addView(convertView);
        return convertView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the inflated root view itself, which this cast
        // expects to be a RelativeLayout; matching is by identity.
        return view == ((RelativeLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited default reports POSITION_UNCHANGED, so notifyDataSetChanged does not
        // rebuild pages that already exist.
        return super.getItemPosition(object);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the page root that instantiateItem added to the container.
        container.removeView((RelativeLayout) object);
    }


    /**
     * Does nothing unless a positive unlock time is stored for data_id; otherwise it posts the
     * same one-second tick loop as the answer button, bound to this page's holder.
     */
    private void setTime(final ViewHolder holder, final String puzzle_answer, final String puzzle_answer_img, final int data_id) {
        System.out.println("in_setTime");
        final int id = data_id;
        final String answer = puzzle_answer;
        final String answerImg = puzzle_answer_img;
        prefManager.connectDB();
        if (prefManager.getLong("pic" + id) > 0) {
            timerRunnable = new Runnable() {
                @Override
                public void run() {
                    Calendar cal = Calendar.getInstance();

                    long currentTime = cal.getTimeInMillis();
                    long pref_time = prefManager.getLong("pic" + id);
                    long temp_time = (pref_time - currentTime);
                    System.out.println("pref_time = " + prefManager.getLong("pic" + id));
                    // Worked example: 125000 ms left gives seconds = 125 % 60 = 5 and minutes = 2
                    // % 60 = 2, so the button shows the get_answer text followed by the mapped
                    // digits of 2 and 5, with no zero padding.
                    long seconds = (temp_time / 1000) % 60;
                    long minutes = (temp_time / (1000 * 60)) % 60;
                    long hours = (temp_time / (1000 * 60 * 60)) % 24;

                    System.out.println("in_do_while_converted_time = " + minutes + ":" + seconds);
                    if (temp_time >= 0) {

                        System.out.println("in_runnable " + minutes + ":" + seconds);
                        holder.btnAnswer.setText(context.getString(R.string.get_answer) + setHindiNumbers(context, Integer.parseInt(String.valueOf(minutes))) + ":" + setHindiNumbers(context, Integer.parseInt(String.valueOf(seconds))));
                        h.postDelayed(this, 1000);
                        holder.btnAnswer.setClickable(false);
                    } else {
                        // Clearing the stored time here has the same effect as in the
                        // click-started countdown: later rebuilds neither restart the timer nor
                        // disable the button.
                        prefManager.setLong("pic" + id, 0);
                        prefManager.setInt("first_clicked" + id, 0);
                        holder.btnAnswer.setText(context.getString(R.string.answer));


                        if (answer.equals("no")) {
                            holder.txtPuzzleAnswer.setVisibility(View.GONE);
                        } else {
                            holder.txtPuzzleAnswer.setVisibility(View.VISIBLE);
                            holder.txtPuzzleAnswer.setText(answer);
                        }
                        if (answerImg.equals("no")) {
                            holder.imgAnswer.setVisibility(View.GONE);
                            System.out.println("ans_image_in_if = " + answerImg);
                        } else {
                            System.out.println("got it 3");

                            holder.imgAnswer.setVisibility(View.VISIBLE);
                            int resImgId = context.getResources().getIdentifier(answerImg, "drawable", context.getPackageName());
                            System.out.println("ans_image_in_else = " + answerImg);

                            Picasso.with(context).load(resImgId).resize(200, 200).into(holder.imgAnswer);
                        }
                        // Re-enables the button, so the next tap finds the first-click flag
                        // already set and shows the answer at once.
                        holder.btnAnswer.setClickable(true);
                        System.out.println("in_setTime_text_set");

                    }

                }
            };
            h.postDelayed(timerRunnable, 1000);
        }
        prefManager.closeDB();
    }

    // Maps each digit of the number to its Gujarati numeral
    private String setHindiNumbers(Context context, int mCoinsCount) {
        // Splits the decimal text of the number into single characters, e.g. 42 becomes '4' and
        // '2'.
        char[] trial_1 = Integer.toString(mCoinsCount).toCharArray();
        String[] trial_2 = new String[trial_1.length];
        for (int i = 0; i < trial_1.length; i++) {
            trial_2[i] = String.valueOf(trial_1[i]);
        }

        // The two arrays must list digits in the same order; each digit's index in the first picks
        // its replacement from the second.
        String english_unicodes[] = context.getResources().getStringArray(R.array.english_numbers);
        String hindi_unicodes[] = context.getResources().getStringArray(R.array.gujarati_numbers);
        String hindi_numbers = "";
        for (int p = 0; p < trial_2.length; p++) {
            String english_coins = trial_2[p];
            // If a character is missing from the first array, indexOf returns -1 and the lookup on
            // the next line throws ArrayIndexOutOfBoundsException.
            int mIndex = Arrays.asList(english_unicodes).indexOf(english_coins);
            hindi_numbers += hindi_unicodes[mIndex];
        }

        return hindi_numbers;
    }

    private void addNotification(Context context, int position) {
        System.out.println("send notification....................");
        // The title and text are fixed strings; auto-cancel removes the notification once it is
        // tapped.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.icon)
                        .setContentTitle("Notifications Example")
                        .setContentText("This is a test notification");

        Intent notificationIntent = new Intent(context, PicPuzzlesActivity.class);
        // The extra carries the puzzle id minus one, e.g. id 5 sends position 4 to
        // PicPuzzlesActivity.
        notificationIntent.putExtra("position", position - 1);
        // The puzzle id is also the request code, so each notification keeps its own PendingIntent
        // and its own "position" extra.
        PendingIntent contentIntent = PendingIntent.getActivity(context, position, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(contentIntent);

        // Add as notification
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The puzzle id is also the notification id, so a second notification for the same puzzle
        // replaces the first instead of stacking.
        manager.notify(position, builder.build());
    }

    public void openBottomSheet(final Context context, final String question, final Bitmap bitmap, final LayoutInflater inflater) {

        // Share text is the question, a blank line, the share prompt, the app name and the store
        // listing link built from this package name; each target below appends its own referrer
        // suffix.
        final String link
                = question + "\n\n" + context.getString(R.string.bottom_sheet_share) + "\n" +
                context.getResources().getString(R.string.app_name) + " - " +
                "\n https://play.google.com/store/apps/details?id=" + context.getPackageName();

        View sheetView = inflater.inflate(R.layout.bottom_sheet, null);

        final ImageView whatsapp = sheetView.findViewById(R.id.whatsapp);
        final ImageView hike = sheetView.findViewById(R.id.hike);
        final ImageView xender = sheetView.findViewById(R.id.xender);
        final ImageView messenger = sheetView.findViewById(R.id.messenger);
        final ImageView shareit = sheetView.findViewById(R.id.shareit);
        final ImageView gmail = sheetView.findViewById(R.id.gmail);
        // The mail target is forced visible and two targets are hidden, so their click handlers
        // cannot be reached from this dialog.
        gmail.setVisibility(View.VISIBLE);
        xender.setVisibility(View.GONE);
        shareit.setVisibility(View.GONE);


        gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each target builds an ACTION_SEND intent locked to one app package; if that app
                // is absent, startActivity throws ActivityNotFoundException, which is caught and
                // shown as a toast.
                Intent gmailIntent = new Intent(Intent.ACTION_SEND);
                gmailIntent.setPackage("com.google.android.gm");
                gmailIntent.putExtra(Intent.EXTRA_TEXT, link + "&referrer=utm_source%3Dshrgmail");
                gmailIntent.setType("*/*");
                // Every tap writes a new JPEG file through bitmapToUriConverter, and its Uri,
                // which is null if the write fails, becomes the attached stream.
                gmailIntent.putExtra(Intent.EXTRA_STREAM, bitmapToUriConverter(context, bitmap));
                try {
                    context.startActivity(gmailIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "Gmail not Installed",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                waIntent.setPackage("com.whatsapp");
                waIntent.putExtra(Intent.EXTRA_TEXT, link + "&referrer=utm_source%3Dshrwts");
                // This second setType replaces "text/plain", so the intent goes out typed
                // "image/png" while still carrying the text extra.
                waIntent.setType("image/png");
                waIntent.putExtra(Intent.EXTRA_STREAM, bitmapToUriConverter(context, bitmap));
                try {
                    context.startActivity(waIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "WhatsApp not Installed",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        hike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                waIntent.setPackage("com.bsb.hike");
                waIntent.putExtra(Intent.EXTRA_TEXT, link + "&referrer=utm_source%3Dshrhike");
                waIntent.setType("image/png");
                waIntent.putExtra(Intent.EXTRA_STREAM, bitmapToUriConverter(context, bitmap));
                try {
                    context.startActivity(waIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "Hike not Installed",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        messenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                waIntent.setPackage("com.facebook.orca");
                waIntent.putExtra(Intent.EXTRA_TEXT, link + "&referrer=utm_source%3Dshrmsg");
                waIntent.setType("image/png");
                waIntent.putExtra(Intent.EXTRA_STREAM, bitmapToUriConverter(context, bitmap));
                try {
                    context.startActivity(waIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "Messenger not Installed",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other targets, this one attaches the app's own installed package file
                // from sourceDir rather than the puzzle image and text.
                ApplicationInfo app = context.getApplicationInfo();
                String filePath = app.sourceDir;

                Intent shareItintent = new Intent(Intent.ACTION_SEND);
                shareItintent.setType("*/*");
                shareItintent.setPackage("com.lenovo.anyshare.gps");
                // Append file and send Intent
                File originalApk = new File(filePath);

                shareItintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(originalApk));
                try {
                    context.startActivity(shareItintent);
                } catch (Exception e) {
                    Toast.makeText(context, "ShareIt not Installed",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A full-width, content-height dialog pinned to the bottom of the window acts as the
        // bottom sheet; setCancelable lets the back key dismiss it.
        Dialog mBottomSheetDialog = new Dialog(context, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams
                .MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

    }

    public Uri bitmapToUriConverter(Context context, Bitmap mBitmap) {
        Uri uri = null;
        try {
            // Makes a copy at the same width and height, so the source bitmap itself is never
            // compressed.
            Bitmap newBitmap = Bitmap.createScaledBitmap(mBitmap, mBitmap.getWidth(),
                    mBitmap.getHeight(), true);
            // A random int suffix, which may be negative, e.g. "Image-1234.jpeg", gives each call
            // a new file name in the app's files directory.
            File file = new File(context.getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
            // openFileOutput writes into the same files directory under that name, so the path
            // taken from file below points at the written image.
            FileOutputStream out = context.openFileOutput(file.getName(), Context.MODE_WORLD_READABLE);
            // Writes the copy as JPEG at quality 100, the highest setting.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            String realPath = file.getAbsolutePath();

            File f = new File(realPath);
            uri = Uri.fromFile(f);

        } catch (Exception e) {
            Log.e("Your Error Message", e.getMessage());
        }
        return uri;
    }

    /**
     * One holder per page; the page's click listeners and countdown ticks capture it, so each
     * timer updates only its own page's views.
     */
    public static class ViewHolder {
        TextView txtPicQuestion;
        TextView btnAnswer;
        TextView txtPuzzleAnswer;
        ImageView imgAnswer;
        ImageView imgPuzzle;
        ImageView share_img;
    }

}
