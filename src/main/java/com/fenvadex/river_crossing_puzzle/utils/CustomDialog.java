/*
 * Builds an untitled dialog with a transparent background from the arguments "title", "type" and
 * "position". The "type" flag picks the action shown: true keeps next and hides refresh, false
 * does the reverse, and home is shown in both cases. Next and refresh cast the host to
 * PuzzleActivity, so the dialog must be shown from that activity or those clicks fail with a
 * ClassCastException.
 */
package com.fenvadex.river_crossing_puzzle.utils;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.PuzzleActivity;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;

public class CustomDialog extends DialogFragment{
    TextView textViewTitle;
    ImageView buttonNext, buttonHome, buttonRefresh;
    SharedPreferenceManager sfm;
    /**
     * Stays -1 until onCreateView reads the "position" argument.
     */
    int position = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog, null, false);

        // requestFeature must run before the dialog window gets content, which is why it is called
        // here while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The caller must set arguments; without a bundle these lookups throw
        // NullPointerException, while missing keys give null, false and 0.
        String dialogTitle = getArguments().getString("title");
        boolean type = getArguments().getBoolean("type");
        position = getArguments().getInt("position");

        sfm = new SharedPreferenceManager(getActivity());

        textViewTitle = view.findViewById(R.id.dialog_title);

        buttonNext = view.findViewById(R.id.btn_next);
        buttonHome = view.findViewById(R.id.btn_home);
        buttonRefresh = view.findViewById(R.id.btn_refresh);

        if(type){
            buttonRefresh.setVisibility(View.GONE);
        }else {
            buttonNext.setVisibility(View.GONE);
        }



        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // connectDB runs before getInt; the stored value is only printed and does not
                // affect the branch below.
                sfm.connectDB();
                System.out.println("Dialog shared pref "+ sfm.getInt("position"));

                    // Example: position 50 loads another fragment, while 51 finishes the activity;
                    // the dialog is dismissed in both cases.
                    if (position <= 50) {
                        ((PuzzleActivity)getActivity()). loadFragment();
                    }else {
                        getActivity().finish();
                    }
                    CustomDialog.this.dismiss();

            }
        });


        buttonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        buttonRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PuzzleActivity)getActivity()). loadFragment();
                CustomDialog.this.dismiss();
            }
        });

        textViewTitle.setText(dialogTitle);

        return  view;
    }
}
