/*
 * Routes a view click by kind code to a static handler that takes the stored object: kind 0 checks
 * a delivery-way row's radio button, and every other kind dismisses a dialog.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.app.Dialog;
import android.view.View;

import webinar.single.WebinarSingleActivity;

public final class ObjectClickListener implements View.OnClickListener {
    public final Object target;

    public ObjectClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;

    @Override
    public final void onClick(View v) {
        // The cast throws ClassCastException if target is not the type its kind expects.
        switch (kind) {
            case 0:
                Adapter_SendType.selectRadioOnClick(
                        (Adapter_SendType.ItemViewHolder) target, v);
                break;
            // webinar Start
            default:
                WebinarSingleActivity.dismissDialog((Dialog) target, v);
                break;

        }
    }
}
