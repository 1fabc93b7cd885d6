/*
 * Drives a RecyclerView of product reviews from an in-memory list of ProductReviewDTO, inflating
 * item_review rows into ReviewViewHolder. Each bind fills the profile image, nickname, date, best
 * tag, up to four review images, the review text, the buttons that depend on ownership and admin
 * state, and an optional admin comment. The list changes through addReviews, setReviews,
 * removeReview and updateReview, and each of these calls notifyDataSetChanged so every row is
 * bound again. Button taps become ReviewActionListener callbacks through small click-listener
 * classes that hold this adapter and the row's review and reach the callback through getListener.
 */
package app.market.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.RemainingTime;

/**
 * 상품 리뷰 목록을 구성한다.
 */
public final class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {

    /**
     * Used for Glide requests and to fetch the profile background drawable while binding. It is
     * the constructor's context, not one taken from the row's view.
     */
    public Context context;
    /**
     * Starts empty. setReviews puts the caller's own list object here, and addReviews,
     * removeReview and updateReview then change that object in place.
     */
    public List<ProductReviewDTO> reviews;
    /**
     * The click-listener classes call this directly when a button is tapped, so it must be set
     * before rows become tappable.
     */
    public ReviewActionListener listener;

    public ReviewAdapter(Context context, ReviewActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.reviews = new ArrayList<>();
    }

    /**
     * The review click listeners read this at tap time, so they reach whatever listener the field
     * holds when the button is pressed.
     */
    public final ReviewActionListener getListener() { return this.listener; }

    /**
     * Appends to the current list. An empty argument does nothing and triggers no refresh, while a
     * null argument throws on size().
     */
    public final void addReviews(List<ProductReviewDTO> productReview)  {
        if (productReview.size() > 0){
            this.reviews.addAll(productReview);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list by reference, not by copy, and refreshes all rows.
     */
    public final void setReviews(List<ProductReviewDTO> productReview){
        this.reviews = productReview;
        this.notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to dto by the DTO's equals. If nothing matches, the list
     * stays the same but every row is still refreshed.
     */
    public final void removeReview(ProductReviewDTO dto) {
        reviews.remove(dto);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces in place every review whose prdSn and prdRevwSn both equal those of dto;
     * Objects.equals is used, so two nulls count as equal. For example, [A, B, C] with B matching
     * becomes [A, dto, C]. The size never changes, so the size read before the loop stays valid.
     */
    public final void updateReview(ProductReviewDTO dto)  {
        int size = reviews.size();
        for(int i = 0; i < size; i++) {
            if(Objects.equals(dto.prdSn, reviews.get(i).prdSn) && Objects.equals(dto.prdRevwSn, reviews.get(i).prdRevwSn)) {
                // Removing and then inserting at the same index keeps the new review in the old
                // slot without shifting the later items.
                reviews.remove(i);
                reviews.add(i, dto);
            }
        }

        // Refreshes every row even when no review matched.
        this.notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        ProductReviewDTO dto;
            // RecyclerView supplies a position in the range 0 to getItemCount()-1, so this get
            // stays within the list.
            dto = this.reviews.get(position);
            if(position == 0){
                holder.getLine().setVisibility(View.GONE);
            }
            Glide.with(this.context).load(dto != null ? dto.profileImgUrl : null).apply(new RequestOptions().placeholder(R.drawable.icon_profile)).into(holder.getProfileImage());
            // The bg_popup_image resource must load as a GradientDrawable, or this cast throws
            // ClassCastException. With clipping to outline, this background's shape bounds the
            // profile image.
            Object object = context.getDrawable(R.drawable.bg_popup_image);
            GradientDrawable gradientDrawable = (GradientDrawable) object;
            holder.getProfileImage().setBackground(gradientDrawable);
            //모서리 라운딩
            holder.getProfileImage().setClipToOutline(true);
            holder.getUserName().setText(dto.mbrNicnm);
            // Shows the registration time through RemainingTime formatted with the pattern
            // yy.MM.dd.
            holder.getDate().setText((CharSequence)(new RemainingTime(dto.rgsDttm)).formatTarget("yy.MM.dd"));
            // Only the exact string "Y" shows the best tag, and null or any other value hides it.
            // Both branches set the visibility, so a recycled holder never keeps the previous
            // review's state.
            if ("Y".equals(dto.bestRevwYn)) {
                holder.getBestTag().setVisibility(View.VISIBLE);
            } else {
                holder.getBestTag().setVisibility(View.GONE);
            }

            // reviewImgList must be non-null. Its size chooses which image layout the switch below
            // shows.
            int count = dto.reviewImgList.size();
            // Every image view and container starts hidden, so a recycled holder never shows
            // images from an earlier review; the switch then reveals only what the count needs.
            holder.getReviewImages().setVisibility(View.GONE);
            holder.getImage1Container().setVisibility(View.GONE);
            holder.getImage2Container().setVisibility(View.GONE);
            holder.getReviewImage1().setVisibility(View.GONE);
            holder.getReviewImage2().setVisibility(View.GONE);
            holder.getReviewImage3().setVisibility(View.GONE);
            holder.getReviewImage4().setVisibility(View.GONE);

            // With at least one image, the whole image area gets a ReviewImageClickListener that
            // holds this adapter and this row's review.
            if (count > 0) {
                holder.getReviewImages().setVisibility(View.VISIBLE);
                holder.getReviewImages().setOnClickListener( (View.OnClickListener) (new  ReviewImageClickListener(this, dto)));
                // Counts 1 and 2 use only the first container, while 3 and 4 also show the second.
                // For example, count 3 shows both containers and loads list entries 0, 1 and 2
                // into images 1 to 3, leaving image 4 hidden.
                switch(count) {
                    case 1:
                        holder.getImage1Container().setVisibility(View.VISIBLE);
                        holder.getReviewImage1().setVisibility(View.VISIBLE);
                        Glide.with(context).load(dto.reviewImgList.get(0)).into(holder.getReviewImage1());
                        break;
                    case 2:
                        holder.getImage1Container().setVisibility(View.VISIBLE);
                        holder.getReviewImage1().setVisibility(View.VISIBLE);
                        holder.getReviewImage2().setVisibility(View.VISIBLE);
                        Glide.with(context).load(dto.reviewImgList.get(0)).into(holder.getReviewImage1());
                        Glide.with(context).load(dto.reviewImgList.get(1)).into(holder.getReviewImage2());
                        break;
                    case 3:
                        holder.getImage1Container().setVisibility(View.VISIBLE);
                        holder.getImage2Container().setVisibility(View.VISIBLE);
                        holder.getReviewImage1().setVisibility(View.VISIBLE);
                        holder.getReviewImage2().setVisibility(View.VISIBLE);
                        holder.getReviewImage3().setVisibility(View.VISIBLE);
                        Glide.with(context).load(dto.reviewImgList.get(0)).into(holder.getReviewImage1());
                        Glide.with(context).load(dto.reviewImgList.get(1)).into(holder.getReviewImage2());
                        Glide.with(context).load(dto.reviewImgList.get(2)).into(holder.getReviewImage3());
                        break;
                    case 4:
                        holder.getImage1Container().setVisibility(View.VISIBLE);
                        holder.getImage2Container().setVisibility(View.VISIBLE);
                        holder.getReviewImage1().setVisibility(View.VISIBLE);
                        holder.getReviewImage2().setVisibility(View.VISIBLE);
                        holder.getReviewImage3().setVisibility(View.VISIBLE);
                        holder.getReviewImage4().setVisibility(View.VISIBLE);
                        Glide.with(context).load(dto.reviewImgList.get(0)).into(holder.getReviewImage1());
                        Glide.with(context).load(dto.reviewImgList.get(1)).into(holder.getReviewImage2());
                        Glide.with(context).load(dto.reviewImgList.get(2)).into(holder.getReviewImage3());
                        Glide.with(context).load(dto.reviewImgList.get(3)).into(holder.getReviewImage4());
                        break;
                    default:
                        System.out.print("default");

                }

            } else {
                holder.getReviewImages().setVisibility(View.GONE);
            }

            holder.getMessage().setText(dto.prdRevwCts);
            // A userRevwYn of "Y" marks the viewer's own review, which hides the report button and
            // decides modify and delete from the admin comment and delPsbYn. For example, an own
            // review with mngCmntUsgYn "N" and delPsbYn "N" shows modify only, and any own review
            // with mngCmntUsgYn "Y" hides both.
            if ("Y".equals(dto.userRevwYn)) {
                holder.getReportButton().setVisibility(View.GONE);
                if ("Y".equals(dto.mngCmntUsgYn)){
                    //관리자 코멘트 Y
                    holder.getModifyButton().setVisibility(View.GONE);
                    holder.getDeleteButton().setVisibility(View.GONE);
                }else{
                    // 관리자 코멘트 N
                    holder.getModifyButton().setVisibility(View.VISIBLE);
                    if("Y".equals(dto.delPsbYn)){
                        holder.getDeleteButton().setVisibility(View.VISIBLE);
                    } else {
                        holder.getDeleteButton().setVisibility(View.GONE);
                    }
                }
            } else {
                // For anyone else's review, where userRevwYn is not "Y" (null included), only the
                // report button shows.
                holder.getModifyButton().setVisibility(View.GONE);
                holder.getDeleteButton().setVisibility(View.GONE);
                holder.getReportButton().setVisibility(View.VISIBLE);
            }

            // Click listeners are rebuilt on every bind with this row's dto, so a recycled
            // holder's buttons always act on the review it currently displays, whether or not the
            // buttons are visible.
            holder.getModifyButton().setOnClickListener((View.OnClickListener) (new ReviewRemoveClickListener(this, dto)));
            holder.getDeleteButton().setOnClickListener((View.OnClickListener) (new ReviewUpdateClickListener(this, dto)));
            holder.getReportButton().setOnClickListener((View.OnClickListener) (new ReviewReportClickListener(this, dto)));
            // When an admin comment exists, the admin block shows its date through formatDate and
            // its text. Otherwise the block is hidden, so recycled rows don't keep the previous
            // comment.
            if ("Y".equals(dto.mngCmntUsgYn)) {
                holder.getAdminView().setVisibility(View.VISIBLE);
                holder.getAdminDate().setText(formatDate(dto.mngCmntRgsDttm));
                holder.getAdminContent().setText(dto.mngCmntTxt);
            } else {
                holder.getAdminView().setVisibility(View.GONE);
            }




    }

    @Override
    public int getItemCount() {
        return this.reviews.size();
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflates without attaching to the parent, because RecyclerView attaches the row view
            // itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_review, viewGroup, false);
            return new ReviewViewHolder(view);
    }

    /**
     * Returns "" for null or empty input and otherwise returns RemainingTime's yy.MM.dd
     * formatting. In this class only the admin comment date passes through it.
     */
    public final String formatDate(String date) {
        if (TextUtils.isEmpty((CharSequence)date)) {
            return "";
        } else {
            String data = (new RemainingTime(date)).formatTarget("yy.MM.dd");
            return data;
        }
    }

    /**
     * Looks up every child view of an item_review row once, when the holder is created, so binding
     * only reads cached fields; the getters return those cached views.
     */
    public final class ReviewViewHolder extends RecyclerView.ViewHolder {
        public ImageView profileImage;
        public View line;
        public TextView userName;
        public TextView date;
        public View bestTag;
        public View reviewImages;
        public View image1Container;
        public View image2Container;
        public ImageView reviewImage1;
        public ImageView reviewImage2;
        public ImageView reviewImage3;
        public ImageView reviewImage4;
        public TextView message;
        public View modifyButton;
        public View deleteButton;
        public View reportButton;
        public View adminView;
        public TextView adminName;
        public TextView adminDate;
        public TextView adminContent;

        public final ImageView getProfileImage() {
            return this.profileImage;
        }

        public final View getLine() {
            return this.line;
        }

        public final TextView getUserName() {
            return this.userName;
        }

        public final TextView getDate() {
            return this.date;
        }

        public final View getBestTag() {
            return this.bestTag;
        }

        public final View getReviewImages() {
            return this.reviewImages;
        }

        public final View getImage1Container() {
            return this.image1Container;
        }

        public final View getImage2Container() {
            return this.image2Container;
        }

        public final ImageView getReviewImage1() {
            return this.reviewImage1;
        }

        public final ImageView getReviewImage2() {
            return this.reviewImage2;
        }

        public final ImageView getReviewImage3() {
            return this.reviewImage3;
        }

        public final ImageView getReviewImage4() {
            return this.reviewImage4;
        }

        public final TextView getMessage() {
            return this.message;
        }

        public final View getModifyButton() {
            return this.modifyButton;
        }

        public final View getDeleteButton() {
            return this.deleteButton;
        }

        public final View getReportButton() {
            return this.reportButton;
        }

        public final View getAdminView() {
            return this.adminView;
        }

        public final TextView getAdminDate() {
            return this.adminDate;
        }

        public final TextView getAdminContent() {
            return this.adminContent;
        }

        /**
         * Throws NullPointerException for a null view before any lookup. Each findViewById result
         * is cast to its field's type, so a layout id that points at a different kind of view
         * fails here with ClassCastException.
         */
        public ReviewViewHolder(View v) {
            super(Objects.requireNonNull(v));
            View view = v;
            View viewById = view.findViewById(R.id.image_item_review_user_profile);
            this.profileImage = (ImageView)viewById;
            viewById = view.findViewById(R.id.text_item_review_user_name);
            this.userName = (TextView)viewById;
            viewById = view.findViewById(R.id.text_item_review_date);
            this.date = (TextView)viewById;
            viewById = view.findViewById(R.id.bestTag);
            this.bestTag = viewById;
            viewById = view.findViewById(R.id.reviewImageView);
            this.reviewImages = viewById;
            viewById = view.findViewById(R.id.image_item1);
            this.image1Container = viewById;
            viewById = view.findViewById(R.id.image_item2);
            this.image2Container = viewById;
            viewById = view.findViewById(R.id.image_item_review1);
            this.reviewImage1 = (ImageView)viewById;
            viewById = view.findViewById(R.id.image_item_review2);
            this.reviewImage2 = (ImageView)viewById;
            viewById = view.findViewById(R.id.image_item_review3);
            this.reviewImage3 = (ImageView)viewById;
            viewById = view.findViewById(R.id.image_item_review4);
            this.reviewImage4 = (ImageView)viewById;
            viewById = view.findViewById(R.id.text_item_review_user_message);
            this.message = (TextView)viewById;
            viewById = view.findViewById(R.id.userRevwYnM);
            this.modifyButton = viewById;
            viewById = view.findViewById(R.id.userRevwYnD);
            this.deleteButton = viewById;
            viewById = view.findViewById(R.id.userRevwYnR);
            this.reportButton = viewById;
            viewById = view.findViewById(R.id.adminView);
            this.adminView = viewById;
            viewById = view.findViewById(R.id.adminName);
            this.adminName = (TextView)viewById;
            viewById = view.findViewById(R.id.adminDate);
            this.adminDate = (TextView)viewById;
            viewById = view.findViewById(R.id.adminContent);
            this.adminContent = (TextView)viewById;
            viewById = view.findViewById(R.id.line);
            this.line = viewById;
        }
    }

    /**
     * Receives a row's review when the user acts on it; the matching click-listener class makes
     * the call with the dto captured at bind time. The adapter does not change its own list when
     * these fire, so callers use removeReview or updateReview to reflect a result.
     */
    public interface ReviewActionListener {
        void onRemoveReview(ProductReviewDTO dto);
        void onUpdateReview(ProductReviewDTO dto);
        void onReportReview(ProductReviewDTO dto);
    }

}
