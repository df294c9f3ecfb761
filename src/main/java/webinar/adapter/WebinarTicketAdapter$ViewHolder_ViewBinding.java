/*
 * Fills a ticket row's ViewHolder with its title and price views when the holder calls
 * ButterKnife.bind, and sets both back to null in unbind.
 */
package webinar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class WebinarTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebinarTicketAdapter.ViewHolder target;

  @UiThread
  public WebinarTicketAdapter$ViewHolder_ViewBinding(WebinarTicketAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView, so a broken row layout fails
    // when the row is created.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebinarTicketAdapter.ViewHolder target = this.target;
    // target becomes null on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_price = null;
  }
}
