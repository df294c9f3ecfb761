/*
 * Connects a users-result row's ViewHolder to its image and title views and releases them again;
 * the constructor runs when the ViewHolder calls ButterKnife.bind, and unbind reverses it by
 * clearing both fields.
 */
package webinar.UsersResults;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_UsersResults$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_UsersResults.ViewHolder target;

  @UiThread
  public Adapter_UsersResults$ViewHolder_ViewBinding(Adapter_UsersResults.ViewHolder target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_UsersResults.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
  }
}
