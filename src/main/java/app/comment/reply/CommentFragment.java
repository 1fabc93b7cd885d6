/*
 * The content detail activity hosts this fragment as a comment sheet. onViewCreated reads the
 * arguments and calls initViews, which binds the views, requests report reasons, builds the
 * adapter and loads page 1. Network results come back through callback objects built with this
 * fragment, and onCommentsLoaded takes a page of comments with its page number to replace or
 * extend the list. One input box serves both new comments and edits, switched by editing and
 * editingDto. Row taps reach the fragment as onCommentAction codes, and the edit, delete and
 * report handlers each look the row up again by position.
 */
package app.comment.reply;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentListDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;

import app.dialog.DialogHelper;
import app.dialog2.CommentSelectDialog;
import list.CommentActionListener;
import list.CommentListCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.member.callbacks.UserInfo;
import app.util.AppUtils;
import app.util.RemainingTime;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comment sheet shown over content detail. It lists, pages, posts, edits, deletes and reports
 * comments, and opens the reply writer. The bundle must carry "cmtTyCd", "ntceWrtgSn" and
 * optionally "videoHeight", or no view is set up.
 */
public class CommentFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CommentActionListener, CommentListCallback {
    /**
     * Bound in initViews, like the other view fields below; they are all null until then.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeLayout;
    public TextView titleText;
    public TextView countText;
    public TextView okButton;
    /**
     * True while the input box edits editingDto instead of posting a new comment. Close, the ok
     * button and the reply action all key off it.
     */
    public boolean editing = false;
    public EditText inputText;
    /**
     * Created in setupRecyclerView, which is why onRefresh checks it for null.
     */
    public CommentAdapter adapter;
    public ImageView profileImage;
    /**
     * Taken from the adapter when editing starts, and its serial goes to updateComment on ok.
     * Leaving edit mode does not clear it.
     */
    public ResponseCommentListDto editingDto;
    public boolean loading = false;
    /**
     * Read from the arguments and sent with the list, insert, update and delete requests.
     */
    public String commentTypeCd;
    /**
     * Read from the arguments and sent with the list and insert requests.
     */
    public String noticeWritingSn;
    public View emptyView;
    /**
     * Next page to request. onRefresh resets it to 1; page 1 replaces the list and any other page
     * appends.
     */
    public int page = 1;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * A pixel value that moves the sheet down in initViews and is forwarded unchanged to the reply
     * writer.
     */
    public int videoHeight;
    public ResponseCommentStmRsnDto stmRsnDto;

    @Override
    public void onResume() {
        // The whole resume, including super.onResume and the keyboard hide, sits between start and
        // end render calls keyed by the class name with dots turned to slashes. For example,
        // app.comment.reply.CommentFragment becomes app/comment/reply/CommentFragment.
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(CommentFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        // The keyboard is hidden on every resume so that coming back from the reply writer does
        // not leave it covering the list.
        InputMethodManager immhide = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // inputText is bound only in initViews, so this line relies on the fragment having been
        // given arguments.
        immhide.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(CommentFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    /**
     * Returns null before initViews has bound countText, so callers must allow for a missing
     * count.
     */
    public String getCountString() {
        if (countText!=null) {
            return countText.getText().toString();
        }
        return null;
    }

    /**
     * Must run after initViews has bound the views, since it writes into countText and inputText.
     * The scroll listener is kept in a field so that onRefresh and onCommentsLoaded can detach and
     * reattach the same instance.
     */
    public final void setupRecyclerView() {
        // Starts the count at "0" and empties the input, so the header shows zero until the first
        // page arrives.
        countText.setText("0");
        inputText.setText("");

        // Passing this makes the fragment the adapter's listener.
        adapter = new CommentAdapter(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new SpacingDecoration(this));
        
        scrollListener = new LoadMoreScrollListener(this);
        recyclerView.setOnTouchListener(new TouchHideListener(this));
        recyclerView.addOnScrollListener(scrollListener);
        // The adapter is attached last, once the layout manager, decoration and listeners are in
        // place.
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentFragment", "onClick");
        // initViews wires only btn_close and btn_ok to this handler. Any other id falls straight
        // through to the end event.
        int id = v.getId();
        if (id == R.id.btn_close) {
            // While editing, close only leaves edit mode and restores the list header. The sheet
            // itself stays open.
            if (editing) {
                editing = false;
                AppUtils.hideKeyboard(getActivity());
                titleText.setText("댓글");
                countText.setVisibility(View.VISIBLE);
                inputText.setText("");
            } else {
                AppUtils.hideKeyboard(getActivity());
                // editing is false on this path, so closeReply goes straight to handing the count
                // back to the activity.
                closeReply();
            }

        } else if (id == R.id.btn_ok) {

            // Blank input is ignored in both modes. Only TextUtils.isEmpty is checked here, so
            // whitespace-only text still passes.
            if (editing) {
                // editingDto was set by onCommentEdit when editing became true.
                if (!TextUtils.isEmpty(inputText.getText().toString()))
                    updateComment(inputText.getText().toString(), editingDto.getCmtSn());
            } else {
                // A new top-level post passes "0" as the parent number, while replyToComment
                // passes the parent comment's serial.
                if (!TextUtils.isEmpty(inputText.getText().toString()))
                    insertComment(inputText.getText().toString(), "0");
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/comment/CommentFragment", "onClick");
    }

    /**
     * The first close leaves edit mode. Only a second close hands the current count back to the
     * activity, which assumes the host is ContentDetailActivity.
     */
    public void closeReply() {
        if (editing) {
            editing = false;
            AppUtils.hideKeyboard(getActivity());
            titleText.setText("댓글");
            countText.setVisibility(View.VISIBLE);
            inputText.setText("");
        } else {
            // The count is passed as text, the same string getCountString returns.
            ContentDetailActivity parentActivity = (ContentDetailActivity) getActivity();
            parentActivity.closeCommentFragment(countText.getText().toString());
        }
    }

    /**
     * Report reasons are fetched once per view setup. Until they arrive, stmRsnDto stays null and
     * onCommentReported shows nothing.
     */
    public void loadStmRsnCodes() {
        // Uses the two-argument enqueue with no fragment manager, as list pages after the first
        // do.
        new AsyncCall<>()

                .enqueue(

                        NetworkModule.encryptBeautyQAPI().getCommentStmRsnCdList(),

                        new StmRsnCallback(this));
    }

    @Override
    public void onCommentReported(ResponseCommentListDto dto, int position) {

        // The item is read again from the adapter by position, not from dto, so the position must
        // still be valid in the current list.
        ResponseCommentListDto currentResponseCommentListDto = adapter.getItem(position);
        // The reported serial is fixed in the listener built below, together with this fragment.
        String linkCommentNo = currentResponseCommentListDto.getCmtSn();
        ArrayList<String> strings = new ArrayList<>();
        if(stmRsnDto != null){
            // Only the reason names go to the dialog, added in the order the server list gives
            // them.
            for (ResponseCommentStmRsnDto.CommonCodeDto commonCodeDto : stmRsnDto.getStmRsnList()) {
                strings.add(commonCodeDto.getCdNm());
            }
            String title = "해당 댓글을\n신고하시겠습니까?";
            // Level "2" marks a reply, which only changes the dialog title.
            if("2".equals( currentResponseCommentListDto.getCmtLevel())) {
                title = "해당 답글을\n신고하시겠습니까?";
            }
            // No subtitle is passed, so the dialog gets null for it.
            DialogHelper.showSelectDialog(getFragmentManager(), title, null, strings, new ReasonSelectListener(this, linkCommentNo));
        }
    }

    /**
     * The top and bottom bars get a null click listener so taps on them are not passed to views
     * behind the sheet. The top margin puts the sheet below the video. For example, videoHeight
     * 600 px on a 3x screen gives 600 + 183 = 783 px.
     */
    public final void initViews(View v) {

        v.findViewById(R.id.topLayout).setOnClickListener(null);
        v.findViewById(R.id.bottom_layout).setOnClickListener(null);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.findViewById(R.id.topLayout).getLayoutParams();
        layoutParams.topMargin = videoHeight + AppUtils.dpToPx(61);
        v.findViewById(R.id.topLayout).setLayoutParams(layoutParams);
        titleText = v.findViewById(R.id.reply_title);
        countText = v.findViewById(R.id.txt_recnt);
        inputText = v.findViewById(R.id.input_text);
        profileImage = v.findViewById(R.id.myProfileImg);
        okButton = v.findViewById(R.id.btn_ok);

        // Close and ok share onClick, which tells them apart by view id.
        okButton.setOnClickListener(this);
        v.findViewById(R.id.btn_close).setOnClickListener(this);
        recyclerView = v.findViewById(R.id.swipeMenuListView);
        swipeLayout = v.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnClickListener(null);
        emptyView = v.findViewById(R.id.emptView);


        inputText.setText("");
        inputText.addTextChangedListener(new InputWatcher(this));
        okButton.setSelected(false);
        // The oval background supplies the outline that setClipToOutline clips to, so the profile
        // photo shows as a circle.
        profileImage.setBackground(new ShapeDrawable(new OvalShape()));
        // setClipToOutline exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            profileImage.setClipToOutline(true);
        }
        // UserInfo.profileImgUrl is read once here, so a later change shows only when the views
        // are built again. The placeholder is shown while the image loads.
        Glide.with(this).load(UserInfo.profileImgUrl)
                .apply(new RequestOptions().placeholder(R.drawable.img_my_profile_default_s))
                .into(profileImage);
        // The order matters. setupRecyclerView must create the adapter and scroll listener before
        // onRefresh uses them.
        loadStmRsnCodes();
        setupRecyclerView();
        onRefresh();
    }

    @Override
    public void onCommentEdit(ResponseCommentListDto dto, int position) {

        // The row is read by position and dto is ignored, as in the delete and report handlers.
        editingDto = adapter.getItem(position);
        editing = true;
        // getCmtCts must be non-null, since its length is taken below to place the cursor.
        inputText.setText(editingDto.getCmtCts());
        titleText.setText("수정하기");
        countText.setVisibility(View.GONE);

        // The cursor is placed at the end of the existing text, so the user edits by appending.
        inputText.setSelection(editingDto.getCmtCts().length());
        AppUtils.focusAndShowKeyboard(inputText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(CommentFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // attachToRoot is false because the fragment manager adds the view to its container.
        View view = inflater.inflate(R.layout.activity_content_detail_reply_black, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(CommentFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the views are never initialised, and any later call that touches them
        // would fail.
        if (getArguments() != null) {
            // A missing key gives null here, and that null is passed on to the list and write
            // requests.
            commentTypeCd = getArguments().getString("cmtTyCd");
            noticeWritingSn = getArguments().getString("ntceWrtgSn");
            // Falls back to 202 dp when no height is passed.
            videoHeight = getArguments().getInt("videoHeight", AppUtils.dpToPx(202));
            initViews(view);
        }

    }

    public void submitReport(String linkCommentNo, String strCmtStmRsnCd) {
        // 신고하기
        Map<String, String> disapproveMap = new HashMap<String, String>();
        // The request carries only the serial and the reason code. Unlike delete, it sends no type
        // code.
        disapproveMap.put("cmtSn", linkCommentNo);
        disapproveMap.put("stmRsnCd", strCmtStmRsnCd);

        // Uses the two-argument enqueue with no fragment manager.
        new AsyncCall<>()

                .enqueue(

                        NetworkModule.encryptBeautyQAPI().insertCommentStmDls(disapproveMap),

                        new ReportCallback(this));
    }

    public void updateComment(String body, String dtsNo) {

        // Only the text, the serial and the type code are set. The notice serial and the parent
        // number stay unset, unlike in insertComment.
        ResponseCommentListDto requestCommentDto = new ResponseCommentListDto();
        requestCommentDto.setCmtCts(body);
        requestCommentDto.setCmtSn(dtsNo);
        requestCommentDto.setCmtTyCd(commentTypeCd);

        // The fragment manager goes in as the third argument, as it does for insert, delete and
        // the first list page.
        new AsyncCall<>()
                .enqueue(
                        NetworkModule.encryptBeautyQAPI().updateComment(requestCommentDto),
                        new WriteCallback(this),
                        getFragmentManager());
    }

    @Override
    public void onCommentAction(final ResponseCommentListDto dto, final int position, int callType) {

        // callType 1 opens the item's action menu. callType 2 opens the reply writer for that
        // comment.
        if (callType == 1) {


            AppUtils.hideKeyboard(getActivity());
            // This asks the RecyclerView's adapter, which is this fragment's CommentAdapter, so
            // type is 1 for the user's own comment and 2 for anyone else's.
            int type = recyclerView.getAdapter().getItemViewType(position);
            // The dialog receives dto as it was passed, the row's type and position, and this
            // fragment.
            CommentSelectDialog dialog = new CommentSelectDialog(getActivity(), dto, type, position, this);
            dialog.show();


        } else if (callType == 2) {

            // Any edit in progress is dropped first, so the shared input box is not left in edit
            // mode behind the reply screen.
            if (editing) {
                editing = false;
                AppUtils.hideKeyboard(getActivity());
                titleText.setText("댓글");
                countText.setVisibility(View.VISIBLE);
                inputText.setText("");
            }

            // The row is read again by position rather than taken from dto.
            ResponseCommentListDto currentResponseCommentListDto = adapter.getItem(position);
            CommentReplyWriteFragment fragment =
                    new CommentReplyWriteFragment();
            Bundle bundle = new Bundle();
            bundle.putString("regrNm", currentResponseCommentListDto.getCaCmntRegrNm());
            // The row position travels with the bundle. replyToComment also takes a row position
            // and looks up the parent serial through the adapter.
            bundle.putInt("position", position);
            bundle.putString("imgUrl", currentResponseCommentListDto.getImgUrl());
            bundle.putString("mbrNm", currentResponseCommentListDto.getMbrNm());
            bundle.putString("rgsDttm", currentResponseCommentListDto.getRgsDttm());
            bundle.putString("cmtCts", currentResponseCommentListDto.getCmtCts());
            // The same pixel height this sheet received.
            bundle.putInt("videoHeight", videoHeight);
            fragment.setArguments(bundle);



            ContentDetailActivity parentActivity = (ContentDetailActivity) getActivity();
            // This cast, like the one in closeReply, requires ContentDetailActivity as the host.
            parentActivity.showCommentReplyFragment(fragment);

        }
    }

    public void deleteComment(String cmtSn) {


        // Only the serial and the type code are sent.
        Map<String, String> requestCommentDto = new HashMap<String, String>();
        requestCommentDto.put("cmtSn", cmtSn);
        requestCommentDto.put("cmtTyCd", commentTypeCd);

        new AsyncCall<>().enqueue(
                NetworkModule.encryptBeautyQAPI().deleteComment(requestCommentDto),
                new DeleteCallback(this),
                getFragmentManager());

    }

    /**
     * Only the first page passes a context for the call, so follow-up pages load without it.
     */
    public void loadComments(int page) {
        // The page number becomes a string for the request, so page 3 is sent as "3". The callback
        // is built with this fragment and the same page number.
        new AsyncCall<>()

                .enqueue(

                        NetworkModule.encryptBeautyQAPI().getCommentList(commentTypeCd, noticeWritingSn, page + ""),

                        new app.comment.reply.CommentListCallback(this, page),
                        page == 1 ? getFragmentManager() : null);
    }

    @Override
    public void onCommentDelete(ResponseCommentListDto dto, int position) {

        // The serial is fixed in the listener now, so later list changes cannot alter which serial
        // it holds.
        ResponseCommentListDto currentResponseCommentListDto = adapter.getItem(position);
        String linkCommentNo = currentResponseCommentListDto.getCmtSn();
        DialogHelper.showConfirmRedDialogWithTexts(getFragmentManager(), "", "해당 글을 삭제 하시겠습니까?",
                "취소", "삭제",
                new DeleteConfirmListener(this, linkCommentNo));

    }

    public void replyToComment(int position, String text) {

        ResponseCommentListDto currentResponseCommentListDto = adapter.getItem(position);
        Log.i("sn", "onActivityResult sn = " + currentResponseCommentListDto.getCmtSn());
        // The parent is found by position at call time, so the position must still point to the
        // same row.
        insertComment(text, currentResponseCommentListDto.getCmtSn());

    }

    public void insertComment(String body, String uppCaCmntNo) {
        // New comments and replies both go through here, and only uppCaCmntNo tells them apart.
        ResponseCommentListDto requestCommentDto = new ResponseCommentListDto();
        requestCommentDto.setCmtCts(body);
        requestCommentDto.setCmtTyCd(commentTypeCd);
        requestCommentDto.setNtceWrtgSn(noticeWritingSn);
        requestCommentDto.setUppCaCmntNo(uppCaCmntNo);

        new AsyncCall<>()

                .enqueue(

                        NetworkModule.encryptBeautyQAPI().insertComment(requestCommentDto),

                        new SaveCallback(this),
                        getFragmentManager());
    }

    /**
     * A null response skips the list update but still clears the input and refreshes the empty
     * view. Once the adapter holds the server's total, paging stops by removing the scroll
     * listener.
     */
    public void onCommentsLoaded(ResponseCommentDto commentListDto, int page) {
        if (commentListDto != null) {


            // Relies on the inner DTO and its list being non-null whenever the response itself is.
            List<ResponseCommentListDto> commentList = commentListDto.getResponseContentsCtsListDto().getCommentList();

            // Page 1 replaces the list with the response's own list object, since setItems keeps
            // it, and any later page adds to it.
            if (page == 1) {
                adapter.setItems(commentList);

            } else {
                adapter.appendItems(commentList);

            }
            // The total is shown as text, so a total of 42 appears as "42".
            countText.setText(commentListDto.getResponseContentsCtsListDto().getCommentTotalCnt() + "");
            // For example, with a total of 45, once the adapter holds 45 rows the scroll listener
            // is removed and no further page is asked for; onRefresh attaches it again.
            if(commentListDto.getResponseContentsCtsListDto().getCommentTotalCnt()<=adapter.getItemCount()){
                recyclerView.removeOnScrollListener(scrollListener);
            }
        }
        // Clearing is delayed 300 ms, not done at once.
        inputText.postDelayed(new ClearInputRunnable(this), 300);

        // This runs even for a null response, so an adapter that stays empty shows the empty view.
        if(adapter.getItemCount()>0) {
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRefresh() {


        // Removing before adding keeps the listener from being attached twice while still
        // restoring it after the last page removed it.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        // Resetting to 1 makes the next result replace the list instead of appending to it.
        page = 1;
        // Only the adapter is checked. recyclerView and scrollListener are used above without a
        // check, so initViews must have run first.
        if(adapter!=null) {
            // Clearing first empties the list while page 1 loads.
            adapter.clearItems();
        }
        loadComments(page);
    }

    @Override
    public void onStart() {
        // Brackets super.onStart with start and end render calls under the same slash-form class
        // name used in onResume.
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(CommentFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(CommentFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The same render bracketing, here around super.onCreate.
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(CommentFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(CommentFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }


    /**
     * Holds the sheet's comment rows. Each bound row gets listeners that carry its position, and
     * item ids are simply positions.
     */
    class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final String moreLabel = " ... 더보기";
        /**
         * Starts empty. setItems swaps in the caller's list.
         */
        public List<ResponseCommentListDto> items = new ArrayList<>();
        public CommentListCallback listener;
        public Context context;

        public CommentAdapter(Context context, CommentListCallback callback) {
            this.listener = callback;
            this.context = context;
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside 0 to size-1, and every fragment
         * handler that takes a position goes through here.
         */
        public ResponseCommentListDto getItem(int position) {
            return items.get(position);
        }

        /**
         * 1 marks the user's own comment and 2 anyone else's. The menu dialog receives this as its
         * type.
         */
        public final int getMyCommentViewType(int position) {
            int viewType;

            // Any other value, null included, counts as someone else's comment.
            if ("Y".equals(items.get(position).getMyCmtYn())) {
                viewType = 1;
            } else {
                viewType = 2;
            }
            return viewType;
        }

        /**
         * Truncates to an int before returning a float. For example, 11 dp at density 2.75 is
         * 30.25, which becomes 30.
         */
        public final float dpToPx(Context context, float valueInDp) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // All rows inflate the same layout, whatever their view type.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_black, parent, false);
            return new CommentViewHolder(view);
        }

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        public class CommentViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout commentLayout;
            public ImageView profileImage;
            public TextView nameText;
            public TextView timeText;
            public TextView contentText;
            public TextView replyButton;
            public ImageView moreButton;
            // shown in place of the comment layout when the comment is deleted
            public TextView deleteText;

            public CommentViewHolder(View v) {
                super(v);
                commentLayout = v.findViewById(R.id.comment_layout);
                profileImage = v.findViewById(R.id.comment_img);
                nameText = v.findViewById(R.id.comment_name);
                timeText = v.findViewById(R.id.comment_time);
                contentText = v.findViewById(R.id.comment_text);
                replyButton = v.findViewById(R.id.comment_reply);
                moreButton = v.findViewById(R.id.iv_more);
                deleteText = v.findViewById(R.id.comment_del);
            }
        }

        /**
         * Changes the profile image, name, time, more and reply buttons together, but leaves the
         * content and delete text alone.
         */
        public final void setMenuVisibility(CommentViewHolder holder, int visibility) {
            holder.profileImage.setVisibility(visibility);
            holder.nameText.setVisibility(visibility);
            holder.timeText.setVisibility(visibility);
            holder.moreButton.setVisibility(visibility);
            holder.replyButton.setVisibility(visibility);

        }

        @Override
        public int getItemCount() {
            // The null check covers setItems being handed null.
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // These params are changed in place, without calling setLayoutParams.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentViewHolder.contentText.getLayoutParams();

            // Admin comments get the admin placeholder, red name and no reply row. Everything else
            // is white with a visible reply row. Both branches set every attribute, so a recycled
            // holder carries nothing over.
            if ("Y".equals(items.get(position).getMngRegCmntYn())) {
                Glide.with(context).load(items.get(position).getImgUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.img_profile_admin))
                        .into(commentViewHolder.profileImage);
                // Context.getDrawable(int) and setClipToOutline both need API 21. Unlike
                // initViews, this branch has no version check.
                GradientDrawable border = (GradientDrawable) context.getDrawable(R.drawable.bg_popup_image);
                commentViewHolder.profileImage.setBackground(border);
                commentViewHolder.profileImage.setClipToOutline(true);
                commentViewHolder.nameText.setTextColor(Color.parseColor("#ff555f"));
                ((View) commentViewHolder.replyButton.getParent()).setVisibility(View.GONE);

                // Admin rows get 11 dp below the text and other rows get 0, so a recycled holder
                // never keeps the wrong margin.
                layoutParams.bottomMargin = (int) dpToPx(context, 11);
            } else {

                Glide.with(context).load(items.get(position).getImgUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.img_my_profile_default_s))
                        .into(commentViewHolder.profileImage);
                GradientDrawable border = (GradientDrawable) context.getDrawable(R.drawable.bg_popup_image);
                commentViewHolder.profileImage.setBackground(border);
                commentViewHolder.profileImage.setClipToOutline(true);
                commentViewHolder.nameText.setTextColor(Color.parseColor("#ffffff"));
                ((View) commentViewHolder.replyButton.getParent()).setVisibility(View.VISIBLE);

                layoutParams.bottomMargin = (int) dpToPx(context, 0);
            }

            LinearLayout.LayoutParams profileIconLayoutParams = (LinearLayout.LayoutParams) commentViewHolder.profileImage.getLayoutParams();
            int leftMarign = 19;
            // Replies (level "2") are indented 60 dp instead of 19 dp.
            if ("2".equals(items.get(position).getCmtLevel())) {
                leftMarign = 60;
            }
            // For example, 60 dp at density 3 gives 180 px.
            profileIconLayoutParams.leftMargin = (int) dpToPx(context, leftMarign);

            commentViewHolder.nameText.setText(items.get(position).getMbrNm());

            String tag = "";
            String combined = items.get(position).getCmtCts();

            // Only a non-null name is prefixed. An empty name adds just a leading space and no
            // colour span, because the span needs a length above 0.
            if (items.get(position).getCaCmntRegrNm() != null) {
                tag = items.get(position).getCaCmntRegrNm();

                // The tag is prefixed, and its length alone sets the colour span. For example, tag
                // "Kim" colours characters 0 to 3 of "Kim hello".
                combined = tag + " " + combined;
            }

            // The registration timestamp is turned into relative text for the time label.
            String agoString = new RemainingTime(items.get(position).getRgsDttm()).toRelativeString();
            commentViewHolder.timeText.setText(agoString);

            SpannableString spannable = new SpannableString(combined);
            int length = tag.length();

            // There are three cases. A tagged row whose admin flag is "N" gets the coloured tag
            // and all menu items. An admin row hides the reply and more buttons and colours the
            // tag if there is one. Anything else, including a null flag, shows all menu items with
            // no colour.
            if (tag.length() > 0 && "N".equals(items.get(position).getMngRegCmntYn())) {
                int tagColor = Color.parseColor("#559cf6");
                spannable.setSpan(new ForegroundColorSpan(tagColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setMenuVisibility(commentViewHolder, View.VISIBLE);

            } else if ("Y".equals(items.get(position).getMngRegCmntYn())) {
                commentViewHolder.profileImage.setVisibility(View.VISIBLE);
                // The reply button itself is hidden here, in addition to its parent, which was
                // hidden above.
                commentViewHolder.replyButton.setVisibility(View.GONE);
                commentViewHolder.moreButton.setVisibility(View.GONE);


                if (tag.length() > 0) {
                    int tagColor = Color.parseColor("#559cf6");
                    spannable.setSpan(new ForegroundColorSpan(tagColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                setMenuVisibility(commentViewHolder, View.VISIBLE);
            }

            commentViewHolder.contentText.setText(spannable);

            // Deleted comments show only deleteText, which gets the same text as a live comment.
            if ("Y".equals(items.get(position).getDelYn())) {
                commentViewHolder.deleteText.setText(spannable);
                commentViewHolder.commentLayout.setVisibility(View.GONE);
                commentViewHolder.deleteText.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.deleteText.setText(spannable);
                commentViewHolder.commentLayout.setVisibility(View.VISIBLE);
                commentViewHolder.deleteText.setVisibility(View.GONE);
            }


            // Listeners capture the bind-time position, so they must be rebound after any list
            // change. Every change here calls notifyDataSetChanged, which does that.
            commentViewHolder.moreButton.setOnClickListener(new MoreButtonClickListener(this, position));
            commentViewHolder.replyButton.setOnClickListener(new ReplyButtonClickListener(this, position));
            commentViewHolder.profileImage.setOnClickListener(new ProfileImageClickListener(this, position));
        }

        public void appendItems(List<ResponseCommentListDto> commentList) {
            // notifyDataSetChanged rebinds every row, so each row's listeners get positions that
            // match the longer list.
            this.items.addAll(commentList);
            notifyDataSetChanged();
        }

        public void setItems(List<ResponseCommentListDto> childComments) {
            // Keeps the caller's list rather than copying it, so appendItems later writes into
            // that same list.
            this.items = childComments;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // RecyclerView exposes this value, and onCommentAction reads it to get 1 or 2.
            return getMyCommentViewType(position);
        }

        @Override
        public long getItemId(int position) {
            // Because ids equal positions, a row's id changes whenever rows shift.
            return (long) position;
        }
    }
}
