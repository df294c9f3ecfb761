package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

/**
 * Routes a row click to one of two static handlers on the adapter, capturing the row position and
 * holder at bind time rather than reading them when the click happens.
 */
public final class AdapterDiscussClickListener implements View.OnClickListener {
    public final Adapter_Discuss adapter;
    public final int position;
    public final Adapter_Discuss.ItemViewHolder holder;
    // 0 runs the primary handler, any other value the secondary one
    public final int mode;

    public AdapterDiscussClickListener(Adapter_Discuss adapter, int position, Adapter_Discuss.ItemViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 is special; every other value, including negatives, falls through to the
        // secondary handler.
        switch (this.mode) {
            case 0:
                Adapter_Discuss.onPrimaryClick(this.adapter, this.position, this.holder, view);
                return;
            default:
                Adapter_Discuss.onSecondaryClick(this.adapter, this.position, this.holder, view);
                return;
        }
    }
}
