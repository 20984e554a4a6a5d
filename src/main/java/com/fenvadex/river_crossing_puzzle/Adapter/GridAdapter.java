/*
 * Fills one page of the level grid with 25 cells, numbered from 1 on pager page 0 and from 26 on
 * any other page. The constructor fixes that offset once. getView compares each cell's number with
 * the int stored under "position" in SharedPreferenceManager to show or hide its overlay image. It
 * writes the number through setLanguageNumber, which maps each decimal digit through two
 * string-array resources.
 */
package com.fenvadex.river_crossing_puzzle.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;

import java.util.Arrays;

public class GridAdapter extends BaseAdapter {
    Activity context;
    SharedPreferenceManager sfm;
    int viewpagerPosition;

    public GridAdapter(Activity gridActivity, int position) {
        context = gridActivity;
        sfm = new SharedPreferenceManager(context);
        viewpagerPosition = position;
        // Page 0 covers levels 1 to 25 and every other page covers 26 to 50, given the fixed count
        // of 25.
        if (viewpagerPosition == 0){
            addVariable = 1;
        }
        else{
            addVariable = 26;
        }
    }
    int addVariable;

    @Override
    public int getCount() {
        return 25;
    }

    @Override
    public Object getItem(int position) {
        // No item objects back the grid; getView derives everything from position and addVariable.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        Holder holder;
        if (rowView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.grid_level, parent, false);
            holder = new Holder();
            holder.textView = rowView.findViewById(R.id.level_text);
            holder.imageViewLayer = rowView.findViewById(R.id.level_layer);
            rowView.setTag(holder);
        } else {
            holder = (Holder) rowView.getTag();
        }
        // The stored value is read between connectDB and closeDB on every bind. With a stored 3 on
        // page 0, cells 0 to 2 (levels 1 to 3) hide the layer and cell 3 shows it.
        sfm.connectDB();
        System.out.println(sfm.getInt("position") + " " + position);
        if (sfm.getInt("position") >= addVariable+position)
            holder.imageViewLayer.setVisibility(View.INVISIBLE);
        else {
            // A stored -1 still clears the first cell of the first page, so level 1 has no overlay
            // before any value is saved.
            if(position == 0 && sfm.getInt("position") == -1 && viewpagerPosition == 0) {

                holder.imageViewLayer.setVisibility(View.INVISIBLE);
            }
            else{
                holder.imageViewLayer.setVisibility(View.VISIBLE);
            }
        }
        sfm.closeDB();
        System.out.println("Grid adapter viewpager pos " + addVariable);
        holder.textView.setText(setLanguageNumber(context, addVariable+position));
        return rowView;
    }

    class Holder {
        TextView textView;
        ImageView imageView;
        ImageView imageViewLayer;
    }
    private String setLanguageNumber(Context context,int coins) {

        // Digits come from the absolute value and the minus sign is added back at the end, so -12
        // and 12 look up the same digits.
        int mCoinsCount=coins;
        if(mCoinsCount<0)
            mCoinsCount=-mCoinsCount;
        char[] trial_1 = Integer.toString(mCoinsCount).toCharArray();
        String[] trial_2 = new String[trial_1.length];

        for (int i = 0; i < trial_1.length; i++) {
            trial_2[i] = String.valueOf(trial_1[i]);
        }

        String[] english_unicodes = context.getResources().getStringArray(R.array.english_numbers);
        String[] hindi_unicodes = context.getResources().getStringArray(R.array.gujarati_numbers);

        String english_coins = "", hindi_numbers = "";
        for (int p = 0; p < trial_2.length; p++) {
            english_coins = trial_2[p];
            // Each digit's index in the first array selects the string at the same index in the
            // second, so both arrays must be aligned entry for entry.
            int mIndex = Arrays.asList(english_unicodes).indexOf(english_coins);
            hindi_numbers = hindi_numbers + hindi_unicodes[mIndex];
        }
        if(coins<0)
            hindi_numbers ="-"+hindi_numbers;
        return hindi_numbers;
    }
}
