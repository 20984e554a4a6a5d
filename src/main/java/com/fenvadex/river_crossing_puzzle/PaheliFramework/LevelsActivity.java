/*
 * Shows the level-selection grid for the "pehaliya" table and opens GuessPaheli for a tapped level
 * if it is unlocked. onCreate opens the DatabaseAccess singleton, loads the level names and
 * installs the click handler. onResume reads the progress value saved under the table name and
 * rebuilds the CustomLevelsGrid adapter, sized by the number of names. The click handler compares
 * each tapped position with that same progress value. Each allowed tap plays a short button sound
 * from the assets.
 */
package com.fenvadex.river_crossing_puzzle.PaheliFramework;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.PaheliFramework.adapter.CustomLevelsGrid;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;
import com.fenvadex.river_crossing_puzzle.databases.DatabaseAccess;

import java.io.IOException;
import java.util.List;

public class LevelsActivity extends AppCompatActivity {

    private TextView mLevelTitle;
    DatabaseAccess databaseAccess;
    private GridView mGridView;
    String[] mLevelNumbers;
    List<String> mMovies;
    SharedPreferenceManager sharedPreferenceManager;
    int mMovieCompleted = 0;
    String mCompletedMovieName;
    String mTableName;
    private CustomLevelsGrid adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        mGridView = findViewById(R.id.grid);
        mLevelTitle = findViewById(R.id.leveltxt);

            mTableName = "pehaliya";

        mCompletedMovieName = getIntent().getStringExtra("movie_completed");
        System.out.println("Language : " +mTableName);
        sharedPreferenceManager = new SharedPreferenceManager(this);
        databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        // Apart from the log loop, mMovies is used only for its size in onResume, which sets the
        // number of grid cells.
        mMovies = databaseAccess.getPaheliNames("pehaliya");

        for(int i=0;i<mMovies.size();i++){
            System.out.println("movie : " + mMovies.get(i) + " " + mMovies.size() );
        }


        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only unlocked levels can be opened
                if (position <= mMovieCompleted) {
                    PlaySound();
                    // With mMovieCompleted at 3, taps on positions 0 to 3 open a level, and any
                    // higher position does nothing.
                    System.out.println("position levelsActivity : " + position + " " + mMovieCompleted);
                    Intent i = new Intent(LevelsActivity.this, GuessPaheli.class);
                    // The zero-based grid position is passed as the level number, together with
                    // the table name.
                    i.putExtra("movie_number", position);
                    i.putExtra("table_name", mTableName);
                    startActivity(i);
                }
            }
        });
    }

    private void setLevelTitle(String mTableName){
            mLevelTitle.setText("स्तर");
    }

    public void PlaySound(){
        // A new MediaPlayer is made for each call. It is released when playback completes, or at
        // once if the asset cannot be opened or prepared.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor descriptor = getAssets().openFd("button.mp3");
            mediaPlayer.reset();
            // An asset is read as a slice of a larger file, so the start offset and length are
            // needed. The descriptor can be closed once the data source is set.
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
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
    @Override
    protected void onResume() {
        super.onResume();

        // Progress is read here rather than in onCreate so that a level unlocked by NextPaheli
        // shows up when this screen resumes.
        mMovieCompleted = sharedPreferenceManager.getIntLevel(mTableName);
        System.out.println("LevelsActivity mMovieCompleted" +  mMovieCompleted);
        adapter = new CustomLevelsGrid(this,mMovies.size(),mTableName,1);
        mGridView.setAdapter(adapter);
    }
}
