/*
 * Builds the text-puzzle list screen: it opens the shared database, loads every kodi row into a
 * ListAdapter, closes the database, and passes the tapped row's position to DataActivity.
 */
package com.fenvadex.river_crossing_puzzle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.Adapter.ListAdapter;
import com.fenvadex.river_crossing_puzzle.DataActivity;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.databases.DatabaseAccess;

/**
 * List of the text puzzles read from the database. Tapping one opens its card in DataActivity.
 */
public class KodiFragment extends Fragment {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after a
     * configuration change or a process restart.
     */
    public KodiFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_kodi, container, false);
        TextView toolbar_title = itemView.findViewById(R.id.toolbar_title);
        toolbar_title.setText("पहेली बुझो तो जाने");
        ListView listView = itemView.findViewById(R.id.kodi_list);

        DatabaseAccess db = DatabaseAccess.getInstance(getActivity());
        // getData copies the rows into a list before close runs, so the adapter never touches the
        // database after it is closed.
        db.open();
        listView.setAdapter(new ListAdapter(getActivity(), db.getData()));
        db.close();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getActivity(), DataActivity.class);
                // This is the 0-based list position, in the id order that getData uses, not the
                // row id itself.
                i.putExtra("position", position);
                startActivity(i);
            }
        });
        return itemView;
    }
}
