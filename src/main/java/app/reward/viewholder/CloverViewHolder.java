package app.reward.viewholder;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.RemainingTime;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.reward.CloverInfoActivity;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

/**
 * 리워드 메인 클로버 타입 Holder
 */
public class CloverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    // 클로버 데이터
    public String cloverText;
    // 클로버 포인트 전환하기 버튼 타입
    public final NotoMediumTextView pointChangeButton;
    // 현재 클로버 개수
    public final NotoBoldTextView currentCloverText;
    // 남은 시간
    public final NotoMediumTextView remainTimeText;
    // 애니메이션 텍스트
    public final NotoRegularTextView tooltipText;
    // 클로버 배너
    public final LinearLayout bannerLayout;
    // 타이틀
    public final TextView titleText;
    // 타이머
    public CountDownTimer timer;
    // 마지막 터치 시각
    public long lastTapTime;
    // 컨텍스트
    public Context context;
    // 만료 여부
    public boolean expired = false;
    // 클로버 버튼 리스너
    public CloverActionListener listener;

    /**
     * 클로버 버튼 리스너 인터페이스 정의
     */
    public interface CloverActionListener {
        void onTimerFinished();

        void onExchangeClick(View v);
    }

    /**
     * Clicks on the banner layout open the clover info screen.
     */
    public CloverViewHolder(View itemView, CloverActionListener listener) {
        super(itemView);
        this.listener = listener;
        pointChangeButton = itemView.findViewById(R.id.btn_pointchange);
        currentCloverText = itemView.findViewById(R.id.current_clover);
        remainTimeText = itemView.findViewById(R.id.txt_point_ramanin_time);
        tooltipText = itemView.findViewById(R.id.clover_tooltip);
        bannerLayout = itemView.findViewById(R.id.clover_banner);
        bannerLayout.setOnClickListener(this);
        titleText = itemView.findViewById(com.elvelia.and.base.R.id.title);
    }

    public static CloverViewHolder create(ViewGroup parent, CloverActionListener listener) {
        return new CloverViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_main_type_clover, parent, false), listener);
    }

    /**
     * 클로버 메인 정보 바인딩
     *
     * @param context     컨텍스트
     * @param dto         데이터
     * @param expireDate  만료 기간
     * @param currentCnt  개수
     * @param titleName   타이틀
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bind(Context context, List<ExhibitionCornerDetailDTO> dto, String expireDate, int currentCnt, String titleName) {
        // The clover text is formatted as the count plus " c", and it is also passed to
        // CloverInfoActivity.
        this.context = context;
        this.cloverText = AppUtils.formatNumber(currentCnt) + " c";
        titleText.setText(titleName);
        currentCloverText.setText(cloverText);
        // A fresh touch listener is created per bind, so the points value is refreshed on every
        // bind.
        pointChangeButton.setOnTouchListener(new CloverTouchListener(this, currentCnt, context));
        // 타이머 시작
        startTimer(context, expireDate);
        tooltipText.setOnClickListener(new CloverAnimateClickListener(this));
    }

    /**
     * 카운트 다운 타이머 시작
     *
     * @param context     context
     * @param expireDate  만료 시간
     */
    public void startTimer(Context context, String expireDate) {
        long millis = new RemainingTime(expireDate).getMillisUntilMidnight();
        if (expired) {
            millis = 86400000L;
        }
        if (this.timer == null) {
            // The flag is cleared so the next natural start uses the real remaining time again.
            expired = false;
            this.timer = new CloverCountdownTimer(this, millis, 1000L, context, expireDate);
            this.timer.start();
        }
    }

    /**
     * Releases the global click lock after 1000 ms, which matches the double-tap window.
     */
    public final void releaseClickLockDelayed() {
        // The Handler binds to the current thread's looper, so this has to be called from a looper
        // thread such as the UI thread.
        new Handler().postDelayed(new ClickLockReleaser(this), 1000);
    }

    /**
     * 클로버 배너 클릭 리스너
     *
     * @param v 클릭된 뷰
     */
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderClover", "onClick");
        int id = v.getId();
        if (id == R.id.clover_banner) {
            Intent intent = new Intent(context, CloverInfoActivity.class);
            intent.putExtra("clover", cloverText);
            context.startActivity(intent);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderClover", "onClick");
    }

    public static long getLastTapTime(CloverViewHolder holder) {
        return holder.lastTapTime;
    }

    public static void releaseClickLock(CloverViewHolder holder) {
        holder.releaseClickLockDelayed();
    }

    public static CloverActionListener getListener(CloverViewHolder holder) {
        return holder.listener;
    }

    public static NotoRegularTextView getTooltipText(CloverViewHolder holder) {
        return holder.tooltipText;
    }

    public static NotoMediumTextView getRemainTimeText(CloverViewHolder holder) {
        return holder.remainTimeText;
    }

    public static NotoBoldTextView getCurrentCloverText(CloverViewHolder holder) {
        return holder.currentCloverText;
    }

    public static CountDownTimer getTimer(CloverViewHolder holder) {
        return holder.timer;
    }

    public static long setLastTapTime(CloverViewHolder holder, long lastTapTime) {
        holder.lastTapTime = lastTapTime;
        return lastTapTime;
    }

    public static boolean setExpired(CloverViewHolder holder, boolean expired) {
        holder.expired = expired;
        return expired;
    }

    public static CountDownTimer setTimer(CloverViewHolder holder, CountDownTimer timer) {
        holder.timer = timer;
        return timer;
    }

}
