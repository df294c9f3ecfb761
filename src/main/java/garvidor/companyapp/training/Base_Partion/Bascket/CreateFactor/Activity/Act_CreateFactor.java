/*
 * Shows an order's invoice and takes the user through paying for it. onCreate reads the order uuid
 * and page-origin extras, then initialList asks CreateFactorPresenter for pages of basket items.
 * Get_Responce fills the user, address and cost views, adds each page to a running item total and
 * feeds the list adapter. A discount code goes out through get_code and comes back in
 * Get_Responcecode, which stores the accepted code and may open the payment sheet. Orders reached
 * from the order list are first rechecked through check_order and Check_Order. On success
 * Go_Payment opens the returned bank address, while Go_Wllet_Buy and Go_Payment_code move to
 * Act_OrderList; the first two also clear the local basket unless the remove_basket extra is 1.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Adapter.Adapter_Factor_List;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The presenter reports loading state, results and errors back through the CreateFactorView and
 * UnauthorizedView methods below, and those callbacks work on the bound views and fields declared
 * here.
 */
public class Act_CreateFactor extends AppCompatActivity implements CreateFactorView, UnauthorizedView {


    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.rv_list_factor)
    public RecyclerView rv_list_factor;
    @BindView(R.id.et_offcode)
    public EditText et_offcode;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    /**
     * Filled by the application component in onCreate, and the presenter receives it, so injection
     * has to happen before the presenter is built.
     */
    @Inject
    public RetrofitApiInterface api;
    @BindView(R.id.tv_name)
    public CustomTextView tv_name;
    @BindView(R.id.tv_postcode)
    public CustomTextView tv_postcode;
    @BindView(R.id.tv_address)
    public CustomTextView tv_address;

    @BindView(R.id.progresscode)
    public AVLoadingIndicatorView progresscode;
    @BindView(R.id.tv_phone)
    public CustomTextView tv_phone;
    @BindView(R.id.tv_sendprice)
    public CustomTextView tv_sendprice;
    @BindView(R.id.tvNotItem)
    public CustomTextView tvNotItem;
    @BindView(R.id.tv_offprice)
    public CustomTextView tv_offprice;
    @BindView(R.id.tv_total_price)
    public CustomTextView tv_total_price;
    @BindView(R.id.tv_taxprice)
    public CustomTextView tv_taxprice;
    @BindView(R.id.tv_payment_price)
    public CustomTextView tv_payment_price;
    @BindView(R.id.tv_payment_toman)
    public CustomTextView tv_payment_toman;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tv_submit_code)
    public CustomTextView tv_submit_code;
    @BindView(R.id.progressPayment)
    public AVLoadingIndicatorView progressPayment;
    @BindView(R.id.tv_payment)
    public CustomTextView tv_payment;
    @BindView(R.id.tv_title)
    public TextView tv_title_toolbar;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    /**
     * Same object as this; used to build toasts, intents, adapters and dialogs from inside the
     * anonymous listeners.
     */
    private Context contInst;
    private Adapter_Factor_List adapter_factor_list;
    private LinearLayoutManager layoutManager;
    private int current_paging;
    /**
     * Running total of item price times count over all loaded pages, shown in tv_total_price; only
     * initialList sets it back to zero.
     */
    private int Sum;
    private List<Obj_Basket_List> listinfo;
    /**
     * Order identifier from the order_uuid intent extra. Each loading, code, check and payment
     * request sends it.
     */
    private String order_uuid;
    private CreateFactorPresenter createFactorPresenter;
    /**
     * Last discount code the server accepted, copied from et_offcode in Get_Responcecode. It stays
     * empty until then, and both payment requests send it, so text typed into et_offcode
     * afterwards is not used unless it is accepted again.
     */
    private String code = "";
    /**
     * Raised when pay sends the code and lowered when the submit-code button does. Get_Responcecode
     * opens the next payment step only while this is true.
     */
    private boolean isOnNextClicked = true;
    private ClsSharedPreference clsSharedPreference;
    /**
     * Intent extra lastpage_type, which may be null and so is compared after a null check. When it
     * equals order_list, the order is rechecked through check_order before a payment sheet opens.
     */
    private String lastPAge_type;

    //payment
    private ClsSharedPreference sharedPreference;
    /**
     * Holds the most recently shown payment sheet, which the payment result callbacks dismiss.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * This field and the three below stay null until a sheet button is pressed. The static setters
     * then point them at that sheet's views, so the showWait and removeWait methods for that
     * payment can toggle them.
     */
    private TextView tv_pay_wallet;
    private TextView tv_pay_online;
    private AVLoadingIndicatorView pb_pay_online;
    private AVLoadingIndicatorView pb_pay_wallet;
    /**
     * Value of the remove_basket extra, 0 when the extra is absent. When it is 1, successful
     * wallet and bank payments leave the local basket table and packet count untouched.
     */
    private int dont_remove_basket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_factor);
        ButterKnife.bind(this);
        contInst = this;
        clsSharedPreference=new ClsSharedPreference(this);
        tv_title_toolbar.setText("تکمیل اطلاعات");

        ((Global) getApplication()).getApplicationComponent().inject_create_factor(this);
        // Built only after the application component has injected api, since the presenter
        // receives that field.
        createFactorPresenter = new CreateFactorPresenter(this, api, this,this);
        order_uuid = getIntent().getStringExtra("order_uuid");
        lastPAge_type = getIntent().getStringExtra("lastpage_type");
        dont_remove_basket=getIntent().getIntExtra("remove_basket",0);
        // Every price callback formats its amounts through this object.
        number_formater_aln=new Number_Formater_Aln();

        //payment
        sharedPreference=new ClsSharedPreference(contInst);

        // CreateAdapter has to run first, because initialList reads listinfo and its scroll
        // listener needs layoutManager.
        CreateAdapter();
        initialList();
    }

    /**
     * Stores the sheet's wallet label so showWaitWallet and removeWaitWallet can hide and show it,
     * and returns it. The click listeners call this before sendPaymentWallet, so the field is set
     * before the presenter reports progress.
     */
    public static TextView setPayWalletText(Act_CreateFactor act_createFactor, TextView tv_pay_wallet) {
        act_createFactor.tv_pay_wallet = tv_pay_wallet;
        return act_createFactor.tv_pay_wallet;
    }

    /**
     * Same role for the wallet progress indicator, which showWaitWallet and removeWaitWallet
     * toggle.
     */
    public static AVLoadingIndicatorView setPayWalletLoader(Act_CreateFactor act_createFactor, AVLoadingIndicatorView pb_pay_wallet) {
        act_createFactor.pb_pay_wallet = pb_pay_wallet;
        return act_createFactor.pb_pay_wallet;
    }

    /**
     * Stores the sheet's online-pay label for showWaitCheckPay and removeWaitCheckPay. It is set
     * before sendPaymentRequest for the same reason as the wallet setter.
     */
    public static TextView setPayOnlineText(Act_CreateFactor act_createFactor, TextView tv_pay_online) {
        act_createFactor.tv_pay_online = tv_pay_online;
        return act_createFactor.tv_pay_online;
    }

    /**
     * Same role for the online-pay progress indicator.
     */
    public static AVLoadingIndicatorView setPayOnlineLoader(Act_CreateFactor act_createFactor, AVLoadingIndicatorView pb_pay_online) {
        act_createFactor.pb_pay_online = pb_pay_online;
        return act_createFactor.pb_pay_online;
    }






    /**
     * True when the last page received was full, meaning its basket count equalled the per-page
     * size, so another page may exist. Get_Responce also reads it to choose between attaching the
     * adapter and only notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so views inflated in this activity pass through
        // ViewPump's inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Starts loading the first page, or shows rlNoWifi when Global.NetworkConnection() is false.
     * The no-network and retry layouts also use it as their retry path.
     */
    private void initialList() {
        if (Global.NetworkConnection()) {
            // Page 1 makes showWait use the full-screen loader rather than the small one.
            // Resetting Sum and the list keeps a retry from counting or showing the same items
            // twice.
            current_paging = 1;
            Sum = 0;
            mHaveMoreDataToLoad = false;
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_factor_list.notifyDataSetChanged();
            }
            createFactorPresenter.getInfo(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), order_uuid, current_paging);

            // The listener of an earlier call is dropped, so a retry pages as the first load does.
            rv_list_factor.clearOnScrollListeners();
            // Later pages load only while mHaveMoreDataToLoad is true, and the request uses the
            // page number the listener supplies. current_paging is raised on every trigger and
            // only decides which loader showWait shows.
            rv_list_factor.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        createFactorPresenter.getInfo(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), order_uuid, current_page);
                    }
                }
            });
        } else {
            // Without a connection nothing is requested; only the no-network layout appears.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both retry buttons rerun the full first-page load.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tv_try})
    public void tvAll_tryconnection() {
        initialList();
    }

    @OnClick(R.id.tv_close)
    public void Back() {
        finish();
    }


    /**
     * Builds the adapter, the empty list and a vertical layout manager; Get_Responce attaches the
     * adapter later. Nested scrolling is turned off so the list moves with the enclosing
     * NestedScrollView instead of scrolling on its own.
     */
    public void CreateAdapter() {
        adapter_factor_list = new Adapter_Factor_List(contInst);
        listinfo = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list_factor.setLayoutManager(layoutManager);
        rv_list_factor.setNestedScrollingEnabled(false);
    }


    /**
     * Checks a code without going on to payment: clearing isOnNextClicked makes Get_Responcecode
     * only refresh the discount and total. An empty field does nothing and shows no message.
     */
    @OnClick(R.id.tv_submit_code)
    public void tv_submit_code() {
        if (Global.NetworkConnection()) {
            if (et_offcode.getText().toString().length() != 0) {
                isOnNextClicked = false;
                createFactorPresenter.get_code(clsSharedPreference.get_api_token(),clsSharedPreference.get_uuid(), et_offcode.getText().toString(), order_uuid,0);
            }
        } else Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }


    private Number_Formater_Aln number_formater_aln;
    @Override
    public void Get_Responce(Ser_Create_factor ser_factor_list) {
        // Each page response rewrites the header and cost fields with its own values; only the
        // item list and Sum build up across pages.
        tv_name.setText(ser_factor_list.getData().getUser().getName() + " " + ser_factor_list.getData().getUser().getFamily());
        tv_postcode.setText(ser_factor_list.getData().getAddress().getPostalCode());
        tv_address.setText(ser_factor_list.getData().getAddress().getAddress());
        tv_phone.setText(ser_factor_list.getData().getUser().getTel());
        tv_sendprice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(String.valueOf(ser_factor_list.getData().getShippingCost()))));
        tv_offprice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(ser_factor_list.getData().getDiscount())));
        tv_taxprice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.ChangeArabicNumber(ser_factor_list.getData().getTax())));
        tv_payment_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(ser_factor_list.getData().getTotal())));

        // Adds this page's items to Sum, which initialList resets, so it covers every loaded item.
        // For each item the price is the discounted price when
        // discountPercent is non-zero, otherwise the list price, and that price is multiplied by
        // the count. For example, 2 × 15000 + 1 × 8000 = 38000. Integer.valueOf throws if a price
        // string is not a plain integer.
        for (int i = 0; i < ser_factor_list.getData().getBaskets().size(); i++) {
            int productprice = 0;
            if (ser_factor_list.getData().getBaskets().get(i).getShopProduct().getDiscountPercent() != 0) {
                productprice = Integer.valueOf(ser_factor_list.getData().getBaskets().get(i).getShopProduct().getDiscountPrice());
            } else {
                productprice = Integer.valueOf(ser_factor_list.getData().getBaskets().get(i).getShopProduct().getPrice());
            }
            Sum = Sum + ser_factor_list.getData().getBaskets().get(i).getCount() * productprice;
        }

        tv_total_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(Sum + "")));
        // The page's items are appended, and the whole list is handed to the adapter again.
        listinfo.addAll(ser_factor_list.getData().getBaskets());
        adapter_factor_list.setData(listinfo);
        // The empty-state label shows only when no items have loaded across all pages so far.
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // Reads the flag left by the previous page. On the first page it is false, so the adapter
        // is attached; on later pages it is true, and a notify is enough.
        if (!mHaveMoreDataToLoad)
            rv_list_factor.setAdapter(adapter_factor_list);
        else adapter_factor_list.notifyDataSetChanged();

        // A page exactly as long as perPage means more may follow, and a shorter one ends paging.
        // With perPage 10, a page of 10 keeps loading on scroll and a page of 7 stops it.
        if (ser_factor_list.getData().getBaskets().size()==ser_factor_list.getData().getBasketsMeta().getPerPage()){
            mHaveMoreDataToLoad=true;
        }else mHaveMoreDataToLoad=false;
    }

    @Override
    public void Get_Responcecode(Ser_Status_Change ser_status_change) {
        // When the code is rejected, only the server message is shown; prices and the stored code
        // stay as they were.
        if (ser_status_change.isStatus()) {
            Toast.makeText(contInst, R.string.code, Toast.LENGTH_SHORT).show();
            // Stores the accepted code so the payment requests send it.
            code = et_offcode.getText().toString();
            tv_offprice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(ser_status_change.getSumDiscount()+"")));
            // A total of exactly the string "0" shows a fixed label in place of the amount and
            // hides tv_payment_toman. Any other string, including "0.0", is formatted as money.
            if (ser_status_change.getTotal().equals("0")) {
                tv_payment_price.setText("رایگان");
                tv_payment_toman.setVisibility(View.INVISIBLE);
            } else {
                tv_payment_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(ser_status_change.getTotal())));
                tv_payment_toman.setVisibility(View.VISIBLE);
            }
            // Only when the code came through payment(). Orders from the order list go through
            // check_order next, and others open the payment sheet right away.
            if (isOnNextClicked) {
                if (lastPAge_type!=null&&lastPAge_type.equals("order_list"))
                    createFactorPresenter.check_order(clsSharedPreference.get_api_token(),clsSharedPreference.get_uuid(),order_uuid,0);
                else
                {
                    // Any exception while building or showing the sheet is only printed, so the
                    // user sees neither a sheet nor a message.
                    try {
                        final View bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheetpayment_shop, null);


                        bottomSheetView.findViewById(R.id.tv_pay_wallet).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Points the wait fields at this sheet's views before the request
                                // starts.
                                setPayWalletText(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.tv_pay_wallet));
                                setPayWalletLoader(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.pb_pay_wallet));

                                sendPaymentWallet();
                            }
                        });

                        bottomSheetView.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setPayOnlineText(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.tv_pay_online));
                                setPayOnlineLoader(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.pb_pay_online));

                                sendPaymentRequest();
                            }
                        });

                        // A new dialog replaces the field each time. Later calls to dismiss() act on
                        // the latest one.
                        mBottomSheetDialog = new BottomSheetDialog(contInst);
                        mBottomSheetDialog.setContentView(bottomSheetView);
                        mBottomSheetDialog.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else Toast.makeText(contInst, ser_status_change.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Go_Payment(Ser_Submit_Payment bankpay) {
        // Dismisses the sheet before reading the status, so a failed request also closes it and
        // the user has to press pay again.
        mBottomSheetDialog.dismiss();
        if (bankpay.isStatus()) {
            String url = bankpay.getUrl();
            if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://"))
                url = "www." + url;
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "https://" + url;

            // The local basket table and count are cleared before leaving for the bank page,
            // unless remove_basket was 1.
            if (dont_remove_basket!=1) {
                clsSharedPreference.setcount_paket(0);
                DbAdapter db = new DbAdapter(contInst);
                db.open();
                db.DELETE_ALL_BASCKETLIST();
                db.close();
            }

            // Hands the address to whatever app handles ACTION_VIEW, then closes this screen.
            Intent openNewActivity = new Intent(Intent.ACTION_VIEW);
            openNewActivity.setData(Uri.parse(url));
            startActivity(openNewActivity);
            finish();

        } else Toast.makeText(contInst, bankpay.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Go_Payment_code(Ser_Submit_Payment bankpay) {
        // On success goes to Act_OrderList without touching the local basket. On failure the sheet
        // stays open and only the message is shown.
        if (bankpay.isStatus()) {
            mBottomSheetDialog.dismiss();
            startActivity(new Intent(contInst, Act_OrderList.class));
            finish();
        } else Toast.makeText(contInst, bankpay.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Go_Wllet_Buy(Ser_Submit_Payment bankpay) {
        if (bankpay.isStatus()) {
            // Saves the wallet balance the server returns before leaving.
            sharedPreference.setWallet(bankpay.getWallet());
            Toast.makeText(contInst, "پرداخت موفق", Toast.LENGTH_SHORT).show();
            mBottomSheetDialog.dismiss();

            // Same basket-clearing rule as for bank payment.
            if (dont_remove_basket!=1) {
                clsSharedPreference.setcount_paket(0);
                DbAdapter db = new DbAdapter(contInst);
                db.open();
                db.DELETE_ALL_BASCKETLIST();
                db.close();
            }
            startActivity(new Intent(contInst,Act_OrderList.class));
            finish();

        } else Toast.makeText(contInst, bankpay.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Check_Order(Ser_Check_BascketList ser_check_bascketList) {
        // The order counts as valid only if every returned item has status 1. The first other
        // status stops the scan with an expiry toast, and an empty item list counts as valid.
        boolean validorder = true;
        for (int i = 0; i < ser_check_bascketList.getData().size(); i++) {
            if (ser_check_bascketList.getData().get(i).getStatus() != 1) {
                Toast.makeText(contInst, "سبد خرید شما منقضی شده است!", Toast.LENGTH_SHORT).show();
                validorder = false;
                break;
            }
        }
        if (validorder) {

            // Builds the same payment sheet as payment() and Get_Responcecode do.
            final View bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheetpayment_shop, null);


            bottomSheetView.findViewById(R.id.tv_pay_wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPayWalletText(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.tv_pay_wallet));
                    setPayWalletLoader(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.pb_pay_wallet));

                    sendPaymentWallet();
                }
            });

            bottomSheetView.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPayOnlineText(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.tv_pay_online));
                    setPayOnlineLoader(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.pb_pay_online));

                    sendPaymentRequest();
                }
            });

            mBottomSheetDialog = new BottomSheetDialog(contInst);
            mBottomSheetDialog.setContentView(bottomSheetView);
            mBottomSheetDialog.show();

        }else {
            // For an expired basket the screen closes and set_order_expire(true) records that in
            // preferences.
            finish();
            clsSharedPreference.set_order_expire(true);
        }

    }

    @Override
    public void showWait() {
        // Hides the content and both error layouts. Page 1 shows the full-screen loader and later
        // pages the small pv_loadingbt one.
        nestedScrollView.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);

            pv_loadingbt.setVisibility(View.GONE);
        } else {

            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        // Shows the content and hides every loader and error layout, including a retry layout left
        // by an earlier failure.
        nestedScrollView.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Checking an order shows no progress.
     */
    @Override
    public void showWaitCheckOrder() {

    }

    @Override
    public void showWaitCheckPay() {
        // Uses the fields set by setPayOnlineText and setPayOnlineLoader in the sheet's click
        // listener before sendPaymentRequest.
        pb_pay_online.setVisibility(View.VISIBLE);
        tv_pay_online.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWaitWallet() {
        // Uses the fields set by the wallet setters in the sheet's click listener before
        // sendPaymentWallet.
        pb_pay_wallet.setVisibility(View.VISIBLE);
        tv_pay_wallet.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitcode() {
        // Brings the submit button back once a code request ends.
        tv_submit_code.setVisibility(View.VISIBLE);
        progresscode.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitCheckOrder() {

    }

    @Override
    public void removeWaitCheckPay() {
        pb_pay_online.setVisibility(View.GONE);
        tv_pay_online.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitWallet() {
        pb_pay_wallet.setVisibility(View.GONE);
        tv_pay_wallet.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitcode() {
        tv_submit_code.setVisibility(View.INVISIBLE);
        progresscode.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_payment)
    public void payment() {
        // From the order list the order is rechecked first: with no code through check_order
        // directly, and with a code through get_code, whose success then calls check_order.
        if (lastPAge_type!=null&&lastPAge_type.equals("order_list")) {
            if (Global.NetworkConnection()) {
                if (et_offcode.getText().toString().equals("")) {
                    createFactorPresenter.check_order(clsSharedPreference.get_api_token(),clsSharedPreference.get_uuid(), order_uuid,0);
                } else {
                    isOnNextClicked = true;
                    createFactorPresenter.get_code(clsSharedPreference.get_api_token(),clsSharedPreference.get_uuid(), et_offcode.getText().toString(), order_uuid,0);
                }

            } else Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            // Otherwise, with no code, the sheet opens straight away without a network check,
            // because the sheet buttons check the network themselves. With a code, get_code runs
            // and Get_Responcecode opens the sheet on success.
            if (et_offcode.getText().toString().equals("")) {
                final View bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheetpayment_shop, null);


                bottomSheetView.findViewById(R.id.tv_pay_wallet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setPayWalletText(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.tv_pay_wallet));
                        setPayWalletLoader(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.pb_pay_wallet));

                        sendPaymentWallet();
                    }
                });

                bottomSheetView.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setPayOnlineText(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.tv_pay_online));
                        setPayOnlineLoader(Act_CreateFactor.this, bottomSheetView.findViewById(R.id.pb_pay_online));

                        sendPaymentRequest();
                    }
                });

                mBottomSheetDialog = new BottomSheetDialog(contInst);
                mBottomSheetDialog.setContentView(bottomSheetView);
                mBottomSheetDialog.show();

            } else {
                isOnNextClicked = true;
                createFactorPresenter.get_code(clsSharedPreference.get_api_token(),clsSharedPreference.get_uuid(), et_offcode.getText().toString(), order_uuid,0);
            }
        }

    }

    public void sendPaymentRequest() {
        if (Global.NetworkConnection()) {
            // Online payment request. It passes order_uuid and the accepted code, which is empty
            // when none was applied, with fixed empty strings and numbers for the other arguments.
            createFactorPresenter.go_payment(clsSharedPreference.get_api_token(),clsSharedPreference.get_uuid(),"",order_uuid,1,"",code,0);
        } else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    public void sendPaymentWallet() {
        if (Global.NetworkConnection()) {
            // Wallet payment uses the second preference helper's token and uuid together with the
            // order and the accepted code.
            createFactorPresenter.submit_payment_wallet(sharedPreference.get_api_token(),sharedPreference.get_uuid(), order_uuid,"",code,0);
        } else Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // A failed load shows a server-error toast and the retry layout, whose buttons rerun
        // initialList.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Create_factor response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailurecode(String appErrorMessage) {
        // Code, payment and wallet failures only show a toast; the form and the sheet stay as they
        // are.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailurecode(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailurePayment(Ser_Submit_Payment response) {
        Toast.makeText(this, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureWallet(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureWllet(Ser_Submit_Payment response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureCheckOrder(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureCheckOrder(Ser_Check_BascketList response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // A failed check also shows the retry layout, and its buttons rerun the full list load.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // Asks the server to log out, then clears the session locally without waiting and restarts
        // at Splash in a new task, clearing the current one.
        createFactorPresenter.Logout(clsSharedPreference.get_uuid(), clsSharedPreference.get_api_token(), Global.getDeviceId2(), Global.getMacAddr(), 0);
        clsSharedPreference.logoutUser();
        Intent i = new Intent(this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_loguot) {
        // Each logout outcome clears the session again and shows the same message, so success and
        // failure look alike to the user.
        clsSharedPreference.logoutUser();
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        clsSharedPreference.logoutUser();
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        clsSharedPreference.logoutUser();
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Logout shows no progress.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed closes this screen. When Act_OrderList.getInstance() returns null,
        // the order list is opened so back lands there.
        super.onBackPressed();
        if (Act_OrderList.getInstance()==null) {
            startActivity(new Intent(contInst, Act_OrderList.class));
            finish();
        }
    }
}
