/*
 * Ties WebinarSingleActivity's fields to the views of its layout and wires six click targets to
 * activity methods. The activity's ButterKnife.bind call runs a constructor here, which looks up
 * each id, assigns the fields and attaches DebouncingOnClickListeners that call the matching
 * activity method. unbind reverses this: it nulls every field and then removes the six listeners.
 * It may run once, after which this binding holds no reference to the activity.
 */
package webinar.single;

import CustomView.WebinarInfoView;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.R;

public class WebinarSingleActivity_ViewBinding implements Unbinder {
  private WebinarSingleActivity target;

  /**
   * Each view that gets a click listener is kept in one of these six fields so unbind can remove
   * the listener; views that only fill a field need no such reference.
   */
  private View viewIvBack;

  private View viewTvAllTryconnection;

  private View viewTvretry;

  private View viewIvDiscuss;

  private View viewIvFav;

  private View viewTvMoreResult;

  @UiThread
  public WebinarSingleActivity_ViewBinding(WebinarSingleActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up across the whole
    // activity window, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebinarSingleActivity_ViewBinding(final WebinarSingleActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, whether or not it also fills a field.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout change shows up here at bind time.
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // Here the field and id names differ, as mViewPager is bound to view_pager_slider.
    // pb_favorite, iv_favorite, tvbutton_toggle, button_toggle and tvNotItem differ in the same
    // way, so renaming either side means editing this mapping.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", NestedScrollView.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
    target.pb_favorite = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_favorite'", AVLoadingIndicatorView.class);
    // iv_fav both fills a field and gets a listener, so the view is found once untyped, kept, and
    // then cast; castView fails on a wrong type just as findRequiredViewAsType does.
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'iv_favorite' and method 'iv_fav'");
    target.iv_favorite = Utils.castView(view, R.id.iv_fav, "field 'iv_favorite'", ImageView.class);
    viewIvFav = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous accepted click's
    // reset has run on the main thread. The flag is shared by all such listeners, so two buttons
    // tapped in the same instant run only the first method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'Back'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    // From here to llLoading, most views are only assigned with no listener, so unbind just nulls
    // them; ivDiscuss is the exception.
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.webinarInfoTeacher = Utils.findRequiredViewAsType(source, R.id.webinarInfoTeacher, "field 'webinarInfoTeacher'", WebinarInfoView.class);
    target.webinarInfoCapacity = Utils.findRequiredViewAsType(source, R.id.webinarInfoCapacity, "field 'webinarInfoCapacity'", WebinarInfoView.class);
    target.webinarInfoCat = Utils.findRequiredViewAsType(source, R.id.webinarInfoCat, "field 'webinarInfoCat'", WebinarInfoView.class);
    target.webinarInfoCount = Utils.findRequiredViewAsType(source, R.id.webinarInfoCount, "field 'webinarInfoCount'", WebinarInfoView.class);
    target.webinarInfoLocation = Utils.findRequiredViewAsType(source, R.id.webinarInfoLocation, "field 'webinarInfoLocation'", WebinarInfoView.class);
    target.webinarInfoStatus = Utils.findRequiredViewAsType(source, R.id.webinarInfoStatus, "field 'webinarInfoStatus'", WebinarInfoView.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llListTickets = Utils.findRequiredViewAsType(source, R.id.llListTickets, "field 'llListTickets'", LinearLayout.class);
    target.rlFree = Utils.findRequiredViewAsType(source, R.id.rlFree, "field 'rlFree'", RelativeLayout.class);
    // ivDiscuss follows the same find, keep and cast steps as iv_fav because it has a click method
    // too.
    view = Utils.findRequiredView(source, R.id.ivDiscuss, "field 'ivDiscuss' and method 'ivDiscuss'");
    target.ivDiscuss = Utils.castView(view, R.id.ivDiscuss, "field 'ivDiscuss'", ImageView.class);
    viewIvDiscuss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDiscuss();
      }
    });
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.flName = Utils.findRequiredViewAsType(source, R.id.flName, "field 'flName'", FrameLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.llCountDowner = Utils.findRequiredViewAsType(source, R.id.llCountDowner, "field 'llCountDowner'", LinearLayout.class);
    target.tvCounterRoz = Utils.findRequiredViewAsType(source, R.id.tvCounterRoz, "field 'tvCounterRoz'", TextView.class);
    target.tvCounterHours = Utils.findRequiredViewAsType(source, R.id.tvCounterHours, "field 'tvCounterHours'", TextView.class);
    target.tvCounterMin = Utils.findRequiredViewAsType(source, R.id.tvCounterMin, "field 'tvCounterMin'", TextView.class);
    target.tvCounterSec = Utils.findRequiredViewAsType(source, R.id.tvCounterSec, "field 'tvCounterSec'", TextView.class);
    target.tvFreeRezerve = Utils.findRequiredViewAsType(source, R.id.tvFreeRezerve, "field 'tvFreeRezerve'", TextView.class);
    target.llFreeRezerve = Utils.findRequiredViewAsType(source, R.id.llFreeRezerve, "field 'llFreeRezerve'", LinearLayout.class);
    target.tvBtnStart = Utils.findRequiredViewAsType(source, R.id.tvBtnStart, "field 'tvBtnStart'", TextView.class);
    target.avlBtnStart = Utils.findRequiredViewAsType(source, R.id.avlBtnStart, "field 'avlBtnStart'", AVLoadingIndicatorView.class);
    target.llBtnStart = Utils.findRequiredViewAsType(source, R.id.llBtnStart, "field 'llBtnStart'", LinearLayout.class);
    target.llMeeting = Utils.findRequiredViewAsType(source, R.id.llMeeting, "field 'llMeeting'", LinearLayout.class);
    target.llSectionInstagram = Utils.findRequiredViewAsType(source, R.id.llSectionInstagram, "field 'llSectionInstagram'", LinearLayout.class);
    target.tvInstagramLink = Utils.findRequiredViewAsType(source, R.id.tvInstagramLink, "field 'tvInstagramLink'", TextView.class);
    target.llListUserResult = Utils.findRequiredViewAsType(source, R.id.llListUserResult, "field 'llListUserResult'", LinearLayout.class);
    // Three RecyclerViews are bound (rvList, rvListResult and rvListSuggestion); this binding
    // attaches no adapter or layout manager to any of them.
    target.rvListResult = Utils.findRequiredViewAsType(source, R.id.rvListResult, "field 'rvListResult'", RecyclerView.class);
    target.llListSuggestion = Utils.findRequiredViewAsType(source, R.id.llListSuggestion, "field 'llListSuggestion'", LinearLayout.class);
    target.rvListSuggestion = Utils.findRequiredViewAsType(source, R.id.rvListSuggestion, "field 'rvListSuggestion'", RecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    // tvAll_tryconnection is needed only for its click, so no field is set. It and tvretry both
    // call clicktvAll_tryconnection, so either view runs the same method.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    viewTvAllTryconnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvretry, "method 'clicktvAll_tryconnection'");
    viewTvretry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // tvMoreResult has only a click. A row tap in Adapter_UsersResults calls the same activity
    // method, so changing that method changes both paths.
    view = Utils.findRequiredView(source, R.id.tvMoreResult, "method 'tvMoreResult'");
    viewTvMoreResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMoreResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field. A second call finds the field null and
    // throws, so unbind runs once per binding.
    WebinarSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; activity code that reads
    // these fields after unbind gets null.
    target.pv_loadingbt = null;
    target.rlLoading = null;
    target.mViewPager = null;
    target.indicator = null;
    target.rvList = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlMain = null;
    target.rlLp_slider = null;
    target.rl_fav = null;
    target.pb_favorite = null;
    target.iv_favorite = null;
    target.ivBack = null;
    target.toolbar_layout = null;
    target.tv_title = null;
    target.tv_name2 = null;
    target.webinarInfoTeacher = null;
    target.webinarInfoCapacity = null;
    target.webinarInfoCat = null;
    target.webinarInfoCount = null;
    target.webinarInfoLocation = null;
    target.webinarInfoStatus = null;
    target.ll_desc = null;
    target.webView = null;
    target.llListTickets = null;
    target.rlFree = null;
    target.ivDiscuss = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.flName = null;
    target.tvNotItem = null;
    target.llCountDowner = null;
    target.tvCounterRoz = null;
    target.tvCounterHours = null;
    target.tvCounterMin = null;
    target.tvCounterSec = null;
    target.tvFreeRezerve = null;
    target.llFreeRezerve = null;
    target.tvBtnStart = null;
    target.avlBtnStart = null;
    target.llBtnStart = null;
    target.llMeeting = null;
    target.llSectionInstagram = null;
    target.tvInstagramLink = null;
    target.llListUserResult = null;
    target.rvListResult = null;
    target.llListSuggestion = null;
    target.rvListSuggestion = null;
    target.llLoading = null;

    // Each listener captured the activity as its final target, so removing the listeners lets the
    // views stop holding it and keeps later clicks from calling a released activity. The kept view
    // references are cleared after that.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
    viewTvretry.setOnClickListener(null);
    viewTvretry = null;
    viewIvDiscuss.setOnClickListener(null);
    viewIvDiscuss = null;
    viewIvFav.setOnClickListener(null);
    viewIvFav = null;
    viewTvMoreResult.setOnClickListener(null);
    viewTvMoreResult = null;
  }
}
