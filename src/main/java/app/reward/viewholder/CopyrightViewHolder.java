package app.reward.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class CopyrightViewHolder extends RecyclerView.ViewHolder {
    public View marginTopView;
    public TextView copyrightText1, copyrightText2, copyrightText3, linkText;
    public final LinearLayout userCenterLayout, questionLayout;

    public CopyrightViewHolder(View itemView) {
        super(itemView);
        copyrightText1 = itemView.findViewById(R.id.copyright_txt1);
        copyrightText2 = itemView.findViewById(R.id.copyright_txt2);
        copyrightText3 =  itemView.findViewById(R.id.copyright_txt3);
        linkText = itemView.findViewById(R.id.tv_link);
        userCenterLayout = itemView.findViewById(R.id.my_user_center);
        questionLayout = itemView.findViewById(R.id.my_question);
        // The spacer lives inside the nested help-banner view, so it is looked up in two steps; if
        // that nested view is missing from the layout, the first lookup returns null and the
        // constructor throws.
        marginTopView = itemView.findViewById(R.id.reward_main_type_helpbanner).findViewById(R.id.margin_top);
    }

    public static CopyrightViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_main_type_copyright, parent, false);
        return new CopyrightViewHolder(view);

    }

    /**
     * This only ever makes the spacer visible; nothing in this class hides it again.
     */
    public void showMarginTopView() {
        marginTopView.setVisibility(View.VISIBLE);
    }

    public void setClickListeners(Context context) {
        copyrightText1.setOnClickListener(new TermsLinkClickListener(this, context));
        copyrightText2.setOnClickListener(new PrivacyLinkClickListener(this, context));
        copyrightText3.setOnClickListener(new FtcLinkClickListener(this, context));
        linkText.setOnClickListener(new CopyrightEscrowClickListener(this, context));
        userCenterLayout.setOnClickListener(new UserCenterClickListener(this, context));
        questionLayout.setOnClickListener(new QuestionClickListener(this, context));
    }


}
