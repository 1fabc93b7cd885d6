/*
 * Shows a reward card with attendance, weight and invitation areas and routes taps on them.
 * bindMissions fills the three texts from the first list element and stores the context that every
 * later tap and response uses, so it must run before any click. A weight-area tap fetches order
 * info over the network. handleOrderInfo then stores the response and either shows a dialog or
 * opens a weight screen directly. The dialog's two listeners read the stored response and context
 * back through the static getters.
 */
package app.reward.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogHelper;
import app.util.AppUtils;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.AttendanceCheckActivity;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightIntroActivity;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegOrderInfo;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public class MissionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView attendDayView;
    /**
     * Set by bindMissions and null until the first bind.
     */
    public Context context;
    public List<ExhibitionCornerDetailDTO> missions;
    /**
     * Last order response. OrderClickListener and WeightClickListener read it when a dialog button
     * is tapped, not when the dialog opens.
     */
    public RegOrderInfo.OdrDlsRes orderInfo;
    public TextView weightView;
    public TextView inviteView;

    public MissionViewHolder(View view) {
        super(view);
        // The holder itself handles clicks for the three areas, and onClick tells them apart by
        // view id.
        view.findViewById(R.id.attendance_view).setOnClickListener(this);
        this.attendDayView = (TextView) view.findViewById(R.id.cnyAtendDayCnt);
        this.weightView = (TextView) view.findViewById(R.id.weightCheck);
        view.findViewById(R.id.weight_view).setOnClickListener(this);
        view.findViewById(R.id.invitation_view).setOnClickListener(this);
        this.inviteView = (TextView) view.findViewById(R.id.registMyRecomendCodeFrndCo);
    }

    public static void applyOrderInfo(MissionViewHolder holder, RegOrderInfo regOrderInfo) {
        holder.handleOrderInfo(regOrderInfo);
    }

    public static RegOrderInfo.OdrDlsRes getOrderInfo(MissionViewHolder holder) {
        return holder.orderInfo;
    }

    public static Context getContext(MissionViewHolder holder) {
        return holder.context;
    }

    public final void requestOrderInfo() {
        // Hands the request to AsyncCall with an OrderInfoCallback that holds this holder.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().getOrderInfo(), new OrderInfoCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Every tap is wrapped in matching start and end events under the same key. Ids other than
        // the three areas only record that event pair.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderMission", "onClick");
        if (view.getId() == R.id.attendance_view) {
            AppUtils.startActivityNewTask(this.context, new Intent(this.context, AttendanceCheckActivity.class));
        } else if (view.getId() == R.id.invitation_view) {
            AppUtils.startActivityNewTask(this.context, new Intent(this.context, FriendInvitationActivity.class));
        } else if (view.getId() == R.id.weight_view) {
            // Only this branch goes through the network before navigating. The click event is sent
            // right after the request is queued, not after it succeeds.
            requestOrderInfo();
            TrackerHelper.sendClickEvent("\ud648", "main", "\ud648", "\uccb4\uc911\uce21\uc815 \uc811\uadfc", "");
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderMission", "onClick");
    }

    public static MissionViewHolder createMissionViewHolder(ViewGroup viewGroup) {
        return new MissionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reward_main_type_mission, viewGroup, false));
    }

    public void bindMissions(Context context, List<ExhibitionCornerDetailDTO> list) {
        String str;
        this.context = context;
        this.missions = list;
        // Only the first list element is read, so an empty list throws IndexOutOfBoundsException.
        String todayAtendYn = this.missions.get(0).getAttendanceDTO().getTodayAtendYn();
        Integer.parseInt(this.missions.get(0).getAttendanceDTO().getCnyAtendDayCnt());
        // A "Y" flag shows a fixed text in the darker color. Anything else, null included, shows
        // "+", the formatted reward amount and "c" in the lighter color.
        if ("Y".equals(todayAtendYn)) {
            this.attendDayView.setTextColor(this.context.getColor(R.color.color_333333));
            str = "\uc644\ub8cc";
        } else {
            str = "+" + AppUtils.formatNumberString(this.missions.get(0).getAttendanceDTO().getTodayAtendRewardClvrCo()) + "c";
            this.attendDayView.setTextColor(this.context.getColor(R.color.color_999999));
        }
        // Unlike the attendance check, this calls equals on the flag itself, so the flag must be
        // non-null. The pending text uses formatNumber and a "P" suffix.
        if (this.missions.get(0).getIotScaleAttendanceDTO().getTodayAtendYn().equals("Y")) {
            this.weightView.setText("\uc644\ub8cc");
            this.weightView.setTextColor(this.context.getColor(R.color.color_333333));
        } else {
            this.weightView.setText("+" + AppUtils.formatNumber(this.missions.get(0).getIotScaleAttendanceDTO().getTodayAtendRewardPointCo()) + "P");
            this.weightView.setTextColor(this.context.getColor(R.color.color_999999));
        }
        // The attendance text is chosen above but only set here, after the weight text.
        this.attendDayView.setText(str);
        // The friend count comes from a map entry cast to String and is followed by a fixed
        // suffix.
        this.inviteView.setText(AppUtils.formatNumberString((String) this.missions.get(0).getFriendCompensationDTO().get("registMyRecomendCodeFrndCo")) + "\uba85");
    }

    /**
     * Stores the response first so that the dialog listeners can read it through getOrderInfo.
     */
    public final void handleOrderInfo(RegOrderInfo regOrderInfo) {
        orderInfo = regOrderInfo.getResponse();
        // The dialog appears only when odrYn is "Y" and odrOnYn is "N", and both getters must
        // return non-null. Otherwise termAgreeNeedYn "Y" opens the intro screen and any other
        // value opens the main weight screen, each given prdSn.
        if (orderInfo.getOdrYn().equals("Y") && orderInfo.getOdrOnYn().equals("N")) {
            // The bound context must be an AppCompatActivity, or this cast throws
            // ClassCastException. OrderClickListener fills the confirm slot and
            // WeightClickListener the cancel slot, so cancelling still continues to a weight
            // screen.
            DialogHelper.showConfirmRedDialogWithCancel(((androidx.appcompat.app.AppCompatActivity) this.context).getSupportFragmentManager(), "", "\uccb4\uc911\uacc4\ub97c \uad6c\ub9e4\ud558\uc2e0 \uace0\uac1d\ub2d8\uc740\n\uad6c\ub9e4\ud655\uc815\uc744 \ud558\uc154\uc57c \ud3ec\uc778\ud2b8\uac00 \uc801\ub9bd\ub429\ub2c8\ub2e4.\n\uad6c\ub9e4\ud655\uc815\uc744 \ud558\ub7ec \uc774\ub3d9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", "\ucde8\uc18c", "\ud655\uc778", new OrderClickListener(this), new WeightClickListener(this));
        } else if ("Y".equals(orderInfo.termAgreeNeedYn)) {
            AppUtils.startActivityNewTask(this.context, new Intent(this.context, WeightIntroActivity.class).putExtra("prdSn", orderInfo.prdSn));
        } else {
            AppUtils.startActivityNewTask(this.context, new Intent(this.context, WeightMainActivity.class).putExtra("prdSn", orderInfo.prdSn));
        }
    }
}
