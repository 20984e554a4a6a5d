package com.fenvadex.river_crossing_puzzle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenvadex.river_crossing_puzzle.fragment.MatchStickPuzleFragment;

/**
 * Hosts the matchstick level grid, MatchStickPuzleFragment, in the same content_frame layout that
 * OptionsActivity uses.
 */
public class GridActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new MatchStickPuzleFragment()).commit();
    }
}
