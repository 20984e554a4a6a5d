/*
 * Shows a yes/no confirmation dialog whose title and message are picked by index from string
 * arrays, using the "title", "text" and "selected_language" arguments. Pressing yes plays a click
 * sound, dismisses, and calls performAction on the host activity with the title index. Pressing no
 * plays the sound, logs an analytics event for that index and dismisses. The host activity must
 * implement UseCoinsInterface, or the cast on yes fails.
 */
package com.fenvadex.river_crossing_puzzle.PaheliFramework.utils;

import android.app.DialogFragment;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.fenvadex.river_crossing_puzzle.R;

import java.io.IOException;

public class UseCoins extends DialogFragment implements View.OnClickListener {
    TextView mTitle, mText;
    Button mYes, mNo;
    int mTitleNo, mTextNo;
    String[] use_coins_title, use_coins_text;
    int mLanguageSelection;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_use_coins, null, false);
        // A window feature has to be requested before the dialog's content is set, so this call
        // belongs in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(
                R.drawable.dialog_bg);

        mTitle = view.findViewById(R.id.use_coins_title);
        mText = view.findViewById(R.id.use_coins_text);
        mYes = view.findViewById(R.id.yes_btn);
        mNo = view.findViewById(R.id.no_btn);
        // Arguments must be set before the dialog is shown; a missing key reads as 0, which
        // selects the first title and text.
        mTitleNo = getArguments().getInt("title");
        mTextNo = getArguments().getInt("text");
        mLanguageSelection = getArguments().getInt("selected_language");

        // Both branches load the same arrays; only a non-zero language also sets the button labels
        // from the yes and no strings.
        if (mLanguageSelection == 0) {
            use_coins_title = getActivity().getResources().getStringArray(
                    R.array.use_coins_title);
            use_coins_text = getActivity().getResources().getStringArray(
                    R.array.use_coins_text);
        } else {
            use_coins_title = getActivity().getResources().getStringArray(
                    R.array.use_coins_title);
            use_coins_text = getActivity().getResources().getStringArray(
                    R.array.use_coins_text);
            mYes.setText(getActivity().getString(R.string.yes));
            mNo.setText(getActivity().getString(R.string.no));
        }

        // mTitleNo and mTextNo index the arrays directly and must be within their bounds.
        mTitle.setText(use_coins_title[mTitleNo]);
        mText.setText(use_coins_text[mTextNo]);

        mYes.setOnClickListener(this);
        mNo.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes_btn:
                PlaySound();
                dismiss();
                // The host receives the title index as its action code, so titles and actions
                // share one numbering.
                UseCoinsInterface mUseCoinsInterface = (UseCoinsInterface) getActivity();
                mUseCoinsInterface.performAction(mTitleNo);
                break;
            case R.id.no_btn:
                PlaySound();
                SetFlurryEvent(mTitleNo);
                dismiss();

                break;

            default:
                break;
        }

    }

    /**
     * Indexes 0 to 3 map to the correct, wrong, complete and enough events; any other index logs
     * nothing.
     */
    private void SetFlurryEvent(int index) {
        if (index == 0)
            // Correct
            FlurryAgent.logEvent(getResources().getString(R.string.correct_N));
        else if (index == 1)
            // Wrong
            FlurryAgent.logEvent(getResources().getString(R.string.wrong_N));
        else if (index == 2)
            // Complete
            FlurryAgent
                    .logEvent(getResources().getString(R.string.complete_N));
        else if (index == 3)
            // Enough
            FlurryAgent.logEvent(getResources().getString(R.string.enough_N));
    }

    public void PlaySound() {
        // A new player is made for each tap; it releases itself through the completion listener,
        // or at once if the asset cannot be opened.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor descriptor = getActivity().getAssets().openFd(
                    "button.mp3");
            mediaPlayer.reset();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(), descriptor.getLength());
            // The descriptor can be closed once setDataSource has returned.
            descriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        } catch (IOException e) {
            System.out.println("PLay error : " + e);
            mediaPlayer.release();
        }

    }


}
