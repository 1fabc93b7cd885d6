/*
 * Shows a reply form for one comment: the top block repeats the comment being answered, and the
 * bottom block holds the user's avatar, a text field and a send button. All comment data comes
 * from the fragment arguments. onViewCreated reads videoHeight from them and then calls
 * setupViews, which binds every view and sets the input and sendButton fields. Helper classes
 * reach those two fields through the static getters, so the fields are null until setupViews has
 * run. A close or send click asks ContentDetailActivity to remove this fragment, and a send with
 * text first hands that text to the activity's commentFragment.
 */
package app.comment.reply;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.member.callbacks.UserInfo;
import app.util.AppUtils;
import app.util.RemainingTime;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 댓글 답글 프래그먼트 (검은 배경 버전)
 * 3단 레이아웃 (원본 댓글 / 빈 영역 / 하단 입력)
 */
public class CommentReplyWriteFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in setupViews and filled with the signed-in user's avatar from UserInfo, cropped to an
     * oval.
     */
    public ImageView profileImage;
    public EditText input;
    public TextView sendButton;
    /**
     * Stays 0 when there are no arguments, because only onViewCreated assigns it, and only before
     * setupViews.
     */
    public int videoHeight; // 반응형 영상 높이

    /**
     * Static accessor used by ReplyScrollTask and ReplyTextWatcher to reach the input field.
     */
    public static EditText getInput(CommentReplyWriteFragment fragment) {
        return fragment.input;
    }

    /**
     * Like getInput, this returns null until setupViews has assigned the field.
     */
    public static TextView getSendButton(CommentReplyWriteFragment fragment) {
        return fragment.sendButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The key is the class name with dots turned into slashes,
        // app/comment/reply/CommentReplyWriteFragment, and it pairs this start call with the end
        // call after inflating.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(CommentReplyWriteFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(
                R.layout.activity_comment_reply_black,
                container, false
        );
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(CommentReplyWriteFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments setupViews is skipped, so input stays null and the delayed keyboard
        // task and clicks would hit a null field.
        if (getArguments() != null) {
            // Defaults to 202dp in pixels when the caller passes no video height.
            videoHeight = getArguments().getInt("videoHeight",
                    AppUtils.dpToPx(202));
            setupViews(view);
        }
    }

    @Override
    public void onStart() {
        // onStart, onResume and onCreate are timed the same way, each under its own method name.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(CommentReplyWriteFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(CommentReplyWriteFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(CommentReplyWriteFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        // The delay lets the view settle before focus and keyboard are requested again, on top of
        // the call at the end of setupViews.
        new Handler().postDelayed(new ReplyScrollTask(this), 300);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(CommentReplyWriteFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when this lifecycle hook runs so it does not stay open after the
        // fragment goes.
        AppUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(CommentReplyWriteFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(CommentReplyWriteFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    /**
     * Reads getArguments() directly, so it needs arguments to be set, which onViewCreated checks
     * before calling it.
     */
    public void setupViews(View view) {
        // 리스너 없이도 클릭 가능 상태가 되어 터치가 아래로 전달되지 않음
        view.findViewById(R.id.topLayout).setOnClickListener(null);
        view.findViewById(R.id.center_layout).setOnClickListener(null);
        view.findViewById(R.id.bottomLayout).setOnClickListener(null);

        // topLayout 상단 마진 → 반응형 영상 높이 + 61dp
        ViewGroup.MarginLayoutParams topParams =
                (ConstraintLayout.LayoutParams) view
                        .findViewById(R.id.topLayout)
                        .getLayoutParams();
        // Example: with a 600px video height and 61dp at 3x density (183px), the margin is 783px,
        // placing the comment just below the video.
        topParams.topMargin =
                videoHeight + AppUtils.dpToPx(61);
        // The changed params are set back on the view so the new margin takes effect on the next
        // layout.
        view.findViewById(R.id.topLayout)
                .setLayoutParams(topParams);

        // These four locals show the comment being answered and are filled from the arguments
        // further down.
        ImageView c_img = view.findViewById(R.id.comment_img);
        TextView c_name = view.findViewById(R.id.comment_name);
        TextView c_time = view.findViewById(R.id.comment_time);
        TextView c_text = view.findViewById(R.id.comment_text);
        profileImage = view.findViewById(R.id.myProfileImg);
        sendButton = view.findViewById(R.id.btn_ok);
        // The fragment handles both send and close clicks itself and tells them apart by view id
        // in onClick.
        sendButton.setOnClickListener(this);
        input = view.findViewById(R.id.input_text);
        // Both the hint and the header name come from the "mbrNm" argument.
        input.setHint(getArguments().getString("mbrNm") + "님께 답글 작성");
        input.requestFocus();
        input.addTextChangedListener(new ReplyTextWatcher(this));

        // The send button starts unselected; ReplyTextWatcher is given this fragment and can
        // change that state as text changes.
        sendButton.setSelected(false);
        // Touches on the middle area go to ReplyTouchListener, which receives this fragment.
        view.findViewById(R.id.center_layout)
                .setOnTouchListener(new ReplyTouchListener(this));

        ImageView btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);

        // RemainingTime turns the "rgsDttm" argument into the relative text that is set on c_time
        // below.
        RemainingTime rt = new RemainingTime(getArguments().getString("rgsDttm"));
        String time = rt.toRelativeString();

        // The placeholder stays in c_img while the image from "imgUrl" loads.
        Glide.with(this)
                .load(getArguments().getString("imgUrl"))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_my_profile_default_s))
                .into(c_img);

        // The cast needs bg_popup_image to be a gradient drawable, and clipToOutline makes the
        // image follow that background's outline.
        GradientDrawable mDrawable = (GradientDrawable) getActivity().getDrawable(R.drawable.bg_popup_image);
        c_img.setBackground(mDrawable);
        c_img.setClipToOutline(true);

        String comment_name = getArguments().getString("mbrNm");
        // "regrNm" becomes a name placed in front of the comment text, and "cmtCts" is the text
        // itself.
        String regrNm = getArguments().getString("regrNm");
        String cmtcts = getArguments().getString("cmtCts");

        // Null or empty becomes "", so the length checks below take the no-prefix path.
        if (regrNm == null || regrNm.isEmpty()) {
            regrNm = "";
        }

        int nameLength = regrNm.length();
        // With regrNm "Kim" and text "hi", the string is "Kim hi" and the span covers indices 0 to
        // 3, only the name.
        SpannableString comment = regrNm.length() > 0
                ? new SpannableString(regrNm + " " + cmtcts)
                : new SpannableString(cmtcts);

        if (regrNm.length() > 0) {
            // Only the name prefix is colored, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge from taking the color.
            comment.setSpan(new ForegroundColorSpan(Color.parseColor("#559cf6")),
                    0, nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // c_name shows "mbrNm", while the colored prefix in c_text uses "regrNm", so the two names
        // can differ.
        c_name.setText(comment_name);
        c_text.setText(comment);
        c_time.setText(time);

        // The oval background gives the view an oval outline, which the clip below uses to crop
        // the avatar.
        profileImage.setBackground(new ShapeDrawable(new OvalShape()));
        // The oval outline clip applies only from Lollipop on; older versions keep the unclipped
        // image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            profileImage.setClipToOutline(true);
        }

        // UserInfo.profileImgUrl is a static field read at this moment, so the avatar matches the
        // user as known when the view was built.
        Glide.with(this)
                .load(UserInfo.profileImgUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_profile))
                .into(profileImage);

        AppUtils.focusAndShowKeyboard(input);
    }

    @Override
    public void onClick(View v) {
        // The start and end events bracket the whole switch, so they are recorded for any clicked
        // view, even one whose id matches no case.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentReplyFragment", "onClick");
        switch (v.getId()) {
            // The window token is taken while input is still attached, so the keyboard is hidden
            // before removeCommentReplyFragment takes the view away.
            case R.id.btn_close:
                ((InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(input.getWindowToken(), 0);
                ((ContentDetailActivity) getActivity()).removeCommentReplyFragment();
                break;

            // The "position" argument defaults to 0 when it is missing, and replyToComment
            // receives it with the typed text.
            case R.id.btn_ok:
                // Empty text adds no reply, but the fragment is still removed below either way.
                if (!TextUtils.isEmpty(input.getText().toString())) {
                    ((ContentDetailActivity) getActivity())
                            .commentFragment
                            .replyToComment(
                                    getArguments().getInt("position"),
                                    input.getText().toString()
                            );
                }
                ((ContentDetailActivity) getActivity()).removeCommentReplyFragment();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentReplyFragment", "onClick");
    }
}
