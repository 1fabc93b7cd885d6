/*
 * Renders FAQ entries as rows whose answers open and close on tap. newInstance puts the entries in
 * a static field, and onViewCreated calls initRecyclerView, which builds FaqThreeListAdapter on
 * that list. The adapter binds each StringPair as title and answer and attaches a
 * FaqThreeItemClickListener. onCreate, onCreateView, onStart and onResume bracket their work with
 * IMQAMpmAgent render start and end calls.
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

public class FaqThreeListFragment extends Fragment {

    /**
     * One static list for every FaqThreeListFragment: the latest newInstance call sets it, and it
     * is read once per view creation. It is not part of the fragment's arguments, so it does not
     * survive with the saved state.
     */
    public static List<StringPair> items;
    public RecyclerView recyclerView;

    public FaqThreeListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the list statically and returns a fragment without arguments, so every instance reads
     * whatever list was passed last.
     */
    public static FaqThreeListFragment newInstance(List<StringPair> fagItems) {
        FaqThreeListFragment fragment = new FaqThreeListFragment();
        items = fagItems;
        return fragment;
    }

    /**
     * Requires faq_recyclerview in the given view. The adapter is handed the list held at this
     * moment, and reassigning the static field afterwards does not affect it.
     */
    public final void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.faq_recyclerview);
        FaqThreeListAdapter adapter = new FaqThreeListAdapter(getContext(), items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // The class name with dots replaced by slashes, app/faq/FaqThreeListFragment, serves as
        // the key, and timing spans only the layout inflation.
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqThreeListFragment.class.getName().replaceAll("\\.","/"), "onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_faq_list, container, false);
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqThreeListFragment.class.getName().replaceAll("\\.","/"), "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView(view);
    }

    /**
     * Inner and non-static, so each adapter references its fragment; it holds its own copy of the
     * list reference.
     */
    class FaqThreeListAdapter extends RecyclerView.Adapter<FaqThreeListAdapter.FaqThreeViewHolder> {

        public List<StringPair> items;
        public Context context;

        public FaqThreeListAdapter(Context context, List<StringPair> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull FaqThreeListAdapter.FaqThreeViewHolder holder, int position) {
            // Reused holders may still be expanded from another row, so bind sets the panel to
            // GONE and the arrow to 0 every time. getFirst fills the title and getSecond the
            // answer.
            holder.titleView.setText(items.get(position).getFirst());
            holder.answerView.setText(items.get(position).getSecond());
            holder.answerLayout.setVisibility(View.GONE);
            holder.moreImage.setRotation(0f);

            // Replaces any listener from an earlier bind with one bound to this holder.
            holder.itemLayout.setOnClickListener(new FaqThreeItemClickListener(this, holder));
        }

        @NonNull
        @Override
        public FaqThreeListAdapter.FaqThreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View faqView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_list, parent, false);
            return new FaqThreeListAdapter.FaqThreeViewHolder(faqView);
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, so binding, and with it items.get, never happens.
            return items != null ? items.size() : 0;
        }

        public class FaqThreeViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout itemLayout;
            public NotoMediumTextView titleView;
            public ImageView moreImage;
            public LinearLayout answerLayout;
            public NotoRegularTextView answerView;

            public FaqThreeViewHolder(View view) {
                super(view);
                itemLayout = (LinearLayout) view.findViewById(R.id.list_layout);
                titleView = (NotoMediumTextView) view.findViewById(R.id.list_title);
                moreImage = (ImageView) view.findViewById(R.id.list_more_img);
                answerLayout = view.findViewById(R.id.list_answer_layout);
                answerView = (NotoRegularTextView) view.findViewById(R.id.list_answer_txt);

                // New holders start collapsed; onBindViewHolder collapses them again when
                // they are reused for another row.
                answerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same render bracketing as onCreateView, around super.onResume.
     */
    public void onResume() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqThreeListFragment.class.getName().replaceAll("\\.","/"), "onResume");
        super.onResume();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqThreeListFragment.class.getName().replaceAll("\\.","/"), "onResume");
    }

    public void onStart() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqThreeListFragment.class.getName().replaceAll("\\.","/"), "onStart");
        super.onStart();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqThreeListFragment.class.getName().replaceAll("\\.","/"), "onStart");
    }

    public void onCreate(Bundle savedInstanceState) {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqThreeListFragment.class.getName().replaceAll("\\.","/"), "onCreate");
        super.onCreate(savedInstanceState);
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqThreeListFragment.class.getName().replaceAll("\\.","/"), "onCreate");
    }

}
