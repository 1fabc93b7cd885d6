/*
 * Dispatches taps on game list items (scratch, clover banner, quiz and survey) by the integer tag
 * set on the tapped view. Each branch reads the item at the stored position through
 * GameListAdapter.getItems, chooses between a blocking dialog and opening the game, and sends a
 * click tracking event. A paid scratch goes through a confirm dialog whose ScratchClickListener
 * starts the game. Free scratches and open quizzes start their activity directly in a new task.
 * The dialogs require the adapter's context to be a FragmentActivity.
 */
package app.reward.viewholder;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogHelper;
import app.reward.viewholder.GameListViewHolder.GameListAdapter;
import app.reward.viewholder.GameListViewHolder.GameListAdapter.GameItemViewHolder;
import app.util.AppUtils;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class GameClickListener implements View.OnClickListener{
    public final GameListViewHolder.GameListAdapter adapter;
    /**
     * This is the adapter index captured when the listener was created; every lookup uses it, so
     * it refers to whatever item sits at that index at click time.
     */
    public final int position;
    public final GameListViewHolder.GameListAdapter.GameItemViewHolder holder;

    public GameClickListener(GameListViewHolder.GameListAdapter adapter, int position, GameListViewHolder.GameListAdapter.GameItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderGame$GameListAdapter$2", "onClick");
        // A view without a tag does nothing, but the end event is still recorded below.
        if (v.getTag() != null) {

            // Tags 1 and 2 are scratch, 3 is the clover banner, 4 is survey and 0 is quiz; any
            // other value falls through with no action.
            switch ((int) v.getTag()) {
                case 1:
                case 2: { // 스크래치
                    // A visible status icon marks a scratch that can no longer be played; the
                    // excess flag selects the "already done" message over the time-finished one.
                    if (holder.getStatusIcon().getVisibility() == View.VISIBLE) {
                        if ("Y".equals(GameListAdapter.getItems(adapter).get(position).getScratchDTO().getPartcptnExcessYn()))
                        {
                            DialogHelper.showConfirmDialog(((FragmentActivity) GameListAdapter.getContext(adapter)).getSupportFragmentManager(), "참여 완료하신 스크래치입니다.\n다른 스크래치에 참여해 보세요.");
                            // endEvent is called before each early return so that every startEvent
                            // stays paired.
                            IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderGame$GameListAdapter$2", "onClick");
                            return;
                        } else {
                            DialogHelper.showConfirmDialog(((FragmentActivity) GameListAdapter.getContext(adapter)).getSupportFragmentManager(), GameListAdapter.getContext(adapter).getResources().getString(R.string.scratch_time_finish_text));
                            IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderGame$GameListAdapter$2", "onClick");
                            return;
                        }
                    }
                    String isPaid = GameListAdapter.getItems(adapter).get(position).getScratchDTO().getPayYn();
                    String scratchSn = GameListAdapter.getItems(adapter).get(position).getScratchDTO().getScrchSn();
                    if ("Y".equals(isPaid)) {
                        String clvr = GameListAdapter.getItems(adapter).get(position).getScratchDTO().getClvrCo();
                        // The clover cost is a numeric string compared with the owner's clover
                        // count. With cost "3" and 2 clovers, 3 > 2 shows the not-enough-clovers
                        // dialog; with cost "2" and 2 clovers, the confirm dialog appears. A
                        // non-numeric cost throws NumberFormatException.
                        if (Integer.parseInt(clvr) > GameListViewHolder.getCloverCount(adapter.owner)) {
                            DialogHelper.showConfirmDialog(((FragmentActivity) GameListAdapter.getContext(adapter)).getSupportFragmentManager(), GameListAdapter.getContext(adapter).getResources().getString(R.string.scratch_no_clvr_text));
                        } else {
                            // The cost is formatted into the confirm text; confirming starts
                            // ScratchActivity through ScratchClickListener with this scratch's
                            // serial.
                            String text = String.format(GameListAdapter.getContext(adapter).getResources().getString(R.string.scratch_payyn_text), clvr);
                            DialogHelper.showAlertConfirmDialogWithTitle(((FragmentActivity) GameListAdapter.getContext(adapter)).getSupportFragmentManager(), "", text, new ScratchClickListener(this, scratchSn) );
                        }
                    } else {
                        Intent intent = new Intent(GameListAdapter.getContext(adapter), ScratchActivity.class);
                        intent.putExtra(ScratchActivity.scratchSnExtra, scratchSn);
                        AppUtils.startActivityNewTask(GameListAdapter.getContext(adapter), intent);
                    }
                    // This runs for both paid and free scratches, whether or not a dialog was
                    // shown, but not after the early returns above.
                    TrackerHelper.sendClickEvent("홈", "main", "홈", "스크래치 배너", GameListAdapter.getItems(adapter).get(position).getScratchDTO().getScrchNm());
                    break;
                }
                case 3: { // 클로버

                    AppUtils.openBanner(GameListAdapter.getContext(adapter), GameListAdapter.getItems(adapter).get(position).getBannerDTO());
                    TrackerHelper.sendClickEvent("홈", "main", "홈", "클로버 배너", GameListAdapter.getItems(adapter).get(position).getBannerDTO().bnrNm);
                    break;
                }
                case 4:
                case 0: { // 설문 / 퀴즈
                    String cond = GameListAdapter.getItems(adapter).get(position).getQuizDTO().getComptYn();
                    String containsList = GameListAdapter.getItems(adapter).get(position).getQuizDTO().getPartcptnExcessYn();
                    // Tag 4 labels the messages as survey; tag 0 labels them as quiz.
                    String typeString = ((int) v.getTag() == 4) ? "설문" : "퀴즈";

                    // Completion takes precedence: when both flags are "Y", the same completed
                    // message shows as for completion alone. The excess flag on its own gives the
                    // daily-limit message, and the quiz opens only when neither flag is "Y".
                    if ("Y".equals(containsList) && "Y".equals(cond)) {
                        DialogHelper.showConfirmDialog(((FragmentActivity) GameListAdapter.getContext(adapter)).getSupportFragmentManager(), GameListAdapter.getContext(adapter).getResources().getString(R.string.quiz_finish_text1, typeString, typeString));
                    } else if ("Y".equals(cond)) {
                        DialogHelper.showConfirmDialog(((FragmentActivity) GameListAdapter.getContext(adapter)).getSupportFragmentManager(), GameListAdapter.getContext(adapter).getResources().getString(R.string.quiz_finish_text1, typeString, typeString));
                    } else if ("Y".equals(containsList)) {
                        DialogHelper.showConfirmDialog(((FragmentActivity) GameListAdapter.getContext(adapter)).getSupportFragmentManager(), "일최대 참여자수를 초과하였습니다.\n내일 다시 도전해 주세요!");
                    } else {
                        String quizSn = GameListAdapter.getItems(adapter).get(position).getQuizDTO().getQuizSn();
                        Intent intent = new Intent(GameListAdapter.getContext(adapter), QuizActivity.class);
                        intent.putExtra(QuizActivity.EXTRA_QUIZ_SN, quizSn);
                        AppUtils.startActivityNewTask(GameListAdapter.getContext(adapter), intent);
                    }

                    // Sent for every quiz or survey tap, including those that only showed a
                    // dialog.
                    TrackerHelper.sendClickEvent("홈", "main", "홈", "퀴즈 배너", GameListAdapter.getItems(adapter).get(position).getQuizDTO().getQuizNm());


                    break;
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderGame$GameListAdapter$2", "onClick");
    }
}
