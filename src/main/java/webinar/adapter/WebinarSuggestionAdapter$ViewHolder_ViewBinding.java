/*
 * Fills a suggestion row's ViewHolder with its image and title views when ButterKnife.bind runs in
 * that holder, and clears them in unbind.
 */
package webinar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class WebinarSuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebinarSuggestionAdapter.ViewHolder target;

  @UiThread
  public WebinarSuggestionAdapter$ViewHolder_ViewBinding(WebinarSuggestionAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view has another type,
    // so a layout change fails here at bind time.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebinarSuggestionAdapter.ViewHolder target = this.target;
    // Once cleared, target stays null, so calling unbind again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
  }
}
