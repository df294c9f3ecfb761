/*
 * Fills the view fields of an Adapter_Search.ViewHolder from an inflated item layout and clears
 * them again. The constructor looks up each of the six views by id and casts it to its field's
 * type. Unbind later sets those fields back to null, and it may run only once per binding.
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

public class Adapter_Search$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; it is null after unbind, which marks the binding as
   * cleared.
   */
  private Adapter_Search.ViewHolder target;

  @UiThread
  public Adapter_Search$ViewHolder_ViewBinding(Adapter_Search.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // message names the field.
    target.iv_train = Utils.findRequiredViewAsType(source, R.id.iv_item_trains_AllTrains, "field 'iv_train'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_item_trains_allTrains, "field 'tv_title'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_parentTitle_item_trains_allTrains, "field 'tv_category'", TextView.class);
    target.tv_price_item_trains_allTrains = Utils.findRequiredViewAsType(source, R.id.tv_price_item_trains_allTrains, "field 'tv_price_item_trains_allTrains'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discountPrice_item_trains_allTrains, "field 'tv_discount_price'", TextView.class);
    target.click_item = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'click_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Search.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_train = null;
    target.tv_title = null;
    target.tv_category = null;
    target.tv_price_item_trains_allTrains = null;
    target.tv_discount_price = null;
    target.click_item = null;
  }
}
