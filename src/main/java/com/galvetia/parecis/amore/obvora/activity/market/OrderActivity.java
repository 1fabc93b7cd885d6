/*
 * Hosts exactly one fragment in the order container, chosen by the fragment_type extra. That extra
 * is compared with Class.toString() of each of ten fragment classes, so it must be built the same
 * way, as "class " followed by the full class name. Each chosen fragment is built from its own
 * extras and stored in a field. onActivityResult later uses two of those fields to pass results on
 * to the order detail and exchange detail fragments. Back presses are sent to the hosted fragment
 * instead of closing the activity.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.PaymentOrderDetailMultiReq;

import app.market.fragment.CounselorFragment;
import app.market.fragment.ExchangeDetailFragment;
import app.market.fragment.ImportantNotesFragment;
import app.market.fragment.OrderCancelDetailFragment;
import app.market.fragment.OrderCompleteFragment;
import app.market.fragment.OrderDetailFragment;
import app.market.fragment.OrderInfoFragment;
import app.market.fragment.PrecautionsFragment;
import app.market.fragment.ReturnDetailFragment;
import app.market.fragment.SellerInfoFragment;
import app.mission.MissionFragment;

public class OrderActivity extends AppCompatActivity {

    /**
     * Static and not final, so any code can change the key used for the next read.
     */
    public static String fragmentTypeKey = "fragment_type";

    /**
     * Fields are set by fragment class, not by name: this one holds the ReturnDetailFragment and
     * claimFragment holds the ExchangeDetailFragment.
     */
    public ReturnDetailFragment exchangeFragment;
    public ExchangeDetailFragment claimFragment;
    public OrderCompleteFragment paymentResultFragment;
    public CounselorFragment consultFragment;
    public SellerInfoFragment productFragment;
    public OrderCancelDetailFragment orderListFragment;
    public OrderDetailFragment orderDetailFragment;
    public PrecautionsFragment refundFragment;
    public ImportantNotesFragment cancelFragment;
    public OrderInfoFragment orderInfoFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        //START_PVD
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
        //END_PVD
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order);

        FragmentManager fma = getSupportFragmentManager();
        FragmentTransaction ft = null;
        // The extra is required, because equals is called on it directly.
        String fragmentType = getIntent().getStringExtra(fragmentTypeKey);
        // Strings are compared, not classes: OrderInfoFragment.class.toString() is "class " plus
        // its full name, so a plain simple name never matches and no fragment is added.
        if (fragmentType.equals(OrderInfoFragment.class.toString())) {
            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            String eMail = getIntent().getStringExtra("eMail");
            orderInfoFragment = OrderInfoFragment.newInstance(name, phone, eMail);
            ft = fma.beginTransaction();
            ft.replace(R.id.fragment_market_order_container, orderInfoFragment);
            ft.commit();

        } else if (fragmentType.equals(CounselorFragment.class.toString())) {
            String cnsrId = getIntent().getStringExtra("cnsrId");
            consultFragment = CounselorFragment.newInstance(cnsrId);
            ft = fma.beginTransaction();
            ft.replace(R.id.fragment_market_order_container, consultFragment);
            ft.commit();

        } else if (fragmentType.equals(SellerInfoFragment.class.toString())) {
            String prdMgntBsenSn = getIntent().getStringExtra("prdMgntBsenSn");
            productFragment = SellerInfoFragment.newInstance(prdMgntBsenSn);
            ft = fma.beginTransaction();
            ft.replace(R.id.fragment_market_order_container, productFragment);
            ft.commit();

        } else if (fragmentType.equals(OrderDetailFragment.class.toString())) {
            String ordNo = getIntent().getStringExtra("ordNo");
            orderDetailFragment = OrderDetailFragment.newInstance(ordNo);
            ft = fma.beginTransaction();
            ft.replace(R.id.fragment_market_order_container, orderDetailFragment);
            ft.commit();

        } else if (fragmentType.equals(OrderCancelDetailFragment.class.toString())) {
            String ordNo = getIntent().getStringExtra("ordNo");
            orderListFragment = OrderCancelDetailFragment.newInstance(ordNo);
            ft = fma.beginTransaction();
            ft.replace(R.id.fragment_market_order_container, orderListFragment);
            ft.commit();

        } else if (fragmentType.equals(ExchangeDetailFragment.class.toString())) {
            String ordNo = getIntent().getStringExtra("ordNo");
            // The field is assigned on the next line, so only that value matters.
            claimFragment = claimFragment;
            claimFragment = ExchangeDetailFragment.newInstance(ordNo);
            ft = fma.beginTransaction();
            ft.replace(R.id.fragment_market_order_container, claimFragment);
            ft.commit();

        } else if (fragmentType.equals(ReturnDetailFragment.class.toString())) {
            String ordNo = getIntent().getStringExtra("ordNo");
            exchangeFragment = ReturnDetailFragment.newInstance(ordNo);
            ft = fma.beginTransaction();
            ft.replace(R.id.fragment_market_order_container, exchangeFragment);
            ft.commit();

        } else if (fragmentType.equals(OrderCompleteFragment.class.toString())) {
            String paymentResult = getIntent().getStringExtra("PaymentResult");
            // The payment model arrives as a Serializable extra and is cast to
            // PaymentOrderDetailMultiReq.
            PaymentOrderDetailMultiReq paymentModel = (PaymentOrderDetailMultiReq)getIntent().getSerializableExtra("PaymentModel");
            paymentResultFragment = OrderCompleteFragment.newInstance(paymentResult, paymentModel);
            ft = fma.beginTransaction();
            ft.replace(R.id.fragment_market_order_container, paymentResultFragment);
            ft.commit();
        } else if (fragmentType.equals(PrecautionsFragment.class.toString())) {

            // The two notice fragments take no extras.
            refundFragment = PrecautionsFragment.newInstance();
            ft = fma.beginTransaction();
            ft.replace(R.id.fragment_market_order_container, refundFragment);
            ft.commit();
        } else if (fragmentType.equals(ImportantNotesFragment.class.toString())) {
            cancelFragment = ImportantNotesFragment.newInstance();
            ft = fma.beginTransaction();
            ft.replace(R.id.fragment_market_order_container, cancelFragment);
            ft.commit();
        }
        //START_PVD
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
        //END_PVD
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When data is present it must carry REQUEST_CLASS_NAME, because equals is called on that
        // extra directly.
        if(data != null) {
            if(data.getStringExtra("REQUEST_CLASS_NAME").equals(OrderDetailFragment.class.toString())) {
                // Only reaches the fragment when the order detail screen was the one created,
                // otherwise the field is null and the result is dropped.
                if(orderDetailFragment != null) orderDetailFragment.updateDeliveryInfo(requestCode, resultCode, data);
            } else if(data.getStringExtra("REQUEST_CLASS_NAME").equals(ExchangeDetailFragment.class.toString())) {
                if(claimFragment != null) claimFragment.handleActivityResult(requestCode, resultCode, data);
            }
        }

        // Checked whether or not data is null, but acts only when the order detail screen is shown
        // and the result is OK: it opens the order history and closes this screen.
        if(requestCode == 9014) {
            if(orderDetailFragment != null) {
                if(resultCode == RESULT_OK) {
                    Intent intent = new Intent(this, MarketOrderHistoryActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Only RESULT_OK is forwarded with its intent; for any other code no result is set, so the
     * caller gets the default RESULT_CANCELED.
     */
    public  void finishWithResult(Intent intent , int resultCode){
        if(resultCode==RESULT_OK)
            setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Relies on the fragment in the container being a MissionFragment, and on one being
        // present.
        MissionFragment fragment = (MissionFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_market_order_container);
        // super is not called, so back presses do not close the activity here and closing is left
        // to the fragment.
        fragment.onDataLoaded();
    }

    //START_PVD
    @Override
    public void onStart() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
        super.onStart();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
    }
    //END_PVD
    //START_PVD
    @Override
    public void onResume() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
        super.onResume();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
    }
    //END_PVD
}
