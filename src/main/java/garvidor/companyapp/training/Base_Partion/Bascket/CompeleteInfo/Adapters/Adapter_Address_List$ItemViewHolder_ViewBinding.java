/*
 * Binds an address row's views into the holder's fields when the holder is built, and unbind
 * clears them again. Each lookup is required: findRequiredViewAsType throws if the id is missing
 * from the row layout or the view has another class, so the layout and the field types must stay
 * in step.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Adapter_Address_List$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Address_List.ItemViewHolder target;

  @UiThread
  public Adapter_Address_List$ItemViewHolder_ViewBinding(Adapter_Address_List.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.rb_check = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rb_check'", RadioButton.class);
    target.progress_delete = Utils.findRequiredViewAsType(source, R.id.progress_delete, "field 'progress_delete'", AVLoadingIndicatorView.class);
    // The field hLine is found under the id horizentalLine, so renaming either the field or the id
    // must keep this mapping.
    target.hLine = Utils.findRequiredViewAsType(source, R.id.horizentalLine, "field 'hLine'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Address_List.ItemViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails at once instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // refers to the holder.
    this.target = null;

    target.tv_title = null;
    target.iv_delete = null;
    target.iv_check = null;
    target.rb_check = null;
    target.progress_delete = null;
    target.hLine = null;
    target.iv_edit = null;
  }
}
