/*
 * Binds a list of Data objects to list_row views, one row per element, writing the text from
 * getKoda into the row's single TextView and reusing inflated rows through a Holder kept in the
 * view tag.
 */
package com.fenvadex.river_crossing_puzzle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.utils.Data;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    Context c;
    ArrayList<Data> datalist = new ArrayList<Data>();
    public ListAdapter(Context c, ArrayList<Data> datalist) {
        this.c = c;
        // The caller's list replaces the empty default and is held, not copied.
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the Data element; callers needing the element must read
        // datalist.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView  = convertView;
        Holder holder;
        // Only a fresh row is inflated and searched for txt_kode; a recycled row brings its Holder
        // in the tag.
        if (itemView == null) {
            LayoutInflater inflater = (LayoutInflater) c.getSystemService(c.LAYOUT_INFLATER_SERVICE);
            itemView = inflater.inflate(R.layout.list_row, parent,false);

            holder = new Holder();
            holder.txtKode = itemView.findViewById(R.id.txt_kode);

            itemView.setTag(holder);
        } else {
            holder = (Holder) itemView.getTag();
        }
        holder.txtKode.setText(datalist.get(position).getKoda());

        return itemView;
    }
    static class Holder {
        TextView txtKode;
    }

}
