/*
 * Lists FAQ entries whose answers expand and collapse when tapped. newInstance stores the entries
 * in a static list, and onViewCreated passes them through initRecyclerView to FaqOneListAdapter.
 * That adapter fills each row from a StringPair and gives the row a FaqOneItemClickListener. The
 * lifecycle overrides report render start and end to IMQAMpmAgent around their work.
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

public class FaqOneListFragment extends Fragment {

    /**
     * Shared by all FaqOneListFragment instances and overwritten by each newInstance call. The
     * adapter copies the reference when the view is set up, and the list is not saved with the
     * fragment's state.
     */
    public static List<StringPair> items;
    public RecyclerView recyclerView;

    public FaqOneListFragment() {
        // Required empty public constructor
    }

    /**
     * The argument goes into the static field, not into setArguments, so only the most recent
     * call's list is visible to any instance.
     */
    public static FaqOneListFragment newInstance(List<StringPair> fagItems) {
        FaqOneListFragment fragment = new FaqOneListFragment();
        items = fagItems;
        return fragment;
    }

    /**
     * Runs from onViewCreated, so the layout holding faq_recyclerview is already inflated. The
     * adapter keeps the list reference from this moment, and later reassignment of the static
     * field leaves it unchanged.
     */
    public final void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.faq_recyclerview);
        FaqOneListAdapter adapter = new FaqOneListAdapter(getContext(), items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // The key passed is the class name with '.' replaced by '/', for example
        // app/faq/FaqOneListFragment, and the timing covers only the inflate below.
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqOneListFragment.class.getName().replaceAll("\\.","/"), "onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_faq_list, container, false);
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqOneListFragment.class.getName().replaceAll("\\.","/"), "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView(view);
    }

    /**
     * A non-static inner class, so it keeps a link to the enclosing fragment. Its list field is
     * separate from the fragment's static one.
     */
    class FaqOneListAdapter extends RecyclerView.Adapter<FaqOneListAdapter.FaqOneViewHolder> {

        public List<StringPair> items;
        public Context context;

        public FaqOneListAdapter(Context context, List<StringPair> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull FaqOneListAdapter.FaqOneViewHolder holder, int position) {
            // Title comes from getFirst and answer from getSecond. The collapse and rotation reset
            // below undo any expansion left from the row this holder showed before.
            holder.titleView.setText(items.get(position).getFirst());
            holder.answerView.setText(items.get(position).getSecond());
            holder.answerLayout.setVisibility(View.GONE);
            holder.moreImage.setRotation(0f);

            // A new listener is made on every bind and replaces the earlier one, so a tap always
            // acts on the holder just bound.
            holder.itemLayout.setOnClickListener(new FaqOneItemClickListener(this, holder));
        }

        @NonNull
        @Override
        public FaqOneListAdapter.FaqOneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View faqView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_list, parent, false);
            return new FaqOneListAdapter.FaqOneViewHolder(faqView);
        }

        @Override
        public int getItemCount() {
            // With a null list the count is 0, and no row is ever bound.
            return items != null ? items.size() : 0;
        }

        public class FaqOneViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout itemLayout;
            public NotoMediumTextView titleView;
            public ImageView moreImage;
            public LinearLayout answerLayout;
            public NotoRegularTextView answerView;

            public FaqOneViewHolder(View view) {
                super(view);
                itemLayout = (LinearLayout) view.findViewById(R.id.list_layout);
                titleView = (NotoMediumTextView) view.findViewById(R.id.list_title);
                moreImage = (ImageView) view.findViewById(R.id.list_more_img);
                answerLayout = view.findViewById(R.id.list_answer_layout);
                answerView = (NotoRegularTextView) view.findViewById(R.id.list_answer_txt);

                // Fresh holders start collapsed; recycled ones are collapsed again on bind.
                answerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reports render start and end around the superclass onResume; onStart and onCreate below do
     * the same.
     */
    public void onResume() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqOneListFragment.class.getName().replaceAll("\\.","/"), "onResume");
        super.onResume();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqOneListFragment.class.getName().replaceAll("\\.","/"), "onResume");
    }

    public void onStart() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqOneListFragment.class.getName().replaceAll("\\.","/"), "onStart");
        super.onStart();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqOneListFragment.class.getName().replaceAll("\\.","/"), "onStart");
    }

    public void onCreate(Bundle savedInstanceState) {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FaqOneListFragment.class.getName().replaceAll("\\.","/"), "onCreate");
        super.onCreate(savedInstanceState);
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FaqOneListFragment.class.getName().replaceAll("\\.","/"), "onCreate");
    }

}
