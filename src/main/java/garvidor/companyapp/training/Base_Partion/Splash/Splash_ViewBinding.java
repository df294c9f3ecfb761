/*
 * Connects the splash screen's video, logo, layout parts, loading indicator, retry panels and
 * version text to its layout. Taps on both the retry button and the try-connection text go to
 * clicktvAll_tryconnection. The one-argument constructor searches the whole window, and every
 * lookup is required, so it must run after the layout is set. unbind drops the field references
 * and removes both click listeners.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Splash_ViewBinding implements Unbinder {
  private Splash target;

  /**
   * Kept so unbind can take the listener off the button and release it.
   */
  private View viewBtnRetry;

  private View viewTvAllTryconnection;

  @UiThread
  public Splash_ViewBinding(Splash target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Splash_ViewBinding(final Splash target, View source) {
    this.target = target;

    // Reused for each clickable view, and stored in its own field before the listener is attached.
    View view;
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", VideoView.class);
    target.ic_splash = Utils.findRequiredViewAsType(source, R.id.iv_ic_splash, "field 'ic_splash'", ImageView.class);
    target.clmain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clmain'", LinearLayout.class);
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.clPicture = Utils.findRequiredView(source, R.id.clPicture, "field 'clPicture'");
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'clicktvAll_tryconnection'");
    viewBtnRetry = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled on
    // the main thread, so a quick double tap does not call clicktvAll_tryconnection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    viewTvAllTryconnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Splash target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_player = null;
    target.ic_splash = null;
    target.clmain = null;
    target.pb_submit = null;
    target.rlRetry = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.tv_version = null;
    target.clPicture = null;

    // Removing the listeners stops a late tap from reaching the splash after its fields are null.
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
  }
}
