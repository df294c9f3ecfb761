package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * Message dialog with a title, a message, an ok button and, when a cancel listener is given, a
 * cancel button. The listeners decide whether a click dismisses the dialog.
 */
public class Dialog_Custom extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvOk;

    /**
     * One-button form: only the ok button shows. type is the callers' mode code (they pass 2);
     * this is the only form it selects.
     */
    public Dialog_Custom(Context context, View.OnClickListener okListener, int type) {
        // type is not read. The null cancel listener is what leaves only the ok button.
        this(context, okListener, null);
    }

    /**
     * Two-button form: okListener runs on the ok button, cancelListener on the cancel button.
     */
    public Dialog_Custom(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        // This must come before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvMessage = findViewById(R.id.tv_dialog_message);
        tvOk = findViewById(R.id.tv_dialog_ok);
        TextView tvCancel = findViewById(R.id.tv_dialog_cancel);

        tvOk.setOnClickListener(okListener);
        // GONE takes the cancel button out of the layout, so the ok button gets the freed space.
        if (cancelListener != null)
            tvCancel.setOnClickListener(cancelListener);
        else
            tvCancel.setVisibility(View.GONE);
    }

    public void setMessag(String message) {
        tvMessage.setText(message);
    }

    public void setOkText(String text) {
        tvOk.setText(text);
    }

    /**
     * Shows the title in the dialog's own title view (the window title bar is off).
     */
    @Override
    public void setTitle(CharSequence title) {
        // super.setTitle is not called. The title shows only in tvTitle, because the window title
        // is turned off.
        tvTitle.setText(title);
    }
}
