/*
 * A confirmation screen, shown as a centered, full-width, dialog-like activity, whose message is
 * picked from the integer "type" extra. Both ways out, the back key and the return button, run the
 * same chain before closing this screen. The chain checks the static getInstance() accessors of
 * several posting-flow activities in a fixed order and finishes only the first one that is
 * non-null; the upload-message branch also finishes the select-type screen. Touches outside the
 * window are ignored, so those two paths are the only exits.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.R;

public class Dialog_Ok extends AppCompatActivity {

    /**
     * Message label; onCreate sets its text from the type extra, so it must be bound before that
     * check runs.
     */
    @BindView(R.id.after)
    public TextView after;
    /**
     * 1 shows the question text, 2 the answer text and 3 the review text; any other value,
     * including the default 0 when the extra is absent, keeps the layout's own text.
     */
    private int typeselect;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so every view inflated by this activity passes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the first matching branch runs. If both the upload-message and add-comment screens
        // are open, only upload-message and select-type are finished, and add-comment stays.
        if (Act_UploadMessage.getInstance() != null) {
            Act_UploadMessage.getInstance().finish();
            Act_SelectType.getInstance().finish();
        }
        else if (Act_AddComment.getInstance() != null) {
            Act_AddComment.getInstance().finish();
        }
        else if (Act_SelectType.getInstance() != null) {
            Act_SelectType.getInstance().finish();
        }
        else if (Act_Forum_Create.getInstance() != null) {
            Act_Forum_Create.getInstance().finish();
        }
        else if (Act_CommentProduct.getInstance() != null) {
            Act_CommentProduct.getInstance().finish();
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width with wrapped height, plus centered gravity, is what makes this activity look
        // like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_ok);
        ButterKnife.bind(this);
        // Without this, a tap outside the window would close the screen and skip the finishing
        // chain.
        setFinishOnTouchOutside(false);
        typeselect = getIntent().getIntExtra("type", 0);
        if (typeselect == 3) {
            after.setText(R.string.review_ok);
        }else if (typeselect == 1) {
            after.setText(R.string.question_ok);
        }else if (typeselect == 2) {
            after.setText(R.string.answer_ok);
        }

        // Portrait is forced only below API 26 (Android O).
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R.id.tv_return)
    public void tv_return(View view) {
        // Same chain as onBackPressed; a change to one should be made to the other, or the two
        // exits will close different screens.
        if (Act_UploadMessage.getInstance() != null) {
            Act_UploadMessage.getInstance().finish();
            Act_SelectType.getInstance().finish();
        }
        else if (Act_AddComment.getInstance() != null) {
            Act_AddComment.getInstance().finish();
        }
        else if (Act_SelectType.getInstance() != null) {
            Act_SelectType.getInstance().finish();
        }
        else if (Act_Forum_Create.getInstance() != null) {
            Act_Forum_Create.getInstance().finish();
        }
        else if (Act_CommentProduct.getInstance() != null) {
            Act_CommentProduct.getInstance().finish();
        }

        finish();
    }
}
