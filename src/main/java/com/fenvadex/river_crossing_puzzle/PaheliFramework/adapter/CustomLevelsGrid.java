/*
 * Supplies a grid of mCount numbered level cells, each labelled with its 1-based number either in
 * plain digits or, when the language flag is 1, in digits mapped through two string-array
 * resources. The highest completed level is read from preferences under the table name, and every
 * cell past it shows a lock.
 */
package com.fenvadex.river_crossing_puzzle.PaheliFramework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;

import java.util.Arrays;

public class CustomLevelsGrid extends BaseAdapter{
    private Context mContext;
    int mCount;
    int mMovieCompleted;
    LayoutInflater inflater;
    String mTablename;
    int lang;
    SharedPreferenceManager sharedPreferenceManager;
    public class Holder {
        TextView mText, mTextLock;
    }
    int[] numbers = {1,2,3,4,5,6,7,8,9,10,
                11,12,13,14,15,16,17,18,19,20,
                21,22,23,24,25,26,27,28,29,30,
                31,32,33,34,35,36,37,38,39,40,
                41,42,43,44,45,46,47,48,49,50};

    public CustomLevelsGrid(Context c , int count,  String tablename, int language){
        mContext = c;
        mCount = count;
        mTablename = tablename;
        lang = language;
        sharedPreferenceManager = new SharedPreferenceManager(mContext);
        // Read only here; cells drawn later keep using this value until a new adapter is built.
        mMovieCompleted = sharedPreferenceManager.getIntLevel(mTablename);
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        System.out.println("Count : " + count + " " + mTablename);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            View rowView;

            // convertView is not used, so each call inflates the cell and looks up its views anew.
            rowView = inflater.inflate(R.layout.level_grid_single, null);
            holder.mText = rowView.findViewById(R.id.grid_text);
            holder.mTextLock = rowView.findViewById(R.id.grid_text_lock);

        System.out.println("position : " + position);
            // Language 0 shows plain digits and 1 shows mapped digits; any other value leaves the
            // layout's default text.
            if(lang == 0) {
                holder.mText.setText(String.valueOf(position + 1));
            }else if(lang == 1){
                holder.mText.setText(getMarathiNumber( position + 1));
            }

            System.out.println("CustomLevelsGrid moviecompleted : " + mMovieCompleted);
            // Levels beyond the completed one are shown locked
            if(position > mMovieCompleted){
                holder.mTextLock.setVisibility(View.VISIBLE);
            }


        return rowView;
    }

    // Maps each digit to the matching entry of the localized numbers array
    private String getMarathiNumber(int mPosition){
        System.out.println("number : " + mPosition);
        // Splits the number into single-digit strings, e.g. 12 becomes "1" and "2".
        char[] trial_1 = Integer.toString(mPosition).toCharArray();
        String[] trial_2 = new String[trial_1.length];
        for (int i = 0; i < trial_1.length; i++) {
            trial_2[i] = String.valueOf(trial_1[i]);
        }

        String[] english_unicodes = mContext.getResources().getStringArray(
                R.array.english_numbers);
        String[] marathi_unicodes = mContext.getResources().getStringArray(
                R.array.gujarati_numbers);
        String marathi_coins = "";
        int p = 0;
        while (p < trial_2.length) {
            String english_coins = trial_2[p];
            // Each digit's index in english_numbers picks the entry at the same index of
            // gujarati_numbers, so both arrays must list digits in the same order, and every digit
            // must appear in english_numbers or indexOf gives -1 and the lookup throws.
            int mIndex = Arrays.asList(english_unicodes).indexOf(english_coins);
            marathi_coins += marathi_unicodes[mIndex];
            p++;
        }

        return marathi_coins;
    }
}
