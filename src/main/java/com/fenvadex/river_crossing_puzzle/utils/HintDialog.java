/*
 * Shows a dialog with no title bar and a transparent background, built from the instructions
 * layout with a fixed title and the caller's text, and closed by its cancel button; callers must
 * set an arguments Bundle holding "text" before showing it.
 */
package com.fenvadex.river_crossing_puzzle.utils;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.R;

/**
 * The matchstick hint: shows "संकेत" and the "text" argument in the instructions dialog layout; its button closes it.
 */
public class HintDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed here; the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.instuctions_dialog_layout, null, false);
        // A window feature has to be requested before the dialog gets its content, and the dialog
        // gets it only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        ((TextView) view.findViewById(R.id.title)).setText("संकेत");
        ((TextView) view.findViewById(R.id.text)).setText(getArguments().getString("text"));
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
