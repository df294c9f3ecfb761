/*
 * Shows one webinar, whose uuid comes from the "product_uuid" intent extra, and lets the user
 * reserve, buy or join it. onCreate binds the views and injects the Retrofit interface, then
 * builds a WebinarSinglePresenter with this activity as both its TView and its UnauthorizedView.
 * It then prepares the three lists and calls initi_list, which starts the load. Response copies
 * the result into the header, slider, info rows, sessions, description WebView, tickets,
 * countdown, user results and suggestions, and keeps it in webinarData. Purchases go through
 * doBuy, which reads webinarData, price_uuid and idInstagram and may first ask for an Instagram
 * id. Joining goes through doStart, which asks the presenter for a login link and opens it
 * according to the event place.
 */
package webinar.single;

import CustomView.WebinarInfoView;
import CustomView.WebinarMeetingView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.UsersResults.Act_UsersResults;
import webinar.UsersResults.Adapter_UsersResults;
import webinar.adapter.WebinarSuggestionAdapter;
import webinar.adapter.WebinarTicketAdapter;
import webinar.model.ObjWebinar;
import webinar.model.ObjWebinarSingle;
import webinar.model.SerWebinarSingle;
import webinar.model.Ser_GetLoginUrlWebinar;
import webinar.utils.Act_WebWebinar;

public class WebinarSingleActivity extends AppCompatActivity implements TView<SerWebinarSingle>, UnauthorizedView {
    /**
     * Returns the instance most recently created by onCreate, or null if none has been created
     * yet or it has been destroyed.
     */
    public static WebinarSingleActivity getInstance() {
        return act;
    }

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the instance being
     * destroyed. Opening a suggested webinar stacks a second instance, which overwrites it, and
     * destroying the older one later leaves the newer reference in place.
     */
    private static WebinarSingleActivity act;
    /**
     * Milliseconds between automatic slider advances.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    /**
     * Milliseconds to wait before auto-advance resumes after the user lifts a finger from the
     * slider.
     */
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.view_pager_slider)
    public ViewPager mViewPager;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    public NestedScrollView rlMain;
    @BindView(R.id.rlLp_slider)
    public RelativeLayout rlLp_slider;
    @BindView(R.id.rl_fav)
    public RelativeLayout rl_fav;
    @BindView(R.id.pb_fav)
    public AVLoadingIndicatorView pb_favorite;
    @BindView(R.id.iv_fav)
    public ImageView iv_favorite;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_name2)
    public TextView tv_name2;
    @BindView(R.id.webinarInfoTeacher)
    public WebinarInfoView webinarInfoTeacher;
    @BindView(R.id.webinarInfoCapacity)
    public WebinarInfoView webinarInfoCapacity;
    @BindView(R.id.webinarInfoCat)
    public WebinarInfoView webinarInfoCat;
    @BindView(R.id.webinarInfoCount)
    public WebinarInfoView webinarInfoCount;
    @BindView(R.id.webinarInfoLocation)
    public WebinarInfoView webinarInfoLocation;
    @BindView(R.id.webinarInfoStatus)
    public WebinarInfoView webinarInfoStatus;
    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.llListTickets)
    public LinearLayout llListTickets;
    @BindView(R.id.rlFree)
    public RelativeLayout rlFree;
    @BindView(R.id.ivDiscuss)
    public ImageView ivDiscuss;
    @BindView(R.id.tvexpandview)
    public TextView tvbutton_toggle;
    @BindView(R.id.llbutton_toggle)
    public LinearLayout button_toggle;
    @BindView(R.id.flName)
    public FrameLayout flName;
    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;
    @BindView(R.id.llCountDowner)
    public LinearLayout llCountDowner;
    @BindView(R.id.tvCounterRoz)
    public TextView tvCounterRoz;
    @BindView(R.id.tvCounterHours)
    public TextView tvCounterHours;
    @BindView(R.id.tvCounterMin)
    public TextView tvCounterMin;
    @BindView(R.id.tvCounterSec)
    public TextView tvCounterSec;
    @BindView(R.id.tvFreeRezerve)
    public TextView tvFreeRezerve;
    @BindView(R.id.llFreeRezerve)
    public LinearLayout llFreeRezerve;
    @BindView(R.id.tvBtnStart)
    public TextView tvBtnStart;
    @BindView(R.id.avlBtnStart)
    public AVLoadingIndicatorView avlBtnStart;
    @BindView(R.id.llBtnStart)
    public LinearLayout llBtnStart;
    @BindView(R.id.llMeeting)
    public LinearLayout llMeeting;
    @BindView(R.id.llSectionInstagram)
    public LinearLayout llSectionInstagram;
    @BindView(R.id.tvInstagramLink)
    public TextView tvInstagramLink;
    @BindView(R.id.llListUserResult)
    public LinearLayout llListUserResult;
    @BindView(R.id.rvListResult)
    public RecyclerView rvListResult;
    @BindView(R.id.llListSuggestion)
    public LinearLayout llListSuggestion;
    @BindView(R.id.rvListSuggestion)
    public RecyclerView rvListSuggestion;
    @BindView(R.id.llLoading)
    public LinearLayout llLoading;

    /**
     * Last loaded webinar. doBuy reads webinarData.data.eventPlace, so a purchase only works after
     * Response has stored a result; the ticket list and free-reserve button that call doBuy are
     * only filled or wired inside Response.
     */
    public SerWebinarSingle webinarData;
    /**
     * Despite the name, this holds the measured pixel height of the description WebView, read in
     * the pre-draw listener set up in Response.
     */
    private int lineCount = 0;
    @Inject
    public RetrofitApiInterface retrofitApi;
    private ClsSharedPreference sharedPreference;
    private String title;
    /**
     * Sent with every presenter request and passed to the discussion, results and payment screens;
     * it is null if the launching intent had no "product_uuid" extra.
     */
    private String webinar_uuid;
    private List<Obj_Configs> configs;
    private WebinarTicketAdapter adapter;
    private List<ObjWebinarSingle> listinfoTicket;
    private Adapter_UsersResults adapter_resultUsers;
    private List<Obj_Data> listinfoResultInfo;
    private WebinarSuggestionAdapter webinarSuggestionAdapter;
    private List<ObjWebinar> listinfoSuggestion;
    private WebinarSinglePresenter webinarSinglePresenter;
    private BottomSheetDialog mBottomSheetDialog;
    private Dialog_Custom Dialog_CustomeInst;
    private int selected_position;
    private List<Obj_Slider> listSlider;
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * True while the user is dragging the slider; onSlideTick stops re-posting itself while it is
     * set, so the auto-advance chain ends until ACTION_UP restarts it.
     */
    private boolean stopSliding = false;
    private CountDownTimer timer;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set only by onTicketClick. The free-reserve path does not reset it, so doBuy(0) forwards
     * whatever the last ticket tap left here, or null if no ticket was tapped.
     */
    private String price_uuid;
    /**
     * Price from the response; Response treats -2, -1 and 0 as special layouts and leaves the
     * ticket list showing for any other value.
     */
    private int price;
    private int isFav;
    private int position;
    private Context continst;
    /**
     * Expanded state of the description: false keeps the WebView clipped to a third of the screen
     * size, true lets it wrap its content.
     */
    private boolean check = false;
    /**
     * Empty means no Instagram id has been collected for the current purchase; it is reset to
     * empty before every ticket or free reservation, so the Instagram prompt runs again each time.
     */
    private String idInstagram="";

    /**
     * With check false the height becomes a third of Global.getSizeScreen, for example 640 px when
     * that returns 1920; with true it becomes WRAP_CONTENT so the whole description shows.
     */
    private void changeHeight(boolean check) {
        ViewGroup.LayoutParams params;
        if (!check) {
            params = webView.getLayoutParams();
            params.height = Global.getSizeScreen(continst) / 3;
            webView.setLayoutParams(params);

        } else {
            params = webView.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            webView.setLayoutParams(params);
        }

    }

    /**
     * Logged-out users get the login dialog. For an Instagram event (eventPlace 0) with no id yet,
     * the id dialog opens and calls back into doBuy once an id is entered. Otherwise a bottom
     * sheet offers wallet or online payment.
     */
    private void doBuy( Integer itemPrice) {
        if (this.sharedPreference.isLoggedIn()) {
            // After the Instagram dialog stores a non-empty id and calls doBuy again, this check
            // fails and the flow continues to the payment sheet.
            if(webinarData.data.eventPlace==0&& idInstagram.isEmpty()){
                showDialogInstagram(continst,  itemPrice);
            }
            else {
                // Both payment options start their screen with the same five extras; the price
                // travels as the text of itemPrice, for example "0" for a free reservation.
                View view = getLayoutInflater().inflate(R.layout.bottomsheet_payment, null);
                view.findViewById(R.id.llWallet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(continst, Dialog_Codeoffe_wallet.class);
                        intent.putExtra("webinar_uuid", webinar_uuid);
                        intent.putExtra("price", itemPrice.toString());
                        intent.putExtra("price_uuid", price_uuid);
                        intent.putExtra("id_instagram", idInstagram);
                        intent.putExtra("type_param", "webinar");
                        startActivity(intent);
                    }
                });
                view.findViewById(R.id.llPayOnline).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent dialog = new Intent(continst, Dialog_Codeoff.class);
                        dialog.putExtra("webinar_uuid", webinar_uuid);
                        dialog.putExtra("price", itemPrice.toString());
                        dialog.putExtra("price_uuid", price_uuid);
                        dialog.putExtra("id_instagram", idInstagram);
                        dialog.putExtra("type_param", "webinar");
                        startActivity(dialog);
                    }
                });

                this.mBottomSheetDialog = new BottomSheetDialog(this.continst);
                this.mBottomSheetDialog.setContentView(view);
                ((View) view.getParent()).setBackgroundColor(this.continst.getResources().getColor(android.R.color.transparent));
                this.mBottomSheetDialog.show();
            }

        } else {
            Global.showdialogin(this.continst);
        }
    }

    /**
     * Needs a login and a network connection. The presenter request shows a spinner in place of
     * the start button's label until it completes, and a successful result is opened as a link.
     */
    private void doStart() {
        if (this.sharedPreference.isLoggedIn()) {
            if(Global.NetworkConnection()){
                Random random = new Random();
                int randomNumber = random.nextInt(100);
                this.webinarSinglePresenter.getLoginUrlWebinar(this.sharedPreference.get_api_token(), this.sharedPreference.get_uuid(), this.webinar_uuid, new TView<Ser_GetLoginUrlWebinar>() {
                    @Override
                    public void showWait() {
                        WebinarSingleActivity.this.avlBtnStart.setVisibility(View.VISIBLE);
                        WebinarSingleActivity.this.tvBtnStart.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void removeWait() {
                        WebinarSingleActivity.this.avlBtnStart.setVisibility(View.INVISIBLE);
                        WebinarSingleActivity.this.tvBtnStart.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(WebinarSingleActivity.this.continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void Response(Ser_GetLoginUrlWebinar loginUrlWebinar) {
                        if (loginUrlWebinar.isStatus()) {
                            // Event place 0 opens the link in Instagram, 4 opens it inside
                            // Act_WebWebinar with the webinar title, and any other value hands it
                            // to the external browser.
                            if(loginUrlWebinar.getEvent_place()==0){
                                Global.openInstagram(continst,loginUrlWebinar.getLink() );
                            }else if(loginUrlWebinar.getEvent_place()==4){
                                Intent intent = new Intent(continst, Act_WebWebinar.class);
                                intent.putExtra("data", loginUrlWebinar.getLink());
                                intent.putExtra("title", title);
                                startActivity(intent);
                            }
                            else {
                                Global.openBrowser(continst, loginUrlWebinar.getLink());
                            }
                         } else {
                            // Concatenating with "" turns a null server message into the text
                            // "null" instead of passing null to the toast.
                            Toast.makeText(WebinarSingleActivity.this.continst, "" + loginUrlWebinar.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onServerFailure(Ser_GetLoginUrlWebinar loginUrlWebinar) {
                        Toast.makeText(WebinarSingleActivity.this.continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                Toast.makeText(this.continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
         } else {
            Global.showdialogin(this.continst);
        }
    }

    public WebinarSingleActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: ButterKnife.bind must run before any view field is touched, and
        // injection must run before the presenter is built because the presenter receives
        // retrofitApi.
        setContentView(R.layout.activity_webinar_single);
        ButterKnife.bind(this);
        this.continst = this;
        // Published before loading starts, so getInstance returns this screen from here on.
        act = this;
        this.configs = new ArrayList<>();
        this.sharedPreference = new ClsSharedPreference(this.continst);
        ((Global) getApplication()).getApplicationComponent().inject_webinar_single(this);
        this.webinarSinglePresenter = new WebinarSinglePresenter(this.retrofitApi, this, this, this);
        this.webinar_uuid = getIntent().getStringExtra("product_uuid");
        // setConfig hides the discussion and favorite icons up front; Response later reveals the
        // discussion icon for price -2 or 0.
        setConfig();
        createAdapter();
        create_adapterResult();
        create_adapterSuggestion();
        initExpandView();
        // The adapters are created before this call so that Response finds them ready when the
        // data arrives.
        initi_list();
        setAnimationForToolbar();
    }

    /**
     * Shows the small title in flName only when the collapsing toolbar is fully collapsed.
     */
    private void setAnimationForToolbar() {
        ((AppBarLayout) findViewById(R.id.appbar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener(){
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Calculate a ratio of how much the list is scrolled.
                int scrollRange = toolbar_layout.getHeight() -  ViewCompat.getMinimumHeight(toolbar_layout);
                int ratio = 0;
                // Guards the division when the toolbar has not been laid out yet and both heights
                // are 0.
                if (scrollRange != 0) {
                    ratio = (-verticalOffset * 100) / scrollRange;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Transition transition = new Fade();
                    transition.setDuration(300);
                    transition.addTarget(tv_name2);
                    // Starting a delayed transition on flName animates the visibility change made
                    // just below.
                    TransitionManager.beginDelayedTransition(flName);
                }

                // Only a fully collapsed toolbar (ratio 100) makes the small title visible.
                if (ratio > 99) {
                    tv_name2.setVisibility(View.VISIBLE);
                }
                else {
                    tv_name2.setVisibility(View.GONE);
                }
            }
        });}

    /**
     * Takes the configs list from the static Splash.CONFIGS; the exception guard only logs, so the
     * icons stay as inflated if something here throws.
     */
    private void setConfig() {
        try {
            this.configs = new ArrayList<>();
            this.configs = Splash.CONFIGS;
            this.ivDiscuss.setVisibility(View.INVISIBLE);
            this.iv_favorite.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-width dialog anchored at the bottom of the screen, with a close button and an
     * id field; Submit stores the id and continues the purchase with the same price.
     */
    private void showDialogInstagram(final Context activity, final Integer price) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_instagram);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // dismissDialog ignores the view and just closes the dialog.
        dialog.findViewById(R.id.tvClose).setOnClickListener(v -> dismissDialog(dialog, v));
        final EditText edtIdInstagram = dialog.findViewById(R.id.edtId);
        dialog.findViewById(R.id.tvSubmit)
                .setOnClickListener(v -> {
                     // The field is stored before it is checked, so an empty submit leaves
                     // idInstagram empty and the dialog stays open showing a toast.
                     idInstagram = edtIdInstagram.getText().toString();
                    if (!idInstagram.isEmpty()) {
                        // Re-enters doBuy with a non-empty id, which now skips this dialog and
                        // opens the payment sheet.
                        doBuy( price);
                        dialog.dismiss();
                    } else
                        Toast.makeText(activity, "لطفا آیدی اینستاگرام خود را وارد نمایید", Toast.LENGTH_SHORT).show();
                });

    }

    @OnClick({R.id.ivBack})
    public void Back() {
        finish();
    }

    /**
     * Every logout outcome clears the stored session; SetLogOut has already restarted at Splash in
     * a fresh task, so no screen from the old session remains on the back stack.
     */
    @Override
    public void onFailure_logout(String msg) {
        // Each logout callback clears the stored session again and shows the same short toast.
        this.sharedPreference.logoutUser();
        Toast.makeText(this.continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change respons) {
        try {
            this.sharedPreference.logoutUser();
            Toast.makeText(this.continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both the no-network and retry buttons simply rerun the initial load.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvretry})
    public void clicktvAll_tryconnection() {
        initi_list();
    }

    /**
     * Ticket list. Each tap is routed to onTicketClick, which starts a purchase for that ticket.
     * mLayoutManager is overwritten by each of the three adapter setups, but each RecyclerView
     * keeps the manager it was given.
     */
    public void createAdapter() {
        this.adapter = new WebinarTicketAdapter(this.continst);
        this.listinfoTicket = new ArrayList<>();
        this.mLayoutManager = new LinearLayoutManager(this.continst, RecyclerView.VERTICAL, false);
        this.rvList.setNestedScrollingEnabled(true);
        this.rvList.setLayoutManager(this.mLayoutManager);
        this.adapter.setData(this.listinfoTicket);
        this.rvList.setAdapter(this.adapter);
        this.adapter.setInterfaceAdapter(this::onTicketClick);
    }

    public void create_adapterResult() {
        this.adapter_resultUsers = new Adapter_UsersResults(this.continst, 0);
        this.listinfoResultInfo = new ArrayList<>();
        // One-row grid scrolling horizontally, using the RtlGridLayoutManager defined in Global.
        this.mLayoutManager = new Global.RtlGridLayoutManager(this.continst, 1, Global.RtlGridLayoutManager.HORIZONTAL, false);
        this.rvListResult.setHasFixedSize(true);
        this.rvListResult.setNestedScrollingEnabled(false);
        this.rvListResult.setLayoutManager(this.mLayoutManager);
        this.adapter_resultUsers.setData(this.listinfoResultInfo);
        this.rvListResult.setAdapter(this.adapter_resultUsers);
    }

    public void create_adapterSuggestion() {
        this.webinarSuggestionAdapter = new WebinarSuggestionAdapter(this.continst);
        this.listinfoSuggestion = new ArrayList<>();
        this.mLayoutManager = new Global.RtlGridLayoutManager(this.continst, 1, Global.RtlGridLayoutManager.HORIZONTAL, false);
        this.rvListSuggestion.setHasFixedSize(true);
        this.rvListSuggestion.setNestedScrollingEnabled(false);
        this.rvListSuggestion.setLayoutManager(this.mLayoutManager);
        this.webinarSuggestionAdapter.setData(this.listinfoSuggestion);
        this.rvListSuggestion.setAdapter(this.webinarSuggestionAdapter);
        // A tap on a suggestion opens another instance of this screen for that webinar.
        this.webinarSuggestionAdapter.setInterfaceAdapter(this::onSuggestionClick);
    }

    /**
     * Each tap on the toggle flips check, swaps its label and arrow icon, then resizes the WebView
     * to match. The toggle is only visible when the description is taller than the clip height.
     */
    public void initExpandView() {
        try {
            this.button_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (check) {
                        check = false;
                        tvbutton_toggle.setText(R.string.loadmoretext);
                        tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null, null, null);

                    } else {
                        check = true;
                        tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                        tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null, null, null);
                    }

                    changeHeight(check);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline, no request is made and only the no-network panel is shown; its retry button calls
     * this again. The trailing -1, 1 and 0 are passed to Get_List exactly as written.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            this.webinarSinglePresenter.Get_List(this.sharedPreference.get_api_token(), this.sharedPreference.get_uuid(), this.webinar_uuid, -1, 1, 0);
        } else {
            this.rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the discussion screen for this webinar when logged in; otherwise shows the login
     * dialog.
     */
    @OnClick({R.id.ivDiscuss})
    public void ivDiscuss() {
        if (this.sharedPreference.isLoggedIn()) {
            Intent i = new Intent(this.continst, Act_Discuss.class);
            i.putExtra("webinar_uuid", this.webinar_uuid);
            startActivity(i);
            return;
        }
        Global.showdialogin(this.continst);
    }

    /**
     * Toggles the bookmark for this webinar. The server reply's bookmark value decides the icon: 1
     * means it is now saved, anything else means it was removed.
     */
    @OnClick({R.id.iv_fav})
    public void iv_fav() {
        if (this.sharedPreference.isLoggedIn()) {
            if(Global.NetworkConnection()){
                this.webinarSinglePresenter.set_favotite(this.sharedPreference.get_api_token(), this.sharedPreference.get_uuid(), this.webinar_uuid, 1, 0, new TView<Ser_Favorite_Store>() {

                    @Override
                    public void Response(Ser_Favorite_Store respons) {
                        if (respons.isStatus()) {
                            // Set on every successful reply, whether the webinar was added or
                            // removed.
                            WebinarSingleActivity.this.sharedPreference.setfav_train(true);
                            if (respons.getBookmark() == 1) {
                                WebinarSingleActivity.this.iv_favorite.setImageDrawable(WebinarSingleActivity.this.continst.getResources().getDrawable(R.drawable.ic_bookmark_full));
                                Toast.makeText(WebinarSingleActivity.this.continst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            WebinarSingleActivity.this.iv_favorite.setImageDrawable(WebinarSingleActivity.this.continst.getResources().getDrawable(R.drawable.ic_bookmark));
                            Toast.makeText(WebinarSingleActivity.this.continst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void showWait() {
                        WebinarSingleActivity.this.pb_favorite.setVisibility(View.VISIBLE);
                        WebinarSingleActivity.this.iv_favorite.setVisibility(View.INVISIBLE);
                        // Hides the page-level retry panel while the favorite request runs.
                        WebinarSingleActivity.this.rlRetry.setVisibility(View.GONE);
                    }

                    @Override
                    public void removeWait() {
                        WebinarSingleActivity.this.pb_favorite.setVisibility(View.INVISIBLE);
                        WebinarSingleActivity.this.iv_favorite.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(WebinarSingleActivity.this.continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onServerFailure(Ser_Favorite_Store favorite) {
                        Toast.makeText(WebinarSingleActivity.this.continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                Toast.makeText(this.continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
          } else {
            Global.showdialogin(this.continst);
        }
    }

    /**
     * Fills the whole page from one result. The try block logs any exception and skips the
     * remaining steps, so a single bad field, such as a null list, leaves the page partly filled.
     */
    @Override
    public void Response(final SerWebinarSingle respons) {
        try {
            this.webinarData = respons;
            this.rlMain.setVisibility(View.VISIBLE);
            this.price = respons.data.price;
            this.title = respons.data.title;
            this.tv_title.setText(this.title);
            this.tv_name2.setText(this.title);
            this.listSlider = respons.data.slider;
            if (this.listSlider.size() == 0) {
                this.rlLp_slider.setVisibility(View.GONE);
            } else {
                rlLp_slider.setVisibility(View.VISIBLE);
                initSlider(this.listSlider);

            }
            // Joins the teacher names with " - " between them and none at the end; two teachers A
            // and B give "A - B".
            StringBuilder teacherNames = new StringBuilder();
            for (int i = 0; i < respons.data.teachers.size(); i++) {
                teacherNames.append(respons.data.teachers.get(i).getFull_name2());
                if (i != respons.data.teachers.size() - 1) {
                    teacherNames.append(" - ");
                }

            }
            this.webinarInfoTeacher.setTvText(teacherNames.toString());
            this.webinarInfoCat.setTvText(respons.data.categoryTitle);
            // Capacity and participant count are shown with a fixed unit suffix appended to the
            // number.
            this.webinarInfoCapacity.setTvText(respons.data.maxCapacity+ " نفر");
            this.webinarInfoCount.setTvText(respons.data.participantCount + " نفر");
            this.webinarInfoLocation.setTvText(respons.data.eventPlaceText);
            this.webinarInfoStatus.setTvText(respons.data.eventStatusText);
            // -2 shows the discussion icon and hides tickets, -1 only hides tickets, and 0 is
            // free: it shows the free badge, the discussion icon and the reserve button instead of
            // tickets. Other prices keep the ticket list.
            switch (this.price) {
                case -2:
                    this.ivDiscuss.setVisibility(View.VISIBLE);
                    this.llListTickets.setVisibility(View.GONE);
                    break;
                case -1:
                    this.llListTickets.setVisibility(View.GONE);
                    break;
                case 0:
                    this.rlFree.setVisibility(View.VISIBLE);
                    this.ivDiscuss.setVisibility(View.VISIBLE);
                    this.llListTickets.setVisibility(View.GONE);
                    this.llFreeRezerve.setVisibility(View.VISIBLE);
                    break;
            }
            // Event statuses 2, 3 and 4 block reservation: the reserve button and tickets are
            // hidden. The start button stays only for price -2 or 0. In that case the reserve
            // click listener is never attached.
            if (respons.data.eventStatus == 3 || respons.data.eventStatus == 4 || respons.data.eventStatus == 2) {
                llFreeRezerve.setVisibility(View.GONE);
                llListTickets.setVisibility(View.GONE);
                if (price != -2 && price != 0) {
                    llBtnStart.setVisibility(View.GONE);
                }
            } else {

                tvFreeRezerve.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing the id makes doBuy ask for an Instagram id again for each free
                        // reservation of an Instagram event.
                        idInstagram = "";

                        doBuy( 0);
                    }
                });
            }

            // The start button is wired for every status; doStart itself checks login and network.
            tvBtnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doStart();
                }
            });

            // Cleared first so that a reload through retry does not duplicate the session rows.
            llMeeting.removeAllViews();
            for (int i = 0; i < respons.data.sessions.size(); i++) {
                WebinarMeetingView webinarMeetingView = new WebinarMeetingView(continst, null);
                webinarMeetingView.setTvTitle(respons.data.sessions.get(i).title);
                webinarMeetingView.setTvDate(respons.data.sessions.get(i).date);
                webinarMeetingView.setTvTime(respons.data.sessions.get(i).startTime + " - " + respons.data.sessions.get(i).endTime);
                llMeeting.addView(webinarMeetingView);
            }
            // Only Instagram events (place 0) show the link section, whose tap opens that link in
            // Instagram.
            if(respons.data.eventPlace==0)
            {
                llSectionInstagram.setVisibility(View.VISIBLE);
                tvInstagramLink.setText(respons.data.link);
                tvInstagramLink.setOnClickListener(v -> onInstagramClick(respons, v));
            }

            // An empty description hides the whole section; otherwise ProviderWebView receives the
            // WebView, the HTML and the loading layout.
            if (respons.data.description.equals("")) {
                this.ll_desc.setVisibility(View.GONE);
            } else {
                new ProviderWebView(this.continst, ProviderWebView.TypeUse.background, this.webView, respons.data.description, this.llLoading);
                // Waits for the WebView's first nonzero measured height to decide between full and
                // clipped display.
                this.webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        lineCount = WebinarSingleActivity.this.webView.getMeasuredHeight();
                        if (lineCount != 0) {
                            // Compared against a third of the screen size. With a screen value of
                            // 1920 the limit is 640: a 400 px description wraps fully and hides
                            // the toggle, while a 900 px one is clipped to 640 and shows the
                            // toggle.
                            if (lineCount < Global.getSizeScreen(continst) / 3 && lineCount > 0) {

                                changeHeight(true);
                                button_toggle.setVisibility(View.GONE);
                            } else {
                                changeHeight(false);
                                button_toggle.setVisibility(View.VISIBLE);


                            }

                            // Removed only after a nonzero height is read, so passes that still
                            // measure 0 keep the listener for the next pass.
                            WebinarSingleActivity.this.webView.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        // Returning false cancels the drawing pass that triggered this call.
                        return false;
                    }
                });
            }

            // Replaces the ticket list with the server's list; the empty-state text shows when it
            // has no entries.
            this.listinfoTicket = respons.data.prices;
            if (this.listinfoTicket.size() == 0) {
                this.tvNotItem.setVisibility(View.VISIBLE);
            } else {
                this.tvNotItem.setVisibility(View.GONE);
            }
            this.adapter.setData(this.listinfoTicket);
            this.adapter.notifyDataSetChanged();
            // Started only after the views are bound. Every call to Response replaces the timer.
            onResponseTimer(respons.data.remainingTime);
            // The results and suggestion sections each hide themselves when their list is empty.
            onResponseResult(respons);
            onResponseSuggestion(respons);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A network-level failure shows a toast and the retry panel; the retry button reruns
     * initi_list.
     */
    @Override
    public void onFailure(String msg) {
        Toast.makeText(this.continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        this.rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * While loading, only the loading panel is visible; the main content and both error panels are
     * hidden.
     */
    @Override
    public void showWait() {
        this.rlNoWifi.setVisibility(View.GONE);
        this.rlRetry.setVisibility(View.GONE);
        this.rlMain.setVisibility(View.GONE);
        this.rlLoading.setVisibility(View.VISIBLE);
        this.pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Restores the main content whether or not the load succeeded; the failure callbacks then show
     * the retry panel on top.
     */
    @Override
    public void removeWait() {
        this.rlLoading.setVisibility(View.GONE);
        this.rlNoWifi.setVisibility(View.GONE);
        this.rlMain.setVisibility(View.VISIBLE);
        this.rlRetry.setVisibility(View.GONE);
        this.pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }


    /**
     * The server answered but rejected the request; handled like a network failure with a
     * different message.
     */
    @Override
    public void onServerFailure(SerWebinarSingle respons) {
        Toast.makeText(this.continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        this.rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change respons) {
        this.sharedPreference.logoutUser();
        Toast.makeText(this.continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the logout request, then clears the session locally without waiting for the reply. It
     * then restarts at Splash in a new, cleared task and finishes this screen.
     */
    @Override
    public void SetLogOut() {
        try {
            this.webinarSinglePresenter.Logout(this.sharedPreference.get_uuid(), this.sharedPreference.get_api_token(), Global.getDeviceId2(), Global.getMacAddr(), 0);
            this.sharedPreference.logoutUser();
            Intent intent = new Intent(this, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the user results shown in the horizontal list; the section hides when there are
     * none.
     */
    public void onResponseResult(SerWebinarSingle serWebinarSingle) {
        this.listinfoResultInfo = serWebinarSingle.data.userResult;
        this.adapter_resultUsers.setData(this.listinfoResultInfo);
        this.adapter_resultUsers.notifyDataSetChanged();
        if (this.listinfoResultInfo.size() == 0) {
            this.llListUserResult.setVisibility(View.GONE);
        } else {
            this.llListUserResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the full results list, marking the origin as "webinar" so that screen knows which kind
     * of product the uuid belongs to.
     */
    @OnClick(R.id.tvMoreResult)
    public void tvMoreResult() {
        Intent i = new Intent(this.continst, Act_UsersResults.class);
        i.putExtra("product_uuid", this.webinar_uuid);
        i.putExtra("fromIntent", "webinar");
        startActivity(i);
    }

    /**
     * Replaces the suggested webinars; the section hides when there are none.
     */
    public void onResponseSuggestion(SerWebinarSingle serWebinarSingle) {
        this.listinfoSuggestion = serWebinarSingle.data.suggestionWebinar;
        this.webinarSuggestionAdapter.setData(this.listinfoSuggestion);
        this.webinarSuggestionAdapter.notifyDataSetChanged();
        if (this.listinfoSuggestion.size() == 0) {
            this.llListSuggestion.setVisibility(View.GONE);
        } else {
            this.llListSuggestion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops the slider's auto-advance and the countdown, which would otherwise outlive the screen.
     */
    @Override
    public void onDestroy() {
        if (handler != null) handler.removeCallbacks(animateViewPager);
        if (timer != null) timer.cancel();
        if (act == this) act = null;
        super.onDestroy();
    }

    /**
     * remaining_time is in milliseconds, as CountDownTimer expects. A value of 0 hides the
     * counter. Any earlier timer is cancelled first so that a reload never leaves two timers
     * writing to the same fields.
     */
    private void onResponseTimer(long remaining_time) {
        if (timer != null) timer.cancel();
        if (remaining_time == 0) {
            llCountDowner.setVisibility(View.GONE);
            return;
        }
        // Ticks once per second until the remaining time runs out.
        timer = new CountDownTimer(remaining_time, 1000) {
            @Override
            public void onFinish() {
                // Shows an all-zero counter once the time has elapsed.
                tvCounterRoz.setText("0");
                tvCounterHours.setText("00");
                tvCounterMin.setText("00");
                tvCounterSec.setText("00");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into units by subtracting the whole larger units. For
                // 93,784,000 ms: days 1; hours 26 − 24 = 2 gives "02"; minutes 1563 − 1560 = 3
                // gives "03"; seconds 93784 − 93780 = 4 gives "04". Days are not padded, so 12
                // days show as "12".
                TimeUnit unit = TimeUnit.MILLISECONDS;
                String days = String.format("%01d", unit.toDays(millisUntilFinished));
                String hours = String.format("%02d", unit.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(unit.toDays(millisUntilFinished)));
                String minutes = String.format("%02d", unit.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(unit.toHours(millisUntilFinished)));
                String seconds = String.format("%02d", unit.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millisUntilFinished)));
                tvCounterRoz.setText(days);
                tvCounterHours.setText(hours);
                tvCounterMin.setText(minutes);
                tvCounterSec.setText(seconds);
            }
        }.start();
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Cancels the pending advance of the earlier pair, so only one auto-advance chain runs, then
     * creates a new Handler and a new Runnable. removeCallbacks only cancels a post made through
     * the current pair.
     */
    public void runnable(int size) {
        if (handler != null) handler.removeCallbacks(animateViewPager);
        this.handler = new Handler();
        // The lambda captures size, so every tick of this chain wraps around at that page count.
        this.animateViewPager = () -> onSlideTick(size);
    }
    /**
     * Registered on the slider in initSlider; every callback is empty, so page changes do not
     * affect the auto-advance timing.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }




    /**
     * Sizes the slider, hides the indicator when there is only one image, attaches the adapter and
     * touch handling, then starts the auto-advance chain with a 5000 ms delay.
     */
    private void initSlider(List<Obj_Slider> listSlider) {
        ViewGroup.LayoutParams params = rlLp_slider.getLayoutParams();
        // The height is the value from Global.getSizeScreen minus the _80mdp dimension; for
        // example 1920 − 200 = 1720 px.
        params.height = (int) (Global.getSizeScreen(continst) - getResources().getDimension(in.nouri.dynamicsizeslib.R.dimen._80mdp));
        rlLp_slider.setLayoutParams(params);
        if (listSlider.size() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }

        ImageSlideAdapter adapter = new ImageSlideAdapter(continst, listSlider);
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        // Touch handling pauses auto-advance while the user drags and resumes it after release.
        mViewPager.setOnTouchListener((v, event) -> onSliderTouch(listSlider, v, event));
        mViewPager.setAdapter(new ImageSlideAdapter(continst, listSlider));
        // The indicator is attached after the pager has its adapter so that it can read the page
        // count.
        indicator.setViewPager(mViewPager);

        // Must run before the post below, because it creates the handler and runnable that the
        // post uses.
        runnable(listSlider.size());

        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * The view argument is unused; it only matches the click-listener signature used in
     * showDialogInstagram.
     */
    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }



    /**
     * Event click ticket item recycler view
     * @see WebinarSingleActivity#createAdapter()
     * */
    private void onTicketClick(int position, final ObjWebinarSingle item) {
        // Set before doBuy so the payment screens receive this ticket's uuid; the id is cleared so
        // Instagram events ask for it again.
        price_uuid = item.uuid;
        idInstagram="";
        doBuy(item.price);

    }

    /**
     * Event click item view suggestion product
     * @see WebinarSingleActivity#create_adapterSuggestion()
     *
     * */

    private void onSuggestionClick(int position, final ObjWebinar item) {
        // Stacks a new instance of this screen for the suggested webinar; its onCreate replaces
        // the static instance reference.
        Intent i = new Intent(continst, WebinarSingleActivity.class);
        i.putExtra("product_uuid", item.uuid);
        startActivity(i);
    }

    /**
     * Moves the slider to the next page, or back to the first one after the last of @size pages
     * @see WebinarSingleActivity#runnable(int)
     * */
    private void onSlideTick(int size) {
        if (!stopSliding) {
            // With 3 pages the order is 0, 1, 2, 0: the last page jumps back to the first instead
            // of advancing.
            if (mViewPager.getCurrentItem() == size - 1) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            // Re-posts itself to keep the chain going; it stops once stopSliding is set.
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }
    }


    /**
     * on touch view pager in @list list,size of slider
     * @see WebinarSingleActivity#initSlider(List)
     * */
    private boolean onSliderTouch(List<Obj_Slider> list, View v, MotionEvent event) {
        // Keeps the scrolling parent from claiming the gesture, so horizontal drags reach the
        // pager.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;

            case MotionEvent.ACTION_MOVE:
                // The first move of a drag stops the chain by removing the pending advance.
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;

            case MotionEvent.ACTION_UP:

                // On release, a new handler and runnable replace the old pair, and the next
                // advance is scheduled after the longer 10000 ms delay.
                if (list != null && list.size() != 0) {
                    stopSliding = false;
                    runnable(list.size());
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }

                break;
        }
        // Returning false lets the ViewPager still receive and handle the touch for swiping.
        return false;
    }

    private void onInstagramClick(SerWebinarSingle respons, View v) {
        // Uses the link from the response the listener was bound to, not from later loads.
        Global.openInstagram(this.continst,respons.data.link);
    }
}
