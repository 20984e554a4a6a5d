package com.fenvadex.river_crossing_puzzle.PaheliFramework.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.R;

/**
 * The 16-letter grid of GuessPaheli. Each cell is a ViewGroup holding one TextView with
 * mText[position]; GuessPaheli hides and shows that TextView as letters are used and given back.
 */
public class CustomGrid extends BaseAdapter {
    private Context mContext;
    private String[] mText;

    public CustomGrid(Context c, String[] text) {
        mContext = c;
        mText = text;
    }

    @Override
    public int getCount() {
        return 16;
    }

    @Override
    public Object getItem(int position) {
        return mText[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell each time, so a reused one never brings back a hidden letter.
        LinearLayout cell = new LinearLayout(mContext);
        TextView letter = new TextView(mContext);
        letter.setText(mText[position]);
        letter.setTextSize(22);
        letter.setGravity(Gravity.CENTER);
        letter.setPadding(0, 8, 0, 8);
        letter.setTextColor(mContext.getResources().getColor(R.color.new_text_color));
        letter.setBackgroundResource(R.drawable.paheli_text_bg);
        cell.addView(letter, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return cell;
    }
}
