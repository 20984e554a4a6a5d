/*
 * Full-screen dialog that shows either a puzzle's text or its solution, as the caller's arguments
 * choose. The puzzle index selects matching entries from three parallel string-array resources.
 * The title always comes from puzzles_title, while the body comes from either solutions or
 * puzzles. onResume stretches the window to fill the screen, and the cancel image dismisses it.
 */
package com.fenvadex.river_crossing_puzzle;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class InstuctionsDialog extends DialogFragment {
    ImageView mCancel;
    TextView mTitle, mText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instuctions_dialog_layout, null, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Arguments must be set before the dialog is shown. A missing solution key reads as false
        // and a missing puzzle key reads as 0, so puzzle 0's text appears.
        Boolean isSolution = getArguments().getBoolean("solution");
        int mLevel = getArguments().getInt("puzzle");
        mText = view.findViewById(R.id.text);
        mTitle = view.findViewById(R.id.title);
        mCancel = view.findViewById(R.id.cancel);
        // mLevel must be a valid index into all three arrays, so they need the same number of
        // entries in the same order.
        String[] puzzles = getResources().getStringArray(R.array.puzzles);
        String[] puzzles_title = getResources().getStringArray(R.array.puzzles_title);
        String[] solutions = getResources().getStringArray(R.array.solutions);
        if (isSolution) {
            mText.setText(solutions[mLevel]);
        } else {
            mText.setText(puzzles[mLevel]);
        }
        mTitle.setText(puzzles_title[mLevel]);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;

    }

    /**
     * Sizing runs on every resume, so the full-screen size is reapplied each time the dialog comes
     * back to the foreground.
     */
    @Override
    public void onResume() {
        // Store access variable for window
        Window window = getDialog().getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        // Set the width and height params
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.MATCH_PARENT;
        // Set parameters to the window
        window.setAttributes(params);
        // Call super onResume after sizing
        super.onResume();
    }

}
