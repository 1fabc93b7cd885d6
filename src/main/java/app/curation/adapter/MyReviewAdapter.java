/*
 * Backs a list of the user's purchased products, each row showing product image, brand, name,
 * option and purchase date, followed by either the user's review or a button to write one. Rows
 * come from the reviews list: setReviews replaces it, addReviews appends to it and updateReview
 * patches it by prdSn, and each call ends with notifyDataSetChanged. When a row has
 * prodReviewInfo, the review block is filled in with up to four review photos, an optional manager
 * comment and edit/delete buttons; otherwise the write area is shown. Button taps hand this
 * adapter and the row's dto to ReviewEditClickListener, ReviewDeleteClickListener or
 * ReviewDetailClickListener.
 */
package app.curation.adapter;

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
import com.galvetia.parecis.amore.obvora.net.parse.my.review.MyProdReviewInfoDto;

import app.util.RemainingTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 상품 후기 리스트 adapter
 */
public final class MyReviewAdapter extends RecyclerView.Adapter<MyReviewAdapter.MyReviewViewHolder> {

    public Context context;
    public MyReviewListener listener;
    /**
     * Starts as an empty ArrayList. setReviews swaps in the caller's own list, so later addReviews
     * and updateReview calls modify that same list object.
     */
    public List<MyProdReviewInfoDto> reviews;

    public MyReviewAdapter(Context context, MyReviewListener listener) {
        this.context = context;
        this.listener = listener;
        reviews = new ArrayList<MyProdReviewInfoDto>();
    }

    public final MyReviewListener getListener() {
        return listener;
    }

    /**
     * The id is just the row index, so ids are not tied to a review and change for a review whose
     * position changes.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Keeps a reference to the given list rather than copying it. A null list would make
     * getItemCount throw on the next layout.
     */
    public final void setReviews(List<MyProdReviewInfoDto> productReview) {
        reviews = productReview;
        notifyDataSetChanged();
    }

    /**
     * Replaces every entry whose prdSn equals dto.prdSn with dto at the same index; because it
     * uses Objects.equals, two null prdSn values also match. Doing remove and then add at i keeps
     * the size and order, so the precomputed bound count stays valid. With no match the list is
     * unchanged but is still redrawn.
     */
    public final void updateReview(MyProdReviewInfoDto dto) {

        int count = reviews.size();
        for(int i = 0; i < count; i++){

            if(Objects.equals(dto.prdSn, reviews.get(i).prdSn)){
                reviews.remove(i);
                reviews.add(i, dto);
            }
        }
        // 데이터가 변경되었음을 알림
        notifyDataSetChanged();
    }

    //append 함수
    public final void addReviews(List<MyProdReviewInfoDto> productReview) {

        // An empty list returns without a redraw; a null list throws NullPointerException here.
        if (productReview.size() > 0) {
            reviews.addAll(productReview);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return this.reviews.size();
    }

    @Override
    public MyReviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_review, viewGroup, false);
        return new MyReviewViewHolder(view);
    }

    /**
     * Shared product fields are bound first, then one of two modes chosen by prodReviewInfo. Click
     * listeners are new objects on each bind that capture dto, so a recycled holder acts on the
     * row it was last bound to.
     */
    @Override
    public void onBindViewHolder(MyReviewViewHolder holder, int position) {
        final MyProdReviewInfoDto dto = reviews.get(position);

        // The first row hides its divider, so the line appears only between rows.
        if (position == 0) {
            holder.getDivider().setVisibility(View.GONE);
        } else {
            holder.getDivider().setVisibility(View.VISIBLE);
        }

        // Only the first product image is shown. With a null or empty image list, prdImg keeps its
        // initial value rather than the code indexing into the list.
        String prdImg = "";
        if (dto.prdImgList != null && dto.prdImgList.size() > 0) {
            prdImg = dto.prdImgList.get(0);
        }

        //제품 이미지
        Glide.with(context).load(prdImg).into(holder.getProductImage());

        //제조사
        holder.getBrandName().setText(dto.prdMgntBsenNm);

        //제품명
        holder.getProductName().setText(String.format("%s %s", new Object[]{dto.prdBrandNm, dto.prdNm}));

        //제품 옵션
        holder.getOptionName().setText(dto.optionPrdNm);

        //구매일
        if (!(TextUtils.isEmpty(dto.prchaseDt))) {
            // Shown as yyyy.MM.dd after the 구매일 prefix; when prchaseDt is null or empty, this text
            // view is left untouched.
            final String date = new RemainingTime(dto.prchaseDt).formatTarget("yyyy.MM.dd");
            holder.getRegisteredDate().setText("구매일 " + date);
        }

        // prodReviewInfo picks the row's mode: review block shown and write area hidden, or the
        // reverse in the else branch.
        if (dto.prodReviewInfo != null) {
            holder.getReviewLayout().setVisibility(View.VISIBLE);
            holder.getEditLayout().setVisibility(View.GONE);

            //프로필 사진
            Glide.with(context)
                    .load(dto != null && dto.prodReviewInfo != null ? dto.prodReviewInfo.profileImgUrl : null)
                    .apply(new RequestOptions().placeholder(R.drawable.icon_profile))
                    .into(holder.getProfileImage());

            // The bg_popup_image shape becomes the background, and setClipToOutline(true) clips
            // the profile photo to its outline. The cast requires that drawable to be a
            // GradientDrawable.
            GradientDrawable gradientDrawable = (GradientDrawable) context.getDrawable(R.drawable.bg_popup_image);
            holder.getProfileImage().setBackground(gradientDrawable);
            holder.getProfileImage().setClipToOutline(true);

            //닉네임
            holder.getUserName().setText(dto.prodReviewInfo.mbrNicnm);

            //댓글날자
            String reviewDate = formatDate(dto.prodReviewInfo.rgsDttm);
            // formatDate returns an empty string for a null or empty rgsDttm, which clears the
            // date text.
            holder.getReviewDate().setText(reviewDate);

            //BEST 유무
            if (Objects.equals(dto.prodReviewInfo.bestRevwYn, "Y")) {
                holder.getBestTag().setVisibility(View.VISIBLE);
            } else {
                holder.getBestTag().setVisibility(View.GONE);
            }

            //리뷰 이미지들
            holder.getReviewImages().setVisibility(View.GONE);
            // Every image view is hidden first, so a recycled holder does not keep photos from
            // another row; each case below shows only the views it fills.
            holder.getImageItem1().setVisibility(View.GONE);
            holder.getImageItem2().setVisibility(View.GONE);
            holder.getReviewImage1().setVisibility(View.GONE);
            holder.getReviewImage2().setVisibility(View.GONE);
            holder.getReviewImage3().setVisibility(View.GONE);
            holder.getReviewImage4().setVisibility(View.GONE);

            // reviewImgList must not be null here. One or two photos use only the first container
            // (imageItem1), while three or more also show imageItem2. For example, with 3 photos
            // images 1 to 3 are loaded and image 4 stays hidden.
            switch (dto.prodReviewInfo.reviewImgList.size()) {
                case 0:
                    holder.getReviewImages().setVisibility(View.GONE);
                    break;
                case 1:
                    holder.getReviewImages().setVisibility(View.VISIBLE);
                    holder.getImageItem1().setVisibility(View.VISIBLE);
                    holder.getReviewImage1().setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(dto.prodReviewInfo.reviewImgList.get(0))
                            .into(holder.getReviewImage1());
                    break;
                case 2:
                    holder.getReviewImages().setVisibility(View.VISIBLE);
                    holder.getImageItem1().setVisibility(View.VISIBLE);
                    holder.getReviewImage1().setVisibility(View.VISIBLE);
                    holder.getReviewImage2().setVisibility(View.VISIBLE);
                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(0)).into(holder.getReviewImage1());
                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(1)).into(holder.getReviewImage2());
                    break;
                case 3:
                    holder.getReviewImages().setVisibility(View.VISIBLE);
                    holder.getImageItem1().setVisibility(View.VISIBLE);
                    holder.getImageItem2().setVisibility(View.VISIBLE);
                    holder.getReviewImage1().setVisibility(View.VISIBLE);
                    holder.getReviewImage2().setVisibility(View.VISIBLE);
                    holder.getReviewImage3().setVisibility(View.VISIBLE);

                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(0)).into(holder.getReviewImage1());
                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(1)).into(holder.getReviewImage2());
                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(2)).into(holder.getReviewImage3());
                    break;
                case 4:
                    holder.getReviewImages().setVisibility(View.VISIBLE);
                    holder.getImageItem1().setVisibility(View.VISIBLE);
                    holder.getImageItem2().setVisibility(View.VISIBLE);
                    holder.getReviewImage1().setVisibility(View.VISIBLE);
                    holder.getReviewImage2().setVisibility(View.VISIBLE);
                    holder.getReviewImage3().setVisibility(View.VISIBLE);
                    holder.getReviewImage4().setVisibility(View.VISIBLE);

                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(0)).into(holder.getReviewImage1());
                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(1)).into(holder.getReviewImage2());
                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(2)).into(holder.getReviewImage3());
                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(3)).into(holder.getReviewImage4());
                    break;
                // Five photos are drawn like four: the first four are loaded and the fifth is not
                // shown.
                case 5:
                    holder.getReviewImages().setVisibility(View.VISIBLE);
                    holder.getImageItem1().setVisibility(View.VISIBLE);
                    holder.getImageItem2().setVisibility(View.VISIBLE);
                    holder.getReviewImage1().setVisibility(View.VISIBLE);
                    holder.getReviewImage2().setVisibility(View.VISIBLE);
                    holder.getReviewImage3().setVisibility(View.VISIBLE);
                    holder.getReviewImage4().setVisibility(View.VISIBLE);

                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(0)).into(holder.getReviewImage1());
                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(1)).into(holder.getReviewImage2());
                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(2)).into(holder.getReviewImage3());
                    Glide.with(context).load(dto.prodReviewInfo.reviewImgList.get(3)).into(holder.getReviewImage4());
                    break;
                // For six or more photos only the outer container becomes visible, every image
                // view stays hidden from the reset above, and "default" is printed to standard
                // output.
                default:
                    holder.getReviewImages().setVisibility(View.VISIBLE);
                    System.out.print("default");
            }

            //댓글 내용
            holder.getReviewText().setText(dto.prodReviewInfo.prdRevwCts);

            //댓글 수정
            holder.getMonthReview().setOnClickListener(new ReviewEditClickListener(this, dto));
            //댓글 삭제
            holder.getDayReview().setOnClickListener(new ReviewDeleteClickListener(this, dto));

            //크리에이터 댓글 노출 여부
            if (Objects.equals("Y", dto.prodReviewInfo.mngCmntUsgYn)) {
                // With a manager comment in use, the edit button (monthReview) is hidden and the
                // manager block is shown. The delete button is decided separately from delPsbYn
                // below.
                holder.getMonthReview().setVisibility(View.GONE);
                holder.getAdminLayout().setVisibility(View.VISIBLE);

                //어드민 등록일
                if (!TextUtils.isEmpty(dto.prchaseDt)) {
                    // Formatted as yy.MM.dd from prchaseDt, and skipped when prchaseDt is null or
                    // empty.
                    final String adminDate = new RemainingTime(dto.prchaseDt).formatTarget("yy.MM.dd");
                    holder.getAdminDate().setText(adminDate);
                }
                //어드민 내용
                holder.getAdminContent().setText(dto.prodReviewInfo.mngCmntTxt);
            } else {
                holder.getMonthReview().setVisibility(View.VISIBLE);
                holder.getAdminLayout().setVisibility(View.GONE);
            }

            // Delete is shown only when delPsbYn is exactly "Y"; null or any other value hides it.
            if (Objects.equals("Y", dto.prodReviewInfo.delPsbYn)) {
                holder.getDayReview().setVisibility(View.VISIBLE);
            } else {
                holder.getDayReview().setVisibility(View.GONE);
            }

        } else {
            holder.getReviewLayout().setVisibility(View.GONE);
            holder.getEditLayout().setVisibility(View.VISIBLE);
            // Rows without a review show the write area, whose button gets a
            // ReviewDetailClickListener for this row's dto.
            holder.getInsertButton().setOnClickListener(new ReviewDetailClickListener(this, dto));
        }

    }

    /**
     * Null or empty input returns "". Any other input is passed to RemainingTime and formatted as
     * yy.MM.dd.
     */
    public final String formatDate(String date) {
        String strDate = "";
        if (TextUtils.isEmpty(date)) {
            return strDate;
        }
        RemainingTime timeUtil = new RemainingTime(date);
        strDate = timeUtil.formatTarget("yy.MM.dd");
        return strDate;
    }

    /**
     * Each callback receives a row's dto; the adapter holds the single instance given to its
     * constructor.
     */
    public interface MyReviewListener {
        void onReviewClick(MyProdReviewInfoDto dto);

        void onReviewDelete(MyProdReviewInfoDto dto);

        void onReviewEdit(MyProdReviewInfoDto dto);
    }


    /**
     * Looks up every child view once when the row is inflated, and the getters just return these
     * fields. The casts require the matching ids in item_my_review to be TextView or ImageView
     * widgets.
     */
    public final class MyReviewViewHolder extends RecyclerView.ViewHolder {
        public View bestTag;
        public View dayReview;
        public View divider;
        public TextView brandName;
        public View editLayout;
        public ImageView profileImage;
        public View imageItem1;
        public View imageItem2;
        public View insertButton;
        public ImageView productImage;
        public TextView productName;
        public TextView optionName;
        public ImageView reviewImage1;
        public ImageView reviewImage2;
        public ImageView reviewImage3;
        public ImageView reviewImage4;
        public TextView reviewText;
        public TextView reviewDate;
        public View reviewImages;
        public View reviewLayout;
        public TextView registeredDate;
        public TextView userName;
        public View monthReview;

        public View adminLayout;
        public TextView adminName;
        public TextView adminDate;
        public TextView adminContent;

        public View getBestTag() {
            return bestTag;
        }

        public View getDayReview() {
            return dayReview;
        }

        public View getDivider() {
            return divider;
        }

        public TextView getBrandName() {
            return brandName;
        }

        public View getEditLayout() {
            return editLayout;
        }

        public ImageView getProfileImage() {
            return profileImage;
        }

        public View getImageItem1() {
            return imageItem1;
        }

        public View getImageItem2() {
            return imageItem2;
        }

        public View getInsertButton() {
            return insertButton;
        }

        public ImageView getProductImage() {
            return productImage;
        }

        public TextView getProductName() {
            return productName;
        }

        public TextView getOptionName() {
            return optionName;
        }

        public ImageView getReviewImage1() {
            return reviewImage1;
        }

        public ImageView getReviewImage2() {
            return reviewImage2;
        }

        public ImageView getReviewImage3() {
            return reviewImage3;
        }

        public ImageView getReviewImage4() {
            return reviewImage4;
        }

        public TextView getReviewText() {
            return reviewText;
        }

        public TextView getReviewDate() {
            return reviewDate;
        }

        public View getReviewImages() {
            return reviewImages;
        }

        public View getReviewLayout() {
            return reviewLayout;
        }

        public TextView getRegisteredDate() {
            return registeredDate;
        }

        public TextView getUserName() {
            return userName;
        }

        public View getMonthReview() {
            return monthReview;
        }

        public View getAdminLayout() {
            return adminLayout;
        }

        public TextView getAdminDate() {
            return adminDate;
        }

        public TextView getAdminContent() {
            return adminContent;
        }

        public MyReviewViewHolder(View view) {
            // requireNonNull makes a null view fail here with NullPointerException, before any
            // lookup.
            super(Objects.requireNonNull(view));
            View findViewById = itemView.findViewById(R.id.line);
            this.divider = findViewById;
            View findViewById2 = itemView.findViewById(R.id.layout_review);
            this.reviewLayout = findViewById2;
            View findViewById3 = itemView.findViewById(R.id.reviewInsert);
            this.insertButton = findViewById3;
            View findViewById4 = itemView.findViewById(R.id.reviewEditView);
            this.editLayout = findViewById4;
            View findViewById5 = itemView.findViewById(R.id.prdImg);
            this.productImage = (ImageView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.prdBrandNm);
            this.brandName = (TextView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.prdNm);
            this.productName = (TextView) findViewById7;
            View findViewById8 = itemView.findViewById(R.id.optionPrdNm);
            this.optionName = (TextView) findViewById8;
            View findViewById9 = itemView.findViewById(R.id.rgsDttm);
            this.registeredDate = (TextView) findViewById9;
            View findViewById10 = itemView.findViewById(R.id.image_item_review_user_profile);
            this.profileImage = (ImageView) findViewById10;
            View findViewById11 = itemView.findViewById(R.id.text_item_review_user_name);
            this.userName = (TextView) findViewById11;
            View findViewById12 = itemView.findViewById(R.id.text_item_review_date);
            this.reviewDate = (TextView) findViewById12;
            View findViewById13 = itemView.findViewById(R.id.bestTag);
            this.bestTag = findViewById13;
            View findViewById14 = itemView.findViewById(R.id.reviewImageView);
            this.reviewImages = findViewById14;
            View findViewById15 = itemView.findViewById(R.id.image_item1);
            this.imageItem1 = findViewById15;
            View findViewById16 = itemView.findViewById(R.id.image_item2);
            this.imageItem2 = findViewById16;
            View findViewById17 = itemView.findViewById(R.id.image_item_review1);
            this.reviewImage1 = (ImageView) findViewById17;
            View findViewById18 = itemView.findViewById(R.id.image_item_review2);
            this.reviewImage2 = (ImageView) findViewById18;
            View findViewById19 = itemView.findViewById(R.id.image_item_review3);
            this.reviewImage3 = (ImageView) findViewById19;
            View findViewById20 = itemView.findViewById(R.id.image_item_review4);
            this.reviewImage4 = (ImageView) findViewById20;
            View findViewById21 = itemView.findViewById(R.id.text_item_review_user_message);
            this.reviewText = (TextView) findViewById21;
            // onBindViewHolder uses monthReview as the edit button and dayReview as the delete
            // button.
            View findViewById22 = itemView.findViewById(R.id.userRevwYnM);
            this.monthReview = findViewById22;
            View findViewById23 = itemView.findViewById(R.id.userRevwYnD);
            this.dayReview = findViewById23;

            View findViewById24 = itemView.findViewById(R.id.adminView);
            this.adminLayout = findViewById24;
            View findViewById25 = itemView.findViewById(R.id.adminName);
            this.adminName = (TextView) findViewById25;
            View findViewById26 = itemView.findViewById(R.id.adminDate);
            this.adminDate = (TextView) findViewById26;
            View findViewById27 = itemView.findViewById(R.id.adminContent);
            this.adminContent = (TextView) findViewById27;
        }
    }
}
