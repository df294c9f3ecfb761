/*
 * Wires the order-summary screen. The constructor finds each required view, stores it in the
 * activity's field and attaches click listeners that call the activity's handlers; unbind later
 * nulls those fields and detaches the listeners. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set. A missing id or a wrong view
 * class throws during binding.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_CreateFactor_ViewBinding implements Unbinder {
  private Act_CreateFactor target;

  /**
   * Views with click listeners are kept here so that unbind can detach them. The activity has no
   * field for the two retry views or the close view, so these references are the only ones to
   * them.
   */
  private View viewTvSubmitCode;

  private View viewTvPayment;

  private View viewTvAllTryconnection;

  private View viewTvTry;

  private View viewTvClose;

  @UiThread
  public Act_CreateFactor_ViewBinding(Act_CreateFactor target) {
    // The decor view is the root of the whole window, so lookups cover the content view. Binding
    // before setContentView leaves the ids unfound and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_CreateFactor_ViewBinding(final Act_CreateFactor target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found once, cast into the activity field
    // when there is one, kept for unbind and then given its listener.
    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rv_list_factor = Utils.findRequiredViewAsType(source, R.id.rv_list_factor, "field 'rv_list_factor'", RecyclerView.class);
    target.et_offcode = Utils.findRequiredViewAsType(source, R.id.et_offcode, "field 'et_offcode'", EditText.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.tv_postcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tv_postcode'", CustomTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", CustomTextView.class);
    target.progresscode = Utils.findRequiredViewAsType(source, R.id.progresscode, "field 'progresscode'", AVLoadingIndicatorView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", CustomTextView.class);
    target.tv_sendprice = Utils.findRequiredViewAsType(source, R.id.tv_sendprice, "field 'tv_sendprice'", CustomTextView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", CustomTextView.class);
    target.tv_offprice = Utils.findRequiredViewAsType(source, R.id.tv_offprice, "field 'tv_offprice'", CustomTextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", CustomTextView.class);
    target.tv_taxprice = Utils.findRequiredViewAsType(source, R.id.tv_taxprice, "field 'tv_taxprice'", CustomTextView.class);
    target.tv_payment_price = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'tv_payment_price'", CustomTextView.class);
    target.tv_payment_toman = Utils.findRequiredViewAsType(source, R.id.tv_payment_toman, "field 'tv_payment_toman'", CustomTextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // findRequiredView followed by castView is used because the same view also needs a listener.
    // The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_submit_code, "field 'tv_submit_code' and method 'tv_submit_code'");
    target.tv_submit_code = Utils.castView(view, R.id.tv_submit_code, "field 'tv_submit_code'", CustomTextView.class);
    viewTvSubmitCode = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap calls tv_submit_code once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit_code();
      }
    });
    target.progressPayment = Utils.findRequiredViewAsType(source, R.id.progressPayment, "field 'progressPayment'", AVLoadingIndicatorView.class);
    // The same debounce applies to payment, so a rapid second tap is dropped instead of calling
    // payment again.
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tv_payment' and method 'payment'");
    target.tv_payment = Utils.castView(view, R.id.tv_payment, "field 'tv_payment'", CustomTextView.class);
    viewTvPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment();
      }
    });
    // The field tv_title_toolbar is bound to the id tv_title; the name and the id differ.
    target.tv_title_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title_toolbar'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // The views tvAll_tryconnection and tv_try both call tvAll_tryconnection(), so two retry
    // buttons share one handler.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTvAllTryconnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try, "method 'tvAll_tryconnection'");
    viewTvTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // The close view maps to Back() and stores no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'Back'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_CreateFactor target = this.target;
    // A null target means unbind has already run; a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the views so the activity stops holding them after unbind.
    target.nestedScrollView = null;
    target.rv_list_factor = null;
    target.et_offcode = null;
    target.pv_loadingbt = null;
    target.tv_name = null;
    target.tv_postcode = null;
    target.tv_address = null;
    target.progresscode = null;
    target.tv_phone = null;
    target.tv_sendprice = null;
    target.tvNotItem = null;
    target.tv_offprice = null;
    target.tv_total_price = null;
    target.tv_taxprice = null;
    target.tv_payment_price = null;
    target.tv_payment_toman = null;
    target.rlLoading = null;
    target.tv_submit_code = null;
    target.progressPayment = null;
    target.tv_payment = null;
    target.tv_title_toolbar = null;
    target.rlNoWifi = null;
    target.rlRetry = null;

    // The listeners are detached through this binding's own references, which remain set even
    // though the activity's fields are now null. This stops a late click from calling into the
    // activity.
    viewTvSubmitCode.setOnClickListener(null);
    viewTvSubmitCode = null;
    viewTvPayment.setOnClickListener(null);
    viewTvPayment = null;
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
    viewTvTry.setOnClickListener(null);
    viewTvTry = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
