/*
 * Shows rows of launcher_single_row with an icon and a title taken from three parallel lists,
 * counting rows by app_name, which it hands to ArrayAdapter. getView reuses a recycled row when
 * given one and loads the image URL at the same index through Picasso. It also replays
 * btn_animation on the icon every time a row is bound.
 */
package com.fenvadex.river_crossing_puzzle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class VizAdapter extends ArrayAdapter<String> {
    Context context;
    ArrayList<String> app_link = new ArrayList<String>();
    ArrayList<String> app_name = new ArrayList<String>();
    ArrayList<String> img_link = new ArrayList<String>();
    private int lastPosition = -1;
    private InterstitialAd interstitial;

    /**
     * app_name sets the row count, so img_link must have at least as many entries, index for
     * index, or get throws IndexOutOfBoundsException in getView.
     */
    public VizAdapter(Context c, ArrayList<String> app_name, ArrayList<String> app_link, ArrayList<String> img_link) {
        super(c, R.layout.launcher_single_row, R.id.textView, app_name);
        this.context = c;
        this.app_name = app_name;
        this.app_link = app_link;
        this.img_link = img_link;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        if (row == null) {
            row = inflater.inflate(R.layout.launcher_single_row, parent, false);
        }

        ImageView myImage = row.findViewById(R.id.imageView);
        TextView myTitle = row.findViewById(R.id.textView);
        // Picasso loads the image off the main thread and sets it into the view when ready.
        Picasso.with(context).load(img_link.get(position)).into(myImage);
        myTitle.setText(app_name.get(position));
        lastPosition = position;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.btn_animation);
        myImage.startAnimation(animation);
        return row;
    }

}
