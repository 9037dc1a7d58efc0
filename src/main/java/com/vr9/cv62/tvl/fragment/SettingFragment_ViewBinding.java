/*
 * Sets five view fields of SettingFragment and gives each of six views a debouncing click
 * listener. All six listeners call the same onViewClicked, which must tell them apart by the
 * clicked view's id. Each clickable view is kept in its own field so unbind can detach it later.
 * The constructor runs on the UI thread and needs every id in the source hierarchy. unbind
 * reverses all of this once and leaves the fragment's fields null.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds the about header and routes clicks on the six rows to onViewClicked.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  /**
   * This field and the five below each hold one clickable view, from the constructor until unbind
   * clears its listener.
   */
  public View aboutBackView;

  public View aboutUpdateView;

  public View aboutNoticeView;

  public View settingScoreView;

  public View settingInvitedView;

  public View privacyView;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // viewTag is bound as a plain View, so no class check applies to it.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.tv_about_title_en = Utils.findRequiredViewAsType(source, R.id.tv_about_title_en, "field 'tv_about_title_en'", TextView.class);
    target.tv_about_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_about_version'", TextView.class);
    // One local is reused for every clickable view; the field assignment after each lookup is what
    // keeps the reference.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_about_back, "method 'onViewClicked'");
    aboutBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until its posted re-enable runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures target, so it holds the fragment for as long as the view
        // keeps the listener.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_update, "method 'onViewClicked'");
    aboutUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_notice, "method 'onViewClicked'");
    aboutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_score, "method 'onViewClicked'");
    settingScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_invited, "method 'onViewClicked'");
    settingInvitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The listener sits on rl_test_google; onViewClicked receives that view, so it has to match on
    // this id.
    view = Utils.findRequiredView(source, R.id.rl_test_google, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A null target means the bindings were already released; the repeat call throws instead of
    // acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment object lives on past its
    // view.
    target.viewTag = null;
    target.iv_screen = null;
    target.iv_new_update = null;
    target.tv_about_title_en = null;
    target.tv_about_version = null;

    // Removing each listener drops the captured target reference before the field is cleared; the
    // order matters because the field is needed to reach the view.
    aboutBackView.setOnClickListener(null);
    aboutBackView = null;
    aboutUpdateView.setOnClickListener(null);
    aboutUpdateView = null;
    aboutNoticeView.setOnClickListener(null);
    aboutNoticeView = null;
    settingScoreView.setOnClickListener(null);
    settingScoreView = null;
    settingInvitedView.setOnClickListener(null);
    settingInvitedView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
