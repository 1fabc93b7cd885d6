/*
 * Shows the user's question history as a pull-to-refresh list and keeps it filled from the server.
 * Once the view exists, bindViews finds the list and the refresh layout, and setupList attaches a
 * new QuestionAdapter, a layout manager and a QuestionScrollListener, then calls loadQuestions(1).
 * Each load sends its load type to getCuQustList and hands the reply to a QuestionListCallback.
 * That callback reaches back through the static accessors to replace or extend the adapter's rows
 * and to stop the refresh spinner. The adapter draws real questions and two placeholder rows from
 * one item layout, and its click listeners open the question detail screen.
 */
package app.my.main;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCuQustList;

import app.util.DebugLog;
import app.util.FormatUtils;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 상담내역을 표현하는 화면
 *
 */
public class QuestionHistoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced with a new instance on every setupList call; QuestionListCallback looks it up
     * through getAdapter on each reply instead of holding it.
     */
    public QuestionAdapter adapter;
    /** 리스트 예를 들면, RecyclerView **/
    public RecyclerView recyclerView;
    /**
     * Every QuestionListCallback outcome (error, success, failure, HTTP error) ends by turning its
     * spinner off.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The same instance is given to both the RecyclerView and the QuestionScrollListener.
     */
    public LinearLayoutManager layoutManager;

    public QuestionHistoryFragment() {
        super();
    }

    /**
     * Attaches an empty argument bundle; no value is read from it later.
     */
    public static QuestionHistoryFragment newInstance() {
        QuestionHistoryFragment fragment = new QuestionHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each lifecycle override wraps its super call between start and end render calls on
     * IMQAMpmAgent. The key is the class name with dots turned into slashes, so
     * app.my.main.QuestionHistoryFragment becomes app/my/main/QuestionHistoryFragment; the regex
     * escapes the dot so that only literal dots match.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(QuestionHistoryFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(QuestionHistoryFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    /**
     * Same render bracketing as onCreate, around super.onResume.
     */
    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(QuestionHistoryFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(QuestionHistoryFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    /**
     * Same render bracketing as onCreate, around super.onStart.
     */
    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(QuestionHistoryFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(QuestionHistoryFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself; only
     * the inflation is bracketed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(QuestionHistoryFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        View ll = inflater.inflate(R.layout.fragment_question_history, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(QuestionHistoryFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return ll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
        // Wiring and the first load start only after inflation, since bindViews looks up ids
        // inside fragment_question_history.
        bindViews(view);
    }

    /**
     * Must run before setupList, which dereferences both fields it sets.
     */
    public final void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        setupList();
    }

    /**
     * Serves both the first display and every pull-to-refresh. Each call installs a fresh empty
     * adapter and then requests load type 1, so the callback replaces rows instead of appending
     * them.
     */
    public final void setupList() {

        /**
         * SwipeRefreshLayout 클래스는 수직으로 드레그 해서 새로고침이 가능한 View 그룹의 부모 클래스이다.
         */
        swipeRefreshLayout.setOnRefreshListener(this);
        // The previous adapter and its rows are dropped, and the list stays empty until the
        // callback delivers data.
        adapter = new QuestionAdapter();
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new QuestionScrollListener(this, layoutManager));
        // Fetch Data
        loadQuestions(1);
    }

    /**
     * Static accessors for collaborators outside the fragment; QuestionListCallback uses
     * getAdapter and getSwipeRefreshLayout.
     */
    public static void requestPage(QuestionHistoryFragment fragment, int loadType) {
        fragment.loadQuestions(loadType);
    }

    public static QuestionAdapter getAdapter(QuestionHistoryFragment fragment) {
        return fragment.adapter;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(QuestionHistoryFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    /**
     * The load type is sent to getCuQustList and copied into the callback, where 1 replaces the
     * adapter's rows and any other value appends to them. The call is asynchronous, so the adapter
     * changes only when the callback runs.
     */
    public final void loadQuestions(int loadType) {
        AsyncCall<ResponseCuQustList> asyncCall = new AsyncCall<>();
        asyncCall.enqueue(NetworkModule.encryptBeautyQAPI().getCuQustList(loadType), new QuestionListCallback( this, loadType));
    }

    /**
     * A pull gesture rebuilds the adapter and reloads with load type 1; the spinner stays visible
     * until a callback outcome clears it.
     */
    @Override
    public void onRefresh() {
        setupList();
    }

    /**
     * Every row uses one item layout. A row's own viewType 1 or 2 marks the placeholder for the
     * awaiting-answer or answered section, and any other value marks a real question.
     * RecyclerView's view-type hook is not overridden, so each bind branch sets the visibility of
     * every shared part to avoid stale state on recycled holders.
     */
    class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

        /** 클릭 리스너에서 화면을 열 때 쓰는 바깥 프래그먼트 **/
        final QuestionHistoryFragment fragment = QuestionHistoryFragment.this;

        /**
         * Real rows, plus a header placeholder at index 0 and a footer at the end when the
         * callback adds them; addHeader and addFooter add one only when that end does not already
         * hold one.
         */
        public List<ResponseCuQustList.CuQustAns> answers = new ArrayList<>();

        public QuestionAdapter() {
        }

        /**
         * Appends in the order given and redraws the whole list.
         */
        public void addAnswers(List<ResponseCuQustList.CuQustAns> ansList) {
            answers.addAll(ansList);
            notifyDataSetChanged();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to size-1.
         */
        public ResponseCuQustList.CuQustAns getAnswer(int index) {
            return answers.get(index);
        }

        /**
         * Skips when the last row is already the viewType 2 footer, so repeated loads add it once.
         * It reads the last element first, so an empty list throws.
         */
        public void addFooter(ResponseCuQustList.CuQustAns ans) {
            if (answers.get(answers.size()-1).getViewType() == 2) {
                return;
            }
            this.answers.add(ans);
            notifyDataSetChanged();
        }

        /**
         * Keeps the caller's list object instead of a copy, so later addAnswers, addHeader and
         * addFooter calls modify that same list. getItemCount tolerates null here.
         */
        public void setAnswers(List<ResponseCuQustList.CuQustAns> ansList) {
            answers = ansList;
            notifyDataSetChanged();
        }

        /**
         * Inserts at index 0 unless a viewType 1 header is already there; like addFooter, it reads
         * an element first and so throws on an empty list.
         */
        public void addHeader(ResponseCuQustList.CuQustAns ans) {
            if (answers.get(0).getViewType() == 1) {
                return;
            }
            answers.add(0, ans);
            notifyDataSetChanged();
        }

        /**
         * The viewType argument is ignored; onBindViewHolder decides which parts show.
         */
        @Override
        public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_history, parent, false);
            return new QuestionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(QuestionViewHolder holder, int position) {
            final ResponseCuQustList.CuQustAns ans = answers.get(position);
            int viewType = ans.getViewType();

            DebugLog.log("  viewType " + viewType);

            // Header placeholder: both content layouts and both lines are hidden, leaving the
            // "awaiting answer" label and the message that no question is awaiting an answer.
            if (viewType == 1) {
                holder.itemLayout.setVisibility(View.GONE);
                holder.itemLayout1.setVisibility(View.GONE);
                holder.line1.setVisibility(View.GONE);
                holder.line2.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("답변 대기중");
                holder.nullText.setVisibility(View.VISIBLE);
                holder.nullText.setText("답변 대기중인 문의가 없습니다.");

            } else if (viewType == 2) {
                // Footer placeholder: the "answered" label and the message that no question has
                // been answered, with line1 separating it from the rows above.
                holder.itemLayout.setVisibility(View.GONE);
                holder.itemLayout1.setVisibility(View.GONE);
                holder.line1.setVisibility(View.VISIBLE);
                holder.line2.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("답변 완료");
                holder.nullText.setVisibility(View.VISIBLE);
                holder.nullText.setText("답변 완료된 문의가 없습니다.");

            } else {
                // Real question row: the empty-message view is hidden and a content layout is
                // chosen below.
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.nullText.setVisibility(View.GONE);
                // Rows are grouped by status name. A row whose name matches the previous row's
                // hides its label and shows the thin line2, while a change of name shows the label
                // with line1 above. Example: names A, A, B give position 0 label A with no lines,
                // position 1 line2 only, and position 2 label B with line1.
                if (position > 0 ) {

                    if (answers.get(position-1).getCaQustStNm().equals(answers.get(position).getCaQustStNm())) {
                        holder.line1.setVisibility(View.GONE);
                        holder.line2.setVisibility(View.VISIBLE);
                        holder.statusText.setVisibility(View.GONE);

                    } else {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.line1.setVisibility(View.VISIBLE);
                        holder.line2.setVisibility(View.GONE);
                        holder.statusText.setText(ans.getCaQustStNm());
                    }
                } else {
                    // The first row always shows its status label and no separator.
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.line1.setVisibility(View.GONE);
                    holder.line2.setVisibility(View.GONE);
                    holder.statusText.setText(ans.getCaQustStNm());
                }

                // Question type code 0100 uses the layout with product image and product name; any
                // other code uses the text layout with the question body.
                if ("0100".equals(ans.getCaQustTpCd())) {
                    holder.itemLayout1.setVisibility(View.GONE);
                    holder.itemLayout.setVisibility(View.VISIBLE);

                    // Without an image URL the view is hidden instead of keeping a recycled
                    // holder's previous picture.
                    if (TextUtils.isEmpty(ans.getPrdImgUrl())) {
                        holder.productImage.setVisibility(View.GONE);
                    } else {
                        holder.productImage.setVisibility(View.VISIBLE);
                        // Glide loads the URL asynchronously, with the request tied to the hosting
                        // activity.
                        Glide.with(QuestionHistoryFragment.this.getActivity())
                                .load(ans.getPrdImgUrl())
                                .into(holder.productImage);
                    }

                    holder.detailTypeText.setText(ans.getCaQustDtlTpNm());
                    holder.titleText.setText(ans.getCaQustTtl());
                    holder.productNameText.setText(ans.getPrdNm());

                    // Status code 01 shows the registration timestamp as the inquiry date; any
                    // other code shows the answer date from ansrDttm. Both go through
                    // FormatUtils.formatDotDate.
                    if ("01".equals(ans.getCaQustStCd())) {
                        holder.regDateText.setText("문의일 " + FormatUtils.formatDotDate(ans.getQustRegTsp()));
                    } else {
                        holder.regDateText.setText("답변일 "+ FormatUtils.formatDotDate(ans.getAnsrDttm()));
                    }

                    // The registration timestamp is the key passed to the detail screen on click;
                    // a new listener is set on each bind, so a recycled holder never keeps an old
                    // row's key.
                    String qustRegTsp = ans.getQustRegTsp();
                    holder.itemLayout.setOnClickListener(new QuestionItemClickListener(this, qustRegTsp));
                } else {
                    // Text layout: title, body, detail type and the same date rule as the product
                    // layout.
                    holder.itemLayout.setVisibility(View.GONE);
                    holder.itemLayout1.setVisibility(View.VISIBLE);

                    holder.titleText1.setText(ans.getCaQustTtl());
                    holder.contentText.setText(ans.getCaQustTxt());
                    holder.detailTypeText1.setText(ans.getCaQustDtlTpNm());
                    if ("01".equals(ans.getCaQustStCd())) {
                        holder.regDateText1.setText("문의일 " + FormatUtils.formatDotDate(ans.getQustRegTsp()));
                    } else {
                        holder.regDateText1.setText("답변일 " + FormatUtils.formatDotDate(ans.getAnsrDttm()));
                    }

                    String qustRegTsp = ans.getQustRegTsp();
                    // A separate listener class serves this layout, but it opens the same detail
                    // screen with the same extra.
                    holder.itemLayout1.setOnClickListener(new QuestionLinkClickListener(this, qustRegTsp));
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list, possible after setAnswers(null), counts as empty.
            return answers != null ? answers.size() : 0;
        }

        /**
         * Caches the views of both layouts. Names ending in 1 belong to the text layout and the
         * rest to the product layout, while the status label, the lines and the empty-message view
         * are shared.
         */
        public class QuestionViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout questionItem;
            public View line1;
            public View line2;
            public TextView statusText;
            public TextView nullText;

            public View itemLayout;
            public ImageView productImage;
            public TextView productNameText;
            public TextView titleText;
            public TextView detailTypeText;
            public TextView regDateText;

            public View itemLayout1;
            public TextView titleText1;
            public TextView contentText;
            public TextView detailTypeText1;
            public TextView regDateText1;

            public QuestionViewHolder(View itemView) {
                super(itemView);
                this.questionItem = itemView.findViewById(R.id.question_item);
                this.line1 = itemView.findViewById(R.id.question_line_1);
                this.line2 = itemView.findViewById(R.id.question_line_2);
                this.statusText = itemView.findViewById(R.id.question_caQustStNm);
                this.nullText = itemView.findViewById(R.id.question_null_text);

                this.itemLayout = itemView.findViewById(R.id.question_item_layout);
                this.productImage = itemView.findViewById(R.id.question_prdImgUrl);
                this.titleText = itemView.findViewById(R.id.question_caQustTtl);
                this.productNameText = itemView.findViewById(R.id.question_prdNm);
                this.detailTypeText = itemView.findViewById(R.id.question_caQustDtlTpCd);
                this.regDateText = itemView.findViewById(R.id.question_qustRegTsp);

                this.itemLayout1 = itemView.findViewById(R.id.question_item_layout1);
                this.titleText1 = itemView.findViewById(R.id.question_caQustTtl1);
                this.contentText = itemView.findViewById(R.id.question_caQustTxt);
                this.detailTypeText1 = itemView.findViewById(R.id.question_caQustDtlTpCd1);
                this.regDateText1 = itemView.findViewById(R.id.question_qustRegTsp1);
            }
        }


    }
}
