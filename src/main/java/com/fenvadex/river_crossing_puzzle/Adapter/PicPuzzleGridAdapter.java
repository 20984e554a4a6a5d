/*
 * Feeds a grid with one image cell per string in the list, turning each string into a drawable
 * resource id by name at the moment the cell is bound; cells are reused through convertView.
 */
package com.fenvadex.river_crossing_puzzle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenvadex.river_crossing_puzzle.R;

import java.util.ArrayList;

/**
 * Shows each picture puzzle's drawable, named in the list, in a grid cell.
 */
public class PicPuzzleGridAdapter extends BaseAdapter {
    Context c;
    ArrayList<String> picList;

    public PicPuzzleGridAdapter(Context c, ArrayList<String> picList) {
        this.c = c;
        this.picList = picList;
    }

    @Override
    public int getCount() {
        return picList.size();
    }

    @Override
    public Object getItem(int position) {
        return picList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // Inflate only when no recycled view is offered; a reused cell keeps its layout and only
        // gets a new image below.
        if (itemView == null) {
            itemView = LayoutInflater.from(c).inflate(R.layout.pic_grid_item, parent, false);
        }
        ImageView img = itemView.findViewById(R.id.pic_grid_img);
        // getIdentifier returns 0 when the package has no drawable of that name, so each string
        // must be a bare drawable name, without folder or file extension.
        img.setImageResource(c.getResources().getIdentifier(picList.get(position), "drawable", c.getPackageName()));
        return itemView;
    }
}
