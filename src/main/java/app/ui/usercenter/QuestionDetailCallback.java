/*
 * Fills the question detail screen from a ResponseCuQustInfo response. On success it writes the
 * title, category, question date and body, and shows the ordered-product block only for type
 * "0100". It then shows one image view per attachment, each wired to an AttachmentClickListener.
 * Next it switches between the answer block and the no-answer placeholder, and finally reveals the
 * whole detail layout. Error responses show the server message in a toast, while failures and HTTP
 * errors are ignored. The activity field is public so AttachmentClickListener can reach its
 * fragment manager.
 */
package app.ui.usercenter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.FormatUtils;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.usercenter.QuestionDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCuQustInfo;

import com.bumptech.glide.Glide;

import java.util.List;

public class QuestionDetailCallback implements AsyncCallback<ResponseCuQustInfo> {
    public final QuestionDetailActivity activity;

    public QuestionDetailCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ResponseCuQustInfo vo) {
        AppUtils.showStyledToast(activity, vo.getMessage());
    }

    @Override
    public void onFailure(Throwable e) {
        
    }

    @Override
    public void onHttpError(int statusCode) {
        
    }

    @Override
    public void onSuccess(ResponseCuQustInfo vo) {
        QuestionDetailActivity.setTextById(activity, R.id.question_caQustTtl, vo.getResponse().getCaQustTtl());
        TextView categoryTextView = (TextView) activity.findViewById(R.id.question_caQustDtlTpCd);
        categoryTextView.setText(vo.getResponse().getCaQustDtlTpNm());
        StringBuilder qustRegDateBuilder = new StringBuilder();
        // The question date is shown as a fixed label prefix followed by the date formatted by
        // FormatUtils.formatDotDate.
        qustRegDateBuilder.append("문의일 ");
        qustRegDateBuilder.append(FormatUtils.formatDotDate(vo.getResponse().getQustRegTsp()));
        QuestionDetailActivity.setTextById(activity,
                R.id.question_qustRegTsp, qustRegDateBuilder.toString());
        QuestionDetailActivity.setTextById(activity,
                R.id.tv_caQustTxt, vo.getResponse().getCaQustTxt());

        // The product and order block is filled and shown only when the type code is "0100", and
        // hidden for any other code. Putting the literal first means a null code hides the block
        // instead of throwing.
        if ("0100".equals(vo.getResponse().getCaQustTpCd())) {
            activity.findViewById(R.id.question_item_layout).setVisibility(View.VISIBLE);
            ImageView prdImage = (ImageView) activity.findViewById(R.id.question_prdImgUrl);
            String prdImgUrl = vo.getResponse().getPrdImgUrl();
            Glide.with(activity).load(prdImgUrl).into(prdImage);
            QuestionDetailActivity.setTextById(activity, R.id.question_caOrdNo,
                    "주문번호 " + vo.getResponse().getCaOrdNo());
            QuestionDetailActivity.setTextById(activity, R.id.question_prdNm, vo.getResponse().getPrdNm());
            QuestionDetailActivity.setTextById(activity, R.id.question_ordQty,
                    "수량 : " + vo.getResponse().getOrdQty());
        } else {
            activity.findViewById(R.id.question_item_layout).setVisibility(View.GONE);
        }

        // The photo area is hidden first and reopened below only when at least one attachment
        // exists, so a response without images leaves it hidden.
        activity.findViewById(R.id.photo_layout).setVisibility(View.GONE);

        List attachments = vo.getResponse().getAtchCaImgList();
        // A null or empty attachment list skips the whole block.
        if (attachments != null && vo.getResponse().getAtchCaImgList().size() > 0) {
            List<String> attachmentList = vo.getResponse().getAtchCaImgList();
            if (!attachmentList.isEmpty()) {
                activity.findViewById(R.id.photo_layout).setVisibility(View.VISIBLE);
                for (int i = 0; i < vo.getResponse().getAtchCaImgList().size(); i++) {
                    // Image views are looked up by name: photo_img0, photo_img1, ...
                    StringBuilder idNameBuilder = new StringBuilder();
                    idNameBuilder.append("photo_img");
                    idNameBuilder.append(i);
                    String idName = idNameBuilder.toString();

                    Resources resources = activity.getResources();
                    String packageName = activity.getPackageName();
                    // The layout must hold a photo_imgN view for every attachment index. If no id
                    // has that name, getIdentifier returns 0, findViewById then gives null, and
                    // the setVisibility call below throws.
                    int resId = resources.getIdentifier(idName, "id", packageName);

                    ImageView imageView = (ImageView) activity.findViewById(resId);
                    imageView.setVisibility(View.VISIBLE);
                    String imageUrl = vo.getResponse().getAtchCaImgList().get(i);
                    Glide.with(activity).load(imageUrl).into(imageView);
                    // Each listener gets the whole list plus its own index, so tapping the
                    // thumbnail at i = 2 opens the viewer at the third image.
                    imageView.setOnClickListener(new AttachmentClickListener(this, attachmentList, i));
                }
            }
        }

        // A null or zero-length answer counts as unanswered: the answer date and text are hidden
        // and the placeholder is shown.
        if (TextUtils.isEmpty(vo.getResponse().getAnsrTxt())) {
            activity.findViewById(R.id.tv_ansrDttm).setVisibility(View.GONE);
            activity.findViewById(R.id.layout_ansrTxt).setVisibility(View.GONE);
            activity.findViewById(R.id.tv_null_ansrTxt).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.tv_null_ansrTxt).setVisibility(View.GONE);
            activity.findViewById(R.id.tv_ansrDttm).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.layout_ansrTxt).setVisibility(View.VISIBLE);
            QuestionDetailActivity.setTextById(activity, R.id.tv_ansrTxt, vo.getResponse().getAnsrTxt());
            StringBuilder ansrDateBuilder = new StringBuilder();
            ansrDateBuilder.append("답변일 ");
            ansrDateBuilder.append(FormatUtils.formatDotDate(vo.getResponse().getAnsrDttm()));
            QuestionDetailActivity.setTextById(activity, R.id.tv_ansrDttm, ansrDateBuilder.toString());
        }

        // The detail layout becomes visible only at the end, after all fields above have been set.
        activity.findViewById(R.id.question_detail_layout).setVisibility(View.VISIBLE);
    }
}
