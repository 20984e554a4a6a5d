/*
 * Dialog fragment that asks the user to confirm leaving. The yes button finishes the hosting
 * activity, and the no button only dismisses the dialog, so the activity keeps running.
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

public class ExitDialog extends DialogFragment {
    Button exit_yes; Button exit_no;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without a parent, so layout parameters on the root of exit_dialog
        // are not applied.
        View view = inflater.inflate(R.layout.exit_dialog,null,false);
        // requestFeature only takes effect before the window's content is set, and the fragment
        // sets that content after onCreateView returns, so the call must stay here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        exit_yes = view.findViewById(R.id.exit_yes);
        exit_no = view.findViewById(R.id.exit_no);

        exit_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        exit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        return view;
    }
}
