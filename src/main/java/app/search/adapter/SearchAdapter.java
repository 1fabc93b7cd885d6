/*
 * Binds search result contents to rows that show a big image, a title, and a subtitle made of the
 * origin name plus counts. Each bind attaches a SearchItemClickListener, which opens the detail
 * screen for that row's content. The items list is kept by reference, so changes made by the owner
 * appear once it notifies the adapter.
 */
package app.search.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain;

import app.util.AppUtils;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    public List<ResponseContentsMain.Contents> items;

    public SearchAdapter(List<ResponseContentsMain.Contents> searchContents) {
        this.items = searchContents;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_main, parent, false);

        return new SearchViewHolder(view);
    }

    /**
     * @param holder
     * @param position VH 에 데이터 뿌려주기
     */
    @Override
    public void onBindViewHolder(final SearchViewHolder holder, int position) {

        // The first row hides its divider. The else branch resets recycled holders that hid it
        // before.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Glide shows the img_big_01 drawable as a placeholder until the big image has loaded into
        // the row.
        Glide.with(holder.itemView.getContext()).load(items.get(position).getBigImgUrl())
                .apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(holder.imageView);

        holder.titleText.setText(items.get(position).getCntsNm());

        // The subtitle starts with the origin name. View and comment counts are appended only when
        // above zero, each after a " · " separator. For example, 0 views and 3 comments give the
        // name followed by " · 댓글 " and the formatted 3.
        String contents = items.get(position).getCntsOrigCdNm();

        if (items.get(position).getCntsViews() > 0) {
            contents = contents + " · 조회 " + AppUtils.formatNumber(items.get(position).getCntsViews());
        }

        if (items.get(position).getCommentCnt() > 0) {
            contents = contents + " · 댓글 " + AppUtils.formatNumber(items.get(position).getCommentCnt());
        }

        holder.subtitleText.setText(contents);

        holder.itemView.setOnClickListener(new SearchItemClickListener(this, holder));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView subtitleText;
        public ImageView imageView;
        public View divider;

        public SearchViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.contentTitle);
            subtitleText = view.findViewById(R.id.contentSubTitle);
            imageView = view.findViewById(R.id.contentImage);
            divider = view.findViewById(R.id.line);
        }
    }

}
