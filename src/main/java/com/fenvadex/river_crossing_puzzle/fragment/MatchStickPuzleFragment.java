/*
 * Shows a two-page ViewPager with Next and Prev labels and keeps exactly one of them visible: Next
 * on page 0 and Prev on any other page. The labels jump to fixed pages 1 and 0. The pager adapter
 * is rebuilt in every onResume, so the button state is reset there as well.
 */
package com.fenvadex.river_crossing_puzzle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.Adapter.MatchStickViewPagerAdapter;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;

public class MatchStickPuzleFragment extends Fragment {
    private ViewPager viewPager;
    private MatchStickViewPagerAdapter myPagerAdapter;
    private TextView txtNext, txtPrev;
    private SharedPreferenceManager sfm;

    public MatchStickPuzleFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.match_stick_puzle_fragment, container, false);
        txtNext = rootView.findViewById(R.id.next);
        txtPrev = rootView.findViewById(R.id.prev);
        txtPrev.setVisibility(View.GONE);
        sfm = new SharedPreferenceManager(getActivity());
        viewPager = rootView.findViewById(R.id.myviewpager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 0 shows Next, and every other position shows Prev; with two pages,
                // page 1 shows only Prev.
                if (position == 0) {
                    txtPrev.setVisibility(View.GONE);
                    txtNext.setVisibility(View.VISIBLE);
                } else {
                    txtPrev.setVisibility(View.VISIBLE);
                    txtNext.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page indices are fixed, so Next always goes to page 1 and Prev always goes to
                // page 0, whatever the adapter's page count.
                viewPager.setCurrentItem(1);
            }
        });

        txtPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is created on each resume from the current activity, replacing the adapter
        // from the previous resume.
        myPagerAdapter =
                new MatchStickViewPagerAdapter(getActivity());

        viewPager.setAdapter(myPagerAdapter);
        // The new adapter opens on page 0 without calling onPageSelected, so only Next shows.
        txtPrev.setVisibility(View.GONE);
        txtNext.setVisibility(View.VISIBLE);
    }

}
