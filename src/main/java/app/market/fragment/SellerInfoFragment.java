/*
 * Displays the business details of a market seller, identified by a seller number passed through
 * newInstance. onViewCreated reads the number, finds seven text views, wires the back button and
 * starts a network request. SellerInfoCallback later hands the response to displaySellerInfo,
 * which fills the views. The back button and onDataLoaded both end up finishing the hosting
 * activity.
 */
package app.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mission.MissionFragment;
import app.util.TrackerHelper;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.SellerInfo;

public class SellerInfoFragment extends MissionFragment {

    private static final String KEY_SELLER_NUM = "KEY_SELLER_NUM";

    public static SellerInfoFragment newInstance(String sellerNum) {
        SellerInfoFragment fragment = new SellerInfoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SELLER_NUM, sellerNum);
        fragment.setArguments(args);
        return fragment;
    }

    private TextView nameView; // tv_name
    private TextView bossNameView; // tv_boss_name
    private TextView addressView; // tv_address
    private TextView phoneView; // tv_num
    private TextView businessNumberView; // tv_com_num
    private TextView sellerNumberView; // tv_sell_num
    private TextView emailView; // tv_email

    public SellerInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_seller_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // With no arguments nothing is found or requested, so the layout stays empty and the back
        // button gets no listener.
        if (getArguments() != null) {
            String sellerNum = getArguments().getString(KEY_SELLER_NUM);
            initViews(view, sellerNum);
        }
    }

    private void initViews(View view, String sellerNum) {

        // A page view is recorded each time the view is built, before the request goes out.
        TrackerHelper.sendPageView("마켓메인_주문하기_판매자 정보", "prd");
        nameView = view.findViewById(R.id.tv_name);
        bossNameView = view.findViewById(R.id.tv_boss_name);
        addressView = view.findViewById(R.id.tv_address);
        phoneView = view.findViewById(R.id.tv_num);
        businessNumberView = view.findViewById(R.id.tv_com_num);
        sellerNumberView = view.findViewById(R.id.tv_sell_num);
        emailView = view.findViewById(R.id.tv_email);

        view.findViewById(R.id.btn_shipping_back).setOnClickListener(new SellerInfoBackClickListener(this));

        // The request starts only after every view has been found, because its callback writes
        // into them.
        loadSellerInfo(sellerNum);
    }

    private void loadSellerInfo(String sellerNum) {

        // Unlike the category request, this call passes no fragment manager to enqueue.
        new AsyncCall<SellerInfo>().enqueue(
                NetworkModule.encryptBeautyQAPI().getMngtBsenInfo(sellerNum),
                new SellerInfoCallback(this));
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        getActivity().finish();
    }

    /**
     * Each DTO field goes straight into its view, following the layout ids noted on the fields.
     */
    private void displaySellerInfo(SellerInfo.SellerInfoDTO dto) {

        nameView.setText(dto.prdMgntBsenNm);
        bossNameView.setText(dto.rprvNm);
        addressView.setText(dto.caPrdMgntBsenAddr);
        phoneView.setText(dto.rprsTphn);
        businessNumberView.setText(dto.prdMgntBsenBsprNo);
        sellerNumberView.setText(dto.mlorNo);
        emailView.setText(dto.rprsEmad);
    }

    /**
     * Static entry point so SellerInfoCallback in the same package can reach the private display
     * method.
     */
    static void showSellerInfoOf(SellerInfoFragment fragment, SellerInfo.SellerInfoDTO dto) {
        fragment.displaySellerInfo(dto);
    }
}
