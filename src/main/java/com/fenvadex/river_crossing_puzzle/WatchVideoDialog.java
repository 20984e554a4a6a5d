/*
 * Shows answer_dialog as a full-screen, untitled dialog with a transparent background and two
 * buttons: watch dismisses it and calls watchVideo on the host activity, while cancel only
 * dismisses it.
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
import android.widget.Button;

public class WatchVideoDialog extends DialogFragment {
    Button mWatchVideo;
    Button mCancel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.answer_dialog, null, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        // requestFeature has to run before the dialog window gets its content view, which is why
        // it is set here in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mWatchVideo = view.findViewById(R.id.watch);
        mCancel = view.findViewById(R.id.cancel);

        mWatchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The host activity must implement VideoInterface; any other activity makes this
                // cast throw ClassCastException.
                VideoInterface videoInterface = (VideoInterface) getActivity();
                videoInterface.watchVideo();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

}
