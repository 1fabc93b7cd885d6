/*
 * Shows the rewards earned for friend invitations. onCreate wires the back button, loads a static
 * reward-table image with Glide and requests incentive data. bindIncentive shows the invite count
 * and clover total, then turns each friend block into a row with its range, its clovers per friend
 * and the cumulative clovers so far. accumulateClovers carries the running total between rows in
 * rangeSummary, so the rows must be built once, in list order. A private RecyclerView adapter
 * parses the row strings back into numbers to format them.
 */
package com.galvetia.parecis.amore.obvora.activity.my.friendInvitation;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoRegularTextView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.friendinvite.RegFriendIncentiveVo;

import com.galvetia.parecis.amore.obvora.data.friend.pay.FriendPayItem;

import app.friendinvitation.listeners.BenefitDetailCallback;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class BenefitDetailActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public RegFriendIncentiveVo.IncentiveResponse incentiveResponse;
    public NotoBoldTextView accumulatedClover;
    public RecyclerView friendPayList;

    public NotoRegularTextView cloverCount;

    /**
     * Built in bindIncentive and passed to the adapter, which reads the same list.
     */
    public List<FriendPayItem> rows;

    // Running clover total carried from one block row to the next
    public String rangeSummary = "";

    public final void requestIncentive(){

        AsyncCall<RegFriendIncentiveVo> cb = new AsyncCall<>();
        // The response is handed to BenefitDetailCallback, which is given this activity.
        cb.enqueue(NetworkModule.beautyQAPI().incentive(), new BenefitDetailCallback(this));
    }

    @Override
    public void onClick(View v) {
IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/BenefitDetailActivity","onClick");
        switch (v.getId()){
            case R.id.btn_back :
                finish();
                break;
            default:
                break;
        }
IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/friendInvitation/BenefitDetailActivity","onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefit_detail);

        backButton = (ImageView)findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        accumulatedClover = (NotoBoldTextView)findViewById(R.id.accumulate_clover);
        accumulatedClover.setSelected(false);

        friendPayList = (RecyclerView)findViewById(R.id.friend_pay_list);

        cloverCount = (NotoRegularTextView)findViewById(R.id.clover_count);

        ImageView friendPayView = findViewById(R.id.friendPayView);
        String url = "https://image.rewards.example/staticfile/reward/img_table_reward.png";
        // The placeholder drawable shows until the remote table image loads.
        Glide.with(this).load(url).apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(friendPayView);

        requestIncentive();

IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    // Called by the network callback
    public static void handleIncentive(BenefitDetailActivity activity, RegFriendIncentiveVo response){
        activity.bindIncentive(response);
    }

    public final void bindIncentive(RegFriendIncentiveVo response){

        incentiveResponse = response.getResponse();

        // The number shown here comes from the invite count, while the clover sum goes to
        // accumulatedClover below.
        cloverCount.setText(AppUtils.formatNumber(incentiveResponse.getFriendInviteCnt()));

        rows = new ArrayList<>();
        // Each block supplies a begin count, an end count and clovers per friend; the block list
        // must be non-null.
        for(int index=0; index < incentiveResponse.getFriendBlockList().size(); index++){
            FriendPayItem item = new FriendPayItem();
            // Range label, for example blocks 1 and 5 give "1 ~ 5 명" after formatNumber's
            // formatting.
            item.setRangeText(AppUtils.formatNumber(incentiveResponse.getFriendBlockList().get(index).getBgNum())+" ~ "+AppUtils.formatNumber(incentiveResponse.getFriendBlockList().get(index).getEdNum())+" 명");
            // Stored as a plain integer string so that the adapter can parse it back.
            item.setCountText(Integer.toString(incentiveResponse.getFriendBlockList().get(index).getClvrCo()));
            item.setCloverText(accumulateClovers(incentiveResponse.getFriendBlockList().get(index).getBgNum(), incentiveResponse.getFriendBlockList().get(index).getEdNum(), incentiveResponse.getFriendBlockList().get(index).getClvrCo()));

            // index always equals the current size here, so this simply appends.
            rows.add(index, item);
        }

        accumulatedClover.setText(AppUtils.formatNumber(incentiveResponse.getClvrSumCnt())+" c");

        // A new adapter and layout manager are set on every bind.
        FriendPayAdapter adapter = new FriendPayAdapter(this, rows);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        friendPayList.setLayoutManager(layoutManager);
        friendPayList.setAdapter(adapter);
    }

    /**
     * Adds this block's clovers to the running total and returns the new total as text. For
     * example, block 1–5 at 10 gives 5×10=50 and returns "50"; the next block 6–10 at 20 adds
     * 5×20=100 and returns "150".
     */
    public final String accumulateClovers(int beginCount, int endCount, int numberCount){

        int prevSumCount = 0;

        // rangeSummary is never reset, so a second bind would continue from the previous total.
        if(rangeSummary.length() != 0){
            prevSumCount = Integer.valueOf(rangeSummary);
        }
        // The range is inclusive, so 1 to 5 counts 5 friends.
        int currentCount = ((endCount - beginCount) + 1) * numberCount;
        int sumCount = prevSumCount + currentCount;
        rangeSummary = Integer.toString(sumCount);

        return rangeSummary;
    }

    private class FriendPayAdapter extends RecyclerView.Adapter<FriendPayAdapter.FriendPayViewHolder> {

        public Context context;
        public List<FriendPayItem> rows;

        public FriendPayAdapter(Context context, List<FriendPayItem> rows) {
            this.rows = rows;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(FriendPayViewHolder viewHolder, int position) {
            viewHolder.rangeText.setText(rows.get(position).getRangeText());

            // countText came from Integer.toString, so the parse succeeds; formatting is applied
            // here, not when the row is built.
            String count = AppUtils.formatNumber(Integer.parseInt(rows.get(position).getCountText()));
            viewHolder.countText.setText(count +" c");

            // cloverText holds the running total from accumulateClovers, so each row shows the
            // cumulative clovers, not just that block's clovers.
            String clover = AppUtils.formatNumber(Integer.parseInt(rows.get(position).getCloverText()));
            viewHolder.cloverText.setText(clover+" c");

        }

        @Override
        public FriendPayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_friend_pay_list, viewGroup, false);
            FriendPayViewHolder viewHolder = new FriendPayViewHolder(view);

            return viewHolder;
        }

        @Override
        public int getItemCount() {
            // The null check covers an adapter built before any rows exist.
            return (null != rows ? rows.size() : 0);
        }

        public class FriendPayViewHolder extends RecyclerView.ViewHolder {

            public NotoRegularTextView rangeText;
            public NotoRegularTextView countText;
            public NotoRegularTextView cloverText;

            public FriendPayViewHolder(View itemView) {
                super(itemView);

                // Three columns per row: the range, the clovers per friend and the cumulative
                // clovers.
                rangeText = (NotoRegularTextView)itemView.findViewById(R.id.friend_data_1);
                countText = (NotoRegularTextView)itemView.findViewById(R.id.friend_data_2);
                cloverText = (NotoRegularTextView)itemView.findViewById(R.id.friend_data_3);
            }
        }
    }

    @Override
    public void onResume() {
        // Render timing brackets the super calls for the resumed and started states.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
