/*
 * Turns a list of mFirebaseValues records into rows showing a name and a Picasso-loaded icon.
 * getView builds or reuses a row through a Holder kept in the view's tag, then attaches listeners
 * that cut a package name out of the record's mLink and hand it to openAppInPlayStore. Both
 * listeners also write to the shared preferences: an "install" flag keyed by row position and the
 * last chosen package under "d_pkg".
 */
package com.fenvadex.river_crossing_puzzle.PaheliFramework.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.fenvadex.river_crossing_puzzle.PaheliFramework.utils.mFirebaseValues;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Each row shows an app's name and icon and opens that app's Play Store page. Tapping the row or
 * its install button also records the click.
 */
public class AppListAdapter extends BaseAdapter {
	/**
	 * Created in the constructor; receives the per-position install flags and the last package
	 * written by the click handlers.
	 */
	SharedPreferenceManager sharedPreferenceManager;
	ArrayList<mFirebaseValues> mValues;
	Context mContext;
	ArrayList<Integer> mShowInstall;
	
	/**
	 * Caches a row's child views so a reused row skips findViewById; it is attached with setTag
	 * when the row is first inflated.
	 */
	public class Holder {
		TextView mTextView;
		ImageView mImageview;
		LinearLayout mLinearLayout1, mLinearLayout2;
		Button mInstallApp;
		Button mVerifyApp;
	}

	public AppListAdapter(Context context, ArrayList<mFirebaseValues> values) {
		mValues = values;
		mContext = context;
		sharedPreferenceManager = new SharedPreferenceManager(mContext);
	}

	@Override
	public int getCount() {
		return mValues.size();
	}

	/**
	 * Returns the boxed position rather than the record; getView reads records straight from
	 * mValues.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		Holder holder;
		View mRowView;
		mRowView = row;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null row means there is nothing to recycle, so the layout is inflated and its views
		// are looked up once; otherwise the Holder saved in the tag is reused.
		if (row == null) {
			holder = new Holder();
			mRowView = inflater.inflate(R.layout.applist_row, null);
			holder.mTextView = mRowView.findViewById(R.id.app_name);
			holder.mImageview = mRowView.findViewById(R.id.app_icon);
			holder.mLinearLayout1 = mRowView.findViewById(R.id.LL1);
			holder.mLinearLayout2 = mRowView.findViewById(R.id.LL2);
			holder.mInstallApp = mRowView.findViewById(R.id.install_app);
			mRowView.setTag(holder);
		} else {
			holder = (Holder) mRowView.getTag();
		}

		mFirebaseValues mFirebaseValues1 = mValues.get(position);
		holder.mTextView.setText(mFirebaseValues1.mName);
		Picasso.with(mContext).load(mFirebaseValues1.mImg)
				.into(holder.mImageview);

		// Listeners are set on every getView call and replace those from the row's previous
		// position, so each tap uses the position captured here.
		holder.mLinearLayout1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FlurryAgent.logEvent(mContext.getString(R.string.app_clicked));
				String mLink = mValues.get(position).mLink;
				// Takes everything after the first "id=", e.g. a link ending "details?id=a.b.c"
				// gives "a.b.c"; adding 3 to indexOf skips the three characters of "id=" itself.
				String mPkgName = mLink.substring(
						mLink.indexOf("id=") + 3, mLink.length());
				openAppInPlayStore(mContext, mPkgName);
				// Marks this row position as clicked, e.g. position 2 sets key "install2" to 1,
				// and remembers the package under "d_pkg".
				sharedPreferenceManager.setInt("install" + position, 1);
				sharedPreferenceManager.setString("d_pkg", mPkgName);
			}
		});

		holder.mInstallApp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same package extraction and preference writes as the row click, but without the
				// analytics event.
				String mLink = mValues.get(position).mLink;
				String mPkgName = mLink.substring(
						mLink.indexOf("id=") + 3, mLink.length());
				
				openAppInPlayStore(mContext,mPkgName);
				sharedPreferenceManager.setInt("install" + position, 1);
				sharedPreferenceManager.setString("d_pkg", mPkgName);
				
			}
		});

		return mRowView;
	}

	/**
	 * pkgName is a bare package name. The market: scheme is tried first, and the https page is
	 * used only when no activity handles it. An exception from the fallback reaches the caller.
	 */
	public static void openAppInPlayStore(Context context, String pkgName) {
		Uri.parse(pkgName);
		try {
			context.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse("market://details?id=" + pkgName)));
			return;
		} catch (ActivityNotFoundException e) {
			// No Play Store app; fall back to the web page
			context
					.startActivity(new Intent(
							"android.intent.action.VIEW",
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ pkgName)));
		}
	}
	
	/**
	 * True when the package manager knows the package; pkgName is a package name, not a link.
	 */
	private boolean appInstalledOrNot(String pkgName) {
        PackageManager packageManager = mContext.getPackageManager();
        boolean app_installed = false;

        try {
            packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
	
}
