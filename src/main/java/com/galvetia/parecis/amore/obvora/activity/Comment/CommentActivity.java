/*
 * Shows and edits the comment thread of one notice in a pull-to-refresh list, with a bottom input
 * box that either posts a new comment or saves an edit. The notice serial and comment type come
 * from the launching intent, and every server request built here carries them. onCreate binds the
 * views and builds the list, then loads page 1 through onRefresh; onCommentsLoaded fills or
 * extends the adapter and removes the load-more scroll listener once the server's total is
 * reached. The row actions (edit, delete, report, reply) come back through the listener interfaces
 * and change the shared editMode and selectedComment state. A reply typed in CommentReplyActivity
 * returns through onActivityResult and is posted under its parent's serial.
 */
package com.galvetia.parecis.amore.obvora.activity.Comment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentListDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;

import app.comment.CommentClearRunnable;
import app.comment.CommentDeleteCallback;
import app.comment.CommentMoreButtonClickListener;
import app.comment.CommentLoadMoreScrollListener;
import app.comment.CommentProfileImageClickListener;
import app.comment.CommentPostCallback;
import app.comment.CommentReasonCallback;
import app.comment.CommentReasonSelectListener;
import app.comment.CommentReplyClickListener;
import app.comment.CommentSpacingDecoration;
import app.comment.CommentDeleteConfirmListener;
import app.comment.CommentTextWatcher;
import app.comment.CommentTouchHideListener;
import app.comment.DeleteCommentCallback;
import app.comment.ReportCallback;
import app.member.callbacks.UserInfo;
import app.dialog.DialogHelper;
import app.dialog2.CommentSelectDialog;
import list.CommentActionListener;
import list.CommentListCallback;
import app.util.AppUtils;
import app.util.RemainingTime;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CommentListCallback, CommentActionListener {

    /**
     * Calls super.finish() first, then passes zero for both animation resources so the screen
     * closes without an exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Comment type code read from the "cmtTyCd" extra; it is sent with every insert, update,
     * delete and list request.
     */
    public String cmtType;
    public TextView titleText;
    public TextView recentCountText;
    public EditText inputText;
    public TextView okButton;
    public RecyclerView commentRecycler;
    public SwipeRefreshLayout swipeLayout;
    public LinearLayoutManager layoutManager;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Row being edited, set by onCommentEdit; updateComment takes its serial when the OK button is
     * pressed in edit mode.
     */
    public ResponseCommentListDto selectedComment;
    /**
     * Notice serial read from the "ntceWrtgSn" extra; it picks which thread loadComments fetches
     * and which notice insertComment posts to.
     */
    public String noticeSn;
    /**
     * When true, the input box holds an existing comment's text and OK saves an update instead of
     * posting a new comment.
     */
    public boolean editMode = false;
    public ImageView profileImage;
    public boolean loading = false;
    /**
     * Page number for the next list request; onRefresh resets it to 1.
     */
    public int page = 1;
    public CommentAdapter adapter;
    /**
     * Report reasons read by onCommentReported; while null, the report dialog is not shown at all.
     */
    public ResponseCommentStmRsnDto stmRsnInfo;


    @Override
    public void onCommentDelete(ResponseCommentListDto data, int position) {
        // Looks up the serial through the adapter position, not the data argument, and passes it
        // to the confirm listener together with this activity.
        String cmtSn = adapter.getComment(position).getCmtSn();

        DialogHelper.showConfirmRedDialogWithTexts(getSupportFragmentManager(), "",
                "해당 글을 삭제 하시겠습니까?",
                "취소",
                "삭제",
                new CommentDeleteConfirmListener(this, cmtSn));
    }

    @Override
    public void onCommentReported(ResponseCommentListDto data, int position) {

        // 신고
        ResponseCommentListDto item = adapter.getComment(position);
        String cmtSn = item.getCmtSn();

        ArrayList<String> items = new ArrayList<>();

        if (stmRsnInfo != null) {
            List<ResponseCommentStmRsnDto.CommonCodeDto> details = stmRsnInfo.getStmRsnList();

            for (ResponseCommentStmRsnDto.CommonCodeDto detail : details) {
                items.add(detail.getCdNm());
            }

            // A row whose level is "2" is a reply, so it gets the reply wording in the title; any
            // other level uses the comment wording.
            String title = "해당 댓글을\n신고하시겠습니까?";
            if ("2".equals(item.getCmtLevel()))
                title = "해당 답글을\n신고하시겠습니까?";
            DialogHelper.showSelectDialog(getSupportFragmentManager(),
                    title,
                    null,
                    items,
                    new CommentReasonSelectListener(this, cmtSn));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Request code 2000 matches the reply screen started in onCommentAction, and
            // "position" is the row index sent to it; a missing extra falls back to row 0.
            int position = data.getIntExtra("position", 0);
            ResponseCommentListDto item = adapter.getComment(position);

            switch (requestCode) {
                case 2000:
                    Log.i("sn", "onActivityResult sn = " + item.getCmtSn());
                    // Posts the returned text as a child of the row's comment by passing that
                    // comment's serial as the parent number; top-level posts pass "0" instead.
                    insertComment(data.getStringExtra("resultReply"), item.getCmtSn());
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back cancels the edit and stays on this screen: it hides the keyboard,
        // restores the title and count, and empties the input.
        if (editMode) {
            editMode = false;
            AppUtils.hideKeyboard(this);
            titleText.setText("댓글");
            recentCountText.setVisibility(View.VISIBLE);
            inputText.setText("");
        } else {
            Intent intent = new Intent();

            // Sends the count label's text back as "comment_cnt", so the caller receives the last
            // server total shown here ("0" if no list response has arrived).
            intent.putExtra("comment_cnt", recentCountText.getText().toString());
            setResult(RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The agent's startEvent and endEvent bracket the whole handler, so the end call must stay
        // after every branch.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentActivity", "onClick");



        if (v.getId() == R.id.btn_close) {
            // The close button behaves like back. In edit mode it only cancels the edit; otherwise
            // it hides the keyboard and goes through onBackPressed so the count result is still
            // set.
            if (editMode) {
                editMode = false;
                AppUtils.hideKeyboard(this);
                titleText.setText("댓글");
                recentCountText.setVisibility(View.VISIBLE);
                inputText.setText("");
            } else {
                AppUtils.hideKeyboard(this);
                onBackPressed();
            }
        } else if (v.getId() == R.id.btn_ok) {
            // Empty input is ignored in both modes. In edit mode the text replaces
            // selectedComment's content; otherwise it is posted as a top-level comment with parent
            // "0".
            if (editMode) {
                if (!TextUtils.isEmpty(inputText.getText().toString()))
                    updateComment(inputText.getText().toString(), selectedComment.getCmtSn());
            } else {
                if (!TextUtils.isEmpty(inputText.getText().toString())) {
                    // 댓글
                    insertComment(inputText.getText().toString(), "0");
                }
            }
        }

        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentActivity", "onClick");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail_reply);

        // Turns off the translucent status flag and lets the window draw the system bar
        // background, so the transparent status bar color set next takes effect.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getColor(android.R.color.transparent));

        titleText = findViewById(R.id.reply_title);
        recentCountText = findViewById(R.id.txt_recnt);
        inputText = findViewById(R.id.input_text);
        profileImage = findViewById(R.id.myProfileImg);
        okButton = findViewById(R.id.btn_ok);
        // This activity is the click listener for both OK and close, and onClick tells them apart
        // by view id.
        okButton.setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        commentRecycler = findViewById(R.id.swipeMenuListView);
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);

        // IntentData Get
        if (getIntent() != null) {
            // Both values stay null if the extras are absent, and the request builders below send
            // them as they are.
            cmtType = getIntent().getStringExtra("cmtTyCd");
            noticeSn = getIntent().getStringExtra("ntceWrtgSn");
        }

        inputText.setText("");
        // The watcher gets this activity so it can react to typing; OK starts unselected while the
        // box is empty.
        inputText.addTextChangedListener(new CommentTextWatcher(this));
        okButton.setSelected(false);


        // The oval background plus clip-to-outline crops the Glide image to a circle; clipping
        // only happens on API 21 and later.
        profileImage.setBackground(new ShapeDrawable(new OvalShape()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            profileImage.setClipToOutline(true);
        }

        // Loads the signed-in user's picture from UserInfo.profileImgUrl and shows the default
        // small profile drawable until it arrives.
        Glide.with(this)
                .load(UserInfo.profileImgUrl)
                .apply(new RequestOptions().placeholder(R.drawable.img_my_profile_default_s))
                .into(profileImage);

        // Report reasons are requested before the list. initList must run before onRefresh,
        // because onRefresh uses the recycler, the scroll listener and the adapter that initList
        // creates.
        loadStmReasons();
        initList();
        // onRefresh() performs the first page load through the same path as pull-to-refresh.
        onRefresh();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);


    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();



        // Hides the soft keyboard with the input box's window token each time the screen resumes.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);


        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public CommentListCallback listener;
        /**
         * Rows in display order. setComments replaces this reference with the server's list, and
         * appendComments adds to whichever list is current.
         */
        public List<ResponseCommentListDto> comments = new ArrayList<>();
        public final String moreText = " ... 더보기";

        public CommentAdapter(Context context, CommentListCallback listener) {
            this.listener = listener;
            this.context = context;

        }

        public ResponseCommentListDto getComment(int position) {
            return comments.get(position);
        }

        public class CommentViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layoutContainer;
            public ImageView profileImage;
            public TextView nameText;
            public TextView timeText;
            public TextView contentText;
            public TextView replyText;
            public ImageView moreButton;
            public TextView deleteText;

            public CommentViewHolder(@NonNull View v) {
                super(v);
                layoutContainer = (LinearLayout) v.findViewById(R.id.comment_layout);
                profileImage = (ImageView) v.findViewById(R.id.comment_img);
                nameText = (TextView) v.findViewById(R.id.comment_name);
                timeText = (TextView) v.findViewById(R.id.comment_time);
                contentText = (TextView) v.findViewById(R.id.comment_text);
                replyText = (TextView) v.findViewById(R.id.comment_reply);
                moreButton = (ImageView) v.findViewById(R.id.iv_more);
                deleteText = (TextView) v.findViewById(R.id.comment_del);
            }
        }

        public Context context;

        // 1 for the user's own comments, 2 for others
        public final int getViewType(int position) {
            ResponseCommentListDto comment = comments.get(position);

            if ("Y".equals(comment.getMyCmtYn())) {
                if ("2".equals(comment.getCmtLevel())) {
                    return 1;
                } else {
                    return 1;
                }

            } else {
                if ("2".equals(comment.getCmtLevel())) {
                    return 2;
                } else {
                    return 2;
                }

            }
        }

        /**
         * Converts dp to pixels for the current screen density and truncates toward zero before
         * returning, e.g. 11dp at density 2.75 gives 30.25, returned as 30.0.
         */
        public final float dpToPx(Context context, float dp) {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
            return (int) px;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_comment,
                    parent,
                    false);
            return new CommentViewHolder(v);
        }


        /**
         * Empties the list and redraws so old rows vanish while page 1 is being loaded.
         */
        public void reset() {
            this.comments.clear();
            notifyDataSetChanged();
        }

        /**
         * Sets visibility on the profile, name, time, more and reply views only; the container and
         * the deleted-text view are handled separately in onBindViewHolder.
         */
        public final void setViewsVisibility(CommentAdapter.CommentViewHolder holder, int visibilty) {
            holder.profileImage.setVisibility(visibilty);
            holder.nameText.setVisibility(visibilty);
            holder.timeText.setVisibility(visibilty);
            holder.moreButton.setVisibility(visibilty);
            holder.replyText.setVisibility(visibilty);
        }


        @Override
        public int getItemCount() {
            // Guards against setComments having been given a null list, so the recycler sees zero
            // rows instead of failing.
            if (comments != null) {
                return comments.size();
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Margins are written straight into the existing layout params of the content and
            // profile views, so every bind must set them again for recycled holders.
            CommentAdapter.CommentViewHolder holder = (CommentAdapter.CommentViewHolder) viewHolder;

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.contentText.getLayoutParams();

            // Rows with the admin flag "Y" get the admin placeholder, a red name, the reply row's
            // parent hidden and an 11dp bottom margin. All other rows get the default placeholder,
            // a dark name, the parent shown and a 0 margin.
            if ("Y".equals(comments.get(position).getMngRegCmntYn())) {//관리자 댓글인경우
                Glide.with(context).load(comments.get(position).getImgUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.img_profile_admin))
                        .into(holder.profileImage);

                GradientDrawable shape = (GradientDrawable) context.getDrawable(R.drawable.bg_popup_image);

                holder.profileImage.setBackground(shape);
                holder.profileImage.setClipToOutline(true);

                holder.nameText.setTextColor(Color.parseColor("#ff555f"));

                ((View) holder.replyText.getParent()).setVisibility(View.GONE);

                params.bottomMargin = (int) dpToPx(context, 11f);
            } else {

                Glide.with(context).load(comments.get(position).getImgUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.img_my_profile_default_s))
                        .into(holder.profileImage);

                GradientDrawable shape = (GradientDrawable) context.getDrawable(R.drawable.bg_popup_image);

                holder.profileImage.setBackground(shape);
                holder.profileImage.setClipToOutline(true);

                holder.nameText.setTextColor(Color.parseColor("#333333"));

                ((View) holder.replyText.getParent()).setVisibility(View.VISIBLE);

                params.bottomMargin = (int) dpToPx(context, 0f);
            }

            LinearLayout.LayoutParams profileParams = (LinearLayout.LayoutParams) holder.profileImage.getLayoutParams();
            // Replies (level "2") are indented to 60dp and all other rows to 19dp, both converted
            // with dpToPx.
            int left = "2".equals(comments.get(position).getCmtLevel()) ? 60 : 19;
            profileParams.leftMargin = (int) dpToPx(context, left);
            holder.nameText.setText(comments.get(position).getMbrNm());

            String cmtCts = comments.get(position).getCmtCts();



            // When the row names the member it answers, that name plus a space is put in front of
            // the text, e.g. name "abc" and text "hi" give "abc hi". startLen is then 3, which
            // marks the part to color.
            String refText = "";
            if (comments.get(position).getCaCmntRegrNm() != null) {
                refText = comments.get(position).getCaCmntRegrNm();
                cmtCts = refText + " " + cmtCts;
            }

            // RemainingTime turns the registration date-time into the relative string shown in the
            // time view.
            RemainingTime remainingTime = new RemainingTime(comments.get(position).getRgsDttm());

            String timeCre = remainingTime.toRelativeString();


            holder.timeText.setText(timeCre);

            SpannableString span1 = new SpannableString(cmtCts);
            int startLen = refText.length();
            // The referenced name is colored blue only when the admin flag is "N" or "Y". A row
            // with a name and any other flag value, such as null, shows the name uncolored.
            if (refText.length() > 0
                    && "N".equals(comments.get(position).getMngRegCmntYn())) {
                span1.setSpan(new ForegroundColorSpan(Color.parseColor("#559cf6")),
                        0, startLen,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setViewsVisibility(holder, View.VISIBLE);
            } else {

                // Admin rows keep the picture but hide the reply and more buttons; other rows turn
                // all five views visible again so a recycled holder does not keep hidden views.
                if ("Y".equals(comments.get(position).getMngRegCmntYn())) {
                    holder.profileImage.setVisibility(View.VISIBLE);
                    holder.replyText.setVisibility(View.GONE);
                    holder.moreButton.setVisibility(View.GONE);

                    if (refText.length() > 0) {
                        span1.setSpan(new ForegroundColorSpan(Color.parseColor("#559cf6")),
                                0, startLen,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    setViewsVisibility(holder, View.VISIBLE);
                }
            }

            holder.contentText.setText(span1);
            // A deleted row ("Y") hides the whole comment container and shows only the delete text
            // view; other rows show the container and hide it.
            if ("Y".equals(comments.get(position).getDelYn())) {
                holder.deleteText.setText(span1);

                holder.layoutContainer.setVisibility(View.GONE);
                holder.deleteText.setVisibility(View.VISIBLE);
            } else {
                holder.deleteText.setText(span1);

                holder.layoutContainer.setVisibility(View.VISIBLE);
                holder.deleteText.setVisibility(View.GONE);
            }

            // New listeners are made on every bind with the current position, so a recycled holder
            // never keeps a stale row index.
            holder.moreButton.setOnClickListener(new CommentMoreButtonClickListener(this, position));
            holder.replyText.setOnClickListener(new CommentReplyClickListener(this, position));
            holder.profileImage.setOnClickListener(new CommentProfileImageClickListener(this, position));
        }

        public void appendComments(List<ResponseCommentListDto> appendList) {
            comments.addAll(appendList);
            notifyDataSetChanged();
        }

        public void setComments(List<ResponseCommentListDto> comments) {
            this.comments = comments;
            notifyDataSetChanged();
        }

        /**
         * Returns 1 for the user's own rows and 2 for others'; onCommentAction passes this number
         * to the menu dialog.
         */
        @Override
        public int getItemViewType(int position) {
            return getViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    @Override
    public void onCommentEdit(ResponseCommentListDto data, int position) {
        selectedComment = adapter.getComment(position);
        editMode = true;
        inputText.setText(selectedComment.getCmtCts());
        titleText.setText("수정하기");
        recentCountText.setVisibility(View.GONE);
        inputText.setSelection(selectedComment.getCmtCts().length());
        AppUtils.focusAndShowKeyboard(inputText);
    }

    // action 1 opens the comment menu dialog, action 2 opens the reply screen
    @Override
    public void onCommentAction(ResponseCommentListDto data, int position, int action) {
        if (action == 1) {
            AppUtils.hideKeyboard(this);
            // The row's view type comes from the recycler's adapter and is given to the menu
            // dialog along with the row data, its position and this activity as listener.
            int viewType = commentRecycler.getAdapter().getItemViewType(position);
            new CommentSelectDialog(this, data, viewType, position, this).show();
        } else if (action == 2) {
            // Opening the reply screen first cancels any edit in progress, so the input box is not
            // left holding a half-edited comment.
            if (editMode) {
                editMode = false;
                AppUtils.hideKeyboard(this);
                titleText.setText("댓글");
                recentCountText.setVisibility(View.VISIBLE);
                inputText.setText("");
            }
            ResponseCommentListDto item = adapter.getComment(position);
            Intent intent = new Intent(this, CommentReplyActivity.class);
            intent.putExtra("regrNm", item.getCaCmntRegrNm());
            // The position is passed so that onActivityResult can find the parent row when the
            // reply text comes back.
            intent.putExtra("position", position);
            intent.putExtra("imgUrl", item.getImgUrl());
            intent.putExtra("mbrNm", item.getMbrNm());
            intent.putExtra("rgsDttm", item.getRgsDttm());
            intent.putExtra("cmtCts", item.getCmtCts());
            startActivityForResult(intent, 2000);
        }
    }

    public final void initList() {
        // Resets the count label and input, then creates the adapter with this activity as its
        // callback.
        recentCountText.setText("0");
        inputText.setText("");

        adapter = new CommentAdapter(this, this);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        commentRecycler.setLayoutManager(layoutManager);
        commentRecycler.addItemDecoration(new CommentSpacingDecoration(CommentActivity.this));

        // The load-more listener is kept in a field so onRefresh and onCommentsLoaded can detach
        // and reattach the same instance.
        scrollListener = new CommentLoadMoreScrollListener(this);



        // The touch listener on the list is given this activity; the scroll listener is added
        // before the adapter is attached.
        commentRecycler.setOnTouchListener(new CommentTouchHideListener(this));
        commentRecycler.addOnScrollListener(scrollListener);
        commentRecycler.setAdapter(adapter);

    }


    public void updateComment(String replyText, String CMT_SN) {

        // An update sends only the new text, the comment serial and the type code; the notice
        // serial is not included.
        ResponseCommentListDto params = new ResponseCommentListDto();
        params.setCmtCts(replyText);
        params.setCmtSn(CMT_SN);

        // 댓글
        params.setCmtTyCd(cmtType);

        // Encrypted API request that passes the fragment manager to enqueue, with
        // CommentPostCallback receiving this activity for the response.
        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().updateComment(params),
                        new CommentPostCallback(this),
                        getSupportFragmentManager());
    }


    public void loadStmReasons() {
        // 신고 사유 리스트 조회
        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().getCommentStmRsnCdList(),
                        new CommentReasonCallback(this));
    }


    public void loadComments(int page) {
        // The page number is sent as a string. Only page 1 gives enqueue the fragment manager,
        // later pages pass null, and the callback is told which page it is for.
        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().getCommentList(cmtType, noticeSn, page + ""),
                        new app.comment.CommentListCallback(this, page),
                        page == 1 ? getSupportFragmentManager() : null);
    }


    public void reportComment(String cmtSn, String reasonCd) {
        // A report carries only the comment serial and the chosen reason code under the keys
        // stmRsnCd and cmtSn.
        Map<String, String> map = new HashMap<>();
        map.put("cmtSn", cmtSn);
        map.put("stmRsnCd", reasonCd);

        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().insertCommentStmDls(map),
                        new ReportCallback(this));
    }

    public void insertComment(String replyText, String uppCaCmntNo) {

        // A new comment carries its text, the type code and the notice serial; the parent number
        // is "0" for a top-level comment or the parent's serial for a reply.
        ResponseCommentListDto rd = new ResponseCommentListDto();
        rd.setCmtCts(replyText);

        // 댓글
        rd.setCmtTyCd(cmtType); // 상수
        rd.setNtceWrtgSn(noticeSn); // 공지글 ID
        rd.setUppCaCmntNo(uppCaCmntNo); // 댓글의 댓글 ID 및 0

        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().insertComment(rd),
                        new CommentDeleteCallback(this),
                        getSupportFragmentManager());
    }

    public void deleteComment(String cmtSn) {

        // A delete sends the comment serial and the type code; the result goes to
        // DeleteCommentCallback with this activity.
        Map<String, String> map = new HashMap<>();
        map.put("cmtSn", cmtSn);
        map.put("cmtTyCd", cmtType);


        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().deleteComment(map),
                        new DeleteCommentCallback(this),
                        getSupportFragmentManager());
    }


    public void onCommentsLoaded(ResponseCommentDto data, int page) {
        if (data != null) {

            List<ResponseCommentListDto> items = data.getResponseContentsCtsListDto().getCommentList();


            // Page 1 replaces the whole list and later pages append, so a refresh never keeps rows
            // from before it.
            if (page == 1) {
                adapter.setComments(items);
            } else {
                adapter.appendComments(items);
            }

            // The count label shows the server's total, not the number of rows loaded so far.
            recentCountText.setText(data.getResponseContentsCtsListDto().getCommentTotalCnt() + "");

            // Once the server's total comment count is reached or passed by the loaded rows, the
            // load-more scroll listener is detached so no further pages are requested; onRefresh()
            // reattaches it on refresh.
            if (data.getResponseContentsCtsListDto().getCommentTotalCnt() <= adapter.getItemCount()) {
                commentRecycler.removeOnScrollListener(scrollListener);
            }
        }

        // The clear runnable is posted 300 ms later after every response, even when data is null.
        inputText.postDelayed(new CommentClearRunnable(this), 300);

        // The empty view follows the adapter's row count after each response, so a null response
        // with no rows still shows it.
        if (adapter.getItemCount() > 0) {
            findViewById(R.id.emptView).setVisibility(View.GONE);
        } else {
            findViewById(R.id.emptView).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRefresh() {
        // Removing before adding keeps a single copy of the listener, even when onCommentsLoaded
        // has not detached it. The add also restores paging after the last page detached it.
        commentRecycler.removeOnScrollListener(scrollListener);
        commentRecycler.addOnScrollListener(scrollListener);

        page = 1;

        // adapter is null on the first call only if initList has not run; onCreate calls initList
        // before onRefresh(), so the guard matters for other callers.
        if (adapter != null) adapter.reset();

        loadComments(page);
    }


    @Override
    public void onStart() {
        // Like onCreate and onResume, this lifecycle step is bracketed by the agent's startRender
        // and endRender calls with the matching stage.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();



        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
