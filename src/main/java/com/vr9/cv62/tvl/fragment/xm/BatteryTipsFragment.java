/*
 * Shows one page of battery tips. The page number comes from the "pagePosition" argument and
 * selects matching entries from three parallel sources: an icon table and the title and notice
 * string arrays. The inflated view is cached in rootView and reused if onCreateView runs again. It
 * is rebound and refilled each time.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.vr9.cv62.tvl.R;

public class BatteryTipsFragment extends Fragment {
    @BindView(R.id.ivTipIcon)
    public ImageView ivTipIcon;
    @BindView(R.id.tvTipTitle)
    public TextView tvTipTitle;
    @BindView(R.id.tvTipContent)
    public TextView tvTipContent;
    @BindArray(R.array.battery_tip_title)
    public String[] tipTitle;
    @BindArray(R.array.battery_tip_notice)
    public String[] tipNotice;

    /**
     * The icons are indexed by page position alongside tipTitle and tipNotice, so their order must
     * match those arrays. Any position outside all three lengths throws when the page is built.
     */
    public int[] tipIcons = {
            R.mipmap.ic_location_service,
            R.mipmap.ic_temperature_tip,
            R.mipmap.ic_batttery_half,
            R.mipmap.ic_charging_tip,
            R.mipmap.ic_software_update,
            R.mipmap.ic_low_volume,
            R.mipmap.ic_back_app_refresh,
            R.mipmap.ic_mail_app,
            R.mipmap.ic_adjust_screen,
            R.mipmap.ic_airplane_mode
    };

    public int position;
    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to page 0, and with no arguments at all position keeps its
            // default of 0.
            position = getArguments().getInt("pagePosition", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // attachToRoot is false because the pager's container adds the returned view itself.
            rootView = inflater.inflate(R.layout.fragment_battery_tip, container, false);
        }
        // Binding runs on every call, before indexing, so the views and string arrays are set even
        // when a cached rootView is reused.
        ButterKnife.bind(this, rootView);
        ivTipIcon.setImageResource(tipIcons[position]);
        tvTipTitle.setText(tipTitle[position]);
        tvTipContent.setText(tipNotice[position]);
        return rootView;
    }
}
