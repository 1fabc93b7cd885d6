/*
 * Shows the member's recommendation code and handles the copy and share buttons of the friend
 * invitation row. bind stores the context and items and puts the first item's code in the text
 * view. onClick dispatches by view id: it either copies that displayed text to the clipboard, or
 * builds an invitation message from UserInfo and shares it together with a landing URL.
 */
package app.reward.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.member.callbacks.UserInfo;
import app.util.AppUtils;
import app.util.ViewUrlMapper;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public class FriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView recommendCodeText;
    public List<ExhibitionCornerDetailDTO> friends;
    public Context context;

    protected FriendViewHolder(View itemView) {
        super(itemView);
        recommendCodeText = itemView.findViewById(R.id.my_recommend_code);
    }

    public void bind(Context context, List<ExhibitionCornerDetailDTO> items) {
        this.context = context;
        this.friends = items;
        // The code comes from the "recomendrCode" map key of the first item's friend
        // recommendation data; an empty list makes get(0) throw.
        recommendCodeText.setText(friends.get(0).getFriendRecommendationDTO().get("recomendrCode"));
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderFriend", "onClick");
        if (v.getId() == R.id.btn_copy) {
            copyToClipboard(context, (String) recommendCodeText.getText());
        } else if (v.getId() == R.id.btn_share) {
            // The message takes the name and code from UserInfo's static fields, not from the text
            // view.
            String share_title = "빵빵한 리워드로 가득한 카운셀러!\n" + UserInfo.userName + "님과 함께 무한 리워드의 세계에 빠져 볼까요?\n\n" + UserInfo.userName + "님의 추천 코드 : " + UserInfo.recommendCode + "\n";
            String mURL = ViewUrlMapper.buildViewUrl("FRWD001");
            // 100 is passed as the request code, together with the broadcast action used for the
            // share result.
            AppUtils.shareLandingForResult(context, share_title, mURL, 100, "com.galvetia.parecis.amore.beautivuration.BROADCAST_MAIN_SHARE");

        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderFriend", "onClick");
    }

    /**
     * Static, so no holder is needed; it replaces the primary clip and then shows a styled toast
     * confirming the copy.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", text);
        clipboardManager.setPrimaryClip(clipData);

        AppUtils.showStyledToast(context, context.getString(R.string.friend_invitation_clipboard_copy));
    }
}
