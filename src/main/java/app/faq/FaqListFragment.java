/*
 * Shows a list of question-and-answer rows in which tapping a row opens or closes its answer.
 * newInstance keeps the list in a static field, and onViewCreated calls initRecyclerView, which
 * passes that list to the inner adapter. The adapter binds each StringPair, with first as the
 * title and second as the answer, and attaches a FaqItemClickListener to each row. onCreate,
 * onCreateView, onStart and onResume each wrap their work in start and end render calls to
 * IMQAMpmAgent.
 */
package app.faq;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

import app.usercenter.question.adapter.StringPair;

import java.util.List;

public class FaqListFragment extends Fragment {

    /**
     * Static, so every instance shares it: each newInstance call replaces it, and the adapter
     * takes whatever list is here when the view is created. It is not stored in the fragment's
     * arguments.
     */
    public static List<StringPair> items;
    public RecyclerView recyclerView;

    public FaqListFragment() {
        // Required empty public constructor
    }

    /**
     * A fragment the system rebuilds without calling this sees the last list stored, or null if
     * none was.
     */
    public static FaqListFragment newInstance(List<StringPair> fagItems) {
        FaqListFragment fragment = new FaqListFragment();
        items = fagItems;
        return fragment;
    }

    /**
     * The view must contain faq_recyclerview. The adapter receives the list the static field holds
     * at this moment, so reassigning items later does not reach an adapter that is already
     * attached.
     */
    public final void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.faq_recyclerview);
        FaqListAdapter adapter = new FaqListAdapter(getContext(), items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // The render key is the class name with dots changed to slashes, so
        // app.faq.FaqListFragment becomes app/faq/FaqListFragment. The start and end calls bracket
        // only the inflate.
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqListFragment.class.getName().replaceAll("\\.","/"), "onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_faq_list, container, false);
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqListFragment.class.getName().replaceAll("\\.","/"), "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView(view);
    }

    /**
     * An inner, non-static class, so each adapter holds its fragment; it keeps its own reference
     * to the list it was given.
     */
    class FaqListAdapter extends RecyclerView.Adapter<FaqListAdapter.FaqViewHolder> {

        public List<StringPair> items;
        public Context context;

        public FaqListAdapter(Context context, List<StringPair> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull FaqListAdapter.FaqViewHolder holder, int position) {
            // Each bind resets the row to collapsed with the arrow at 0, so a holder reused from
            // an expanded row never carries that state over. A new listener tied to this holder
            // replaces the one set before.
            holder.titleView.setText(items.get(position).getFirst());
            holder.answerView.setText(items.get(position).getSecond());
            holder.answerLayout.setVisibility(View.GONE);
            holder.moreImage.setRotation(0f);

            holder.itemLayout.setOnClickListener(new FaqItemClickListener(this, holder));
        }

        @NonNull
        @Override
        public FaqListAdapter.FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View faqView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_list, parent, false);
            return new FaqListAdapter.FaqViewHolder(faqView);
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, so onBindViewHolder is never called and items.get is
            // never reached.
            return items != null ? items.size() : 0;
        }

        public class FaqViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout itemLayout;
            public NotoMediumTextView titleView;
            public ImageView moreImage;
            public LinearLayout answerLayout;
            public NotoRegularTextView answerView;

            public FaqViewHolder(View view) {
                super(view);
                itemLayout = (LinearLayout) view.findViewById(R.id.list_layout);
                titleView = (NotoMediumTextView) view.findViewById(R.id.list_title);
                moreImage = (ImageView) view.findViewById(R.id.list_more_img);
                answerLayout = view.findViewById(R.id.list_answer_layout);
                answerView = (NotoRegularTextView) view.findViewById(R.id.list_answer_txt);

                // New rows start collapsed; a recycled holder is collapsed again when it is bound.
                answerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same start and end bracketing as onCreateView, here around the superclass call.
     */
    public void onResume() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqListFragment.class.getName().replaceAll("\\.","/"), "onResume");
        super.onResume();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqListFragment.class.getName().replaceAll("\\.","/"), "onResume");
    }

    public void onStart() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqListFragment.class.getName().replaceAll("\\.","/"), "onStart");
        super.onStart();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqListFragment.class.getName().replaceAll("\\.","/"), "onStart");
    }

    public void onCreate(Bundle savedInstanceState) {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqListFragment.class.getName().replaceAll("\\.","/"), "onCreate");
        super.onCreate(savedInstanceState);
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqListFragment.class.getName().replaceAll("\\.","/"), "onCreate");
    }

}
