/*
 * Binds the search file row holder's image, texts and click area to the row view on construction.
 * unbind sets every one of them back to null, so the row no longer holds the views.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Fills the ViewHolder fields from the item view; a missing id or a wrong view class fails here.
 */
public class Adapter_Search_File$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null first, and that is how a repeated unbind is
   * detected.
   */
  private Adapter_Search_File.ViewHolder target;

  @UiThread
  public Adapter_Search_File$ViewHolder_ViewBinding(Adapter_Search_File.ViewHolder target,
      View source) {
    // Stored before the lookups so unbind can clear the same holder later.
    this.target = target;

    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    // click_item is typed RelativeLayout, so giving that view another layout class also needs the
    // holder field's type changed.
    target.click_item = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'click_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Search_File.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_file = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_category = null;
    target.tv_show = null;
    target.click_item = null;
  }
}
