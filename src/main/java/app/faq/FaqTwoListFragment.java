/*
 * Shows a list of question and answer pairs, each row showing its title with the answer hidden.
 * newInstance stores the list in a static field, and initRecyclerView, run from onViewCreated,
 * builds the inner adapter over whatever that field holds at that moment. onCreate, onCreateView,
 * onStart and onResume are each bracketed by a start and end render call to the MPM agent under
 * the same screen key.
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

import app.usercenter.question.adapter.StringPair;

import com.galvetia.parecis.amore.obvora.R;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

/**
 * Needs no arguments; its only input is the static list set by newInstance.
 */
public class FaqTwoListFragment extends Fragment {

    /**
     * Set by initRecyclerView; null until the view has been created.
     */
    public RecyclerView recyclerView;
    /**
     * Shared by every instance: newInstance overwrites it, so the list last passed in is the one
     * any later-built adapter shows, and it is not restored from saved state.
     */
    public static List<StringPair> faqItems;

    /**
     * The list is kept in a static field rather than the fragment's arguments, so a fragment
     * recreated by the system shows whatever list is current at that moment.
     */
    public static FaqTwoListFragment newInstance(List<StringPair> listdi){

        // The new fragment carries no arguments of its own.
        FaqTwoListFragment faqlist = new FaqTwoListFragment();
        faqItems = listdi;
        return faqlist;
    }

    /**
     * Must run after the view is inflated, since it looks up the list inside the given view; the
     * adapter tolerates a null list by reporting zero items.
     */
    public final void initRecyclerView(View view){
        // Null here if the inflated layout has no view with this id, and the next calls would then
        // fail.
        recyclerView = view.findViewById(R.id.faq_recyclerview);

        // The adapter keeps the list object it is given, so it sees the field's value as it stands
        // at view creation, not later reassignments.
        FaqAdapter faqAdapter = new FaqAdapter(getContext(), faqItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A vertical linear layout, one row under another.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(faqAdapter);
    }

    /*
     * MPM Agent methods
     *
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The class name with dots turned into slashes is the screen key passed to the agent;
        // start and end calls must use the same key and method name to pair up.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqTwoListFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_faq_list, container, false);
        // Ends the span after the inflate, before the view is returned.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqTwoListFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }

    /**
     * The list is set up here rather than in onCreateView, so the render timing above covers
     * inflation only.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The framework call comes before the list setup.
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView(view);
    }

    @Override
    public void onResume() {
        // Start is logged before the framework call and end after it, so the measured span covers
        // the super call.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqTwoListFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqTwoListFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        // Same bracketing as onResume, under the method name onStart.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqTwoListFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqTwoListFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The context is read before super.onCreate; it is available because the fragment is
        // already attached when onCreate runs.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqTwoListFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqTwoListFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    /*
     *
     * Inner Class
     *
     */
    class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

        /**
         * Stored but not read by the adapter; rows are inflated from the parent's context.
         */
        public Context context;
        /**
         * Row i shows the pair at index i: first as the title, second as the answer.
         */
        public List<StringPair> items;

        public FaqAdapter(Context context, List<StringPair> items){
            this.items = items;
            this.context = context;
        }

        @NonNull
        @Override
        public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Not attached to the parent here, since the RecyclerView adds the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_list, parent, false);

            return new FaqViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FaqAdapter.FaqViewHolder holder, int position) {

            // Each row reads the same list entry for both texts, so the title and answer always
            // come from one pair.
            holder.titleText.setText(items.get(position).getFirst());
            holder.answerText.setText(items.get(position).getSecond());
            // A reused holder may still show the state of the row it last held.
            holder.answerLayout.setVisibility(View.GONE);
            // Rotation 0 is the collapsed look of the more arrow, matching the hidden answer.
            holder.moreImage.setRotation(0f);
            // A new listener is bound on every bind because holders are reused for other
            // positions.
            holder.layout.setOnClickListener(new FaqTwoItemClickListener(this, holder));
        }

        @Override
        public int getItemCount() {

            // A null list gives an empty list view instead of a crash.
            int count = items != null ? items.size() : 0;
            // Example: a list of 5 pairs gives 5 rows; a null list gives 0 and no bind runs.
            return count;
        }

        /* viewHolder class*/
        public class FaqViewHolder extends RecyclerView.ViewHolder {

            /**
             * The row's click target; the listener is attached to it on bind.
             */
            public LinearLayout layout;
            public NotoMediumTextView titleText;
            public ImageView moreImage;
            public LinearLayout answerLayout;
            public NotoRegularTextView answerText;

            public FaqViewHolder(@NonNull View itemView) {
                super(itemView);

                // All five views are looked up once per holder and reused for every position it
                // binds.
                layout = itemView.findViewById(R.id.list_layout);
                titleText = itemView.findViewById(R.id.list_title);
                moreImage = itemView.findViewById(R.id.list_more_img);
                answerLayout = itemView.findViewById(R.id.list_answer_layout);
                answerText = itemView.findViewById(R.id.list_answer_txt);

                // Every holder starts with its answer hidden; it is hidden again on each bind.
                answerLayout.setVisibility(View.GONE);

            }
        }
    }
}
