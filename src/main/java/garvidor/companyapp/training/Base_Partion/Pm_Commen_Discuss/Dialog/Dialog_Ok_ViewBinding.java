/*
 * Connects a Dialog_Ok to its views. The constructor looks up the message label and the return
 * button under a root view, stores the label on the activity and sends clicks on the button to
 * tv_return. unbind undoes both steps and can succeed only once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Ok_ViewBinding implements Unbinder {
  private Dialog_Ok target;

  private View viewTvReturn;

  @UiThread
  public Dialog_Ok_ViewBinding(Dialog_Ok target) {
    // Uses the window's decor view as the root, so the lookups find views from the layout set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Ok_ViewBinding(final Dialog_Ok target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in the message, if the id is missing or the view is not a TextView.
    target.after = Utils.findRequiredViewAsType(source, R.id.after, "field 'after'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'tv_return'");
    viewTvReturn = view;
    // The debouncing listener drops a quick repeat click, so tv_return runs once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_return(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Ok target = this.target;
    // A second unbind fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.after = null;

    // Clearing the listener stops the button from keeping a reference to the finished activity.
    viewTvReturn.setOnClickListener(null);
    viewTvReturn = null;
  }
}
