/*
 * Binds BatteryTipActivity's views and connects its annotated handlers. The pager's page-selected
 * event calls onPageChange, and a debounced click on the back icon calls pageBack. The pager view,
 * its listener and the back view are held in fields so unbind can detach exactly those listeners
 * after clearing the activity's fields.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

public class BatteryTipActivity_ViewBinding implements Unbinder {
  public BatteryTipActivity target;

  /**
   * Held so unbind can reach the same view and listener that the constructor registered.
   */
  public View viewPagerView;

  public ViewPager.OnPageChangeListener pageChangeListener;

  public View backView;

  @UiThread
  public BatteryTipActivity_ViewBinding(final BatteryTipActivity target, View source) {
    this.target = target;

    View view;
    target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
    // The pager is first found as a plain view and then cast, because the same view also receives
    // the page listener.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageChange'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded; scroll and scroll-state events are ignored.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChange(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'pageBack'");
    backView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession after an
    // accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryTipActivity target = this.target;
    // Clearing target first means a repeated call fails at the check above before touching the
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_notch = null;
    target.viewPager = null;
    target.pageIndicatorView = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
    ((View) backView).setOnClickListener(null);
    backView = null;
  }
}
