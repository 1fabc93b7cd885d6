/*
 * Builds one page per image URL for a ViewPager and picks one of two presentations. With a click
 * listener set, a page shows the image in a card that reports taps through ImageClickListener;
 * without one, it shows a zoomable PhotoView. Each page is inflated, added to the container and
 * returned as its own key object, so destroyItem and isViewFromObject work on the view itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.github.chrisbanes.photoview.PhotoView;
import com.galvetia.parecis.amore.obvora.R;

import app.util.AppUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Context context;
    public ArrayList<String> imageUrls;
    public boolean cornersRounded = false;
    /**
     * Null until a caller assigns it; instantiateItem reads it for each page, so it must be set
     * before pages are created to take effect.
     */
    public OnImageClickListener listener;

    public ImagePagerAdapter(Context context, ArrayList<String> imageUrls){
        this.context = context;
        this.imageUrls = imageUrls;
        this.listener = null;
    }

    public interface OnImageClickListener{
        void onImageClick(int position);
    }

    /**
     * Static accessor that ImageClickListener uses to reach the listener at click time rather than
     * at page creation.
     */
    public static ImagePagerAdapter.OnImageClickListener getListener(ImagePagerAdapter imagePagerAdapter) {
        return imagePagerAdapter.listener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        View v = inflater.inflate(R.layout.item_market_image, container, false) ;

        ImageView img = v.findViewById(R.id.image_market_image) ;
        CardView cardView = v.findViewById(R.id.image_market_cardview);
        PhotoView zoomImg = v.findViewById(R.id.image_market_image_zoom);

        //Item click listener set: clickable card image
        if(listener != null) {
            v.setOnClickListener(new ImageClickListener(ImagePagerAdapter.this, position));
            cardView.setVisibility(View.VISIBLE);
            // With cornersRounded false (its default) the card takes the radius
            // AppUtils.dpToPx(12) returns; when true, the layout's own radius is kept.
            if (!cornersRounded) {
                cardView.setRadius(AppUtils.dpToPx(12));
            }

            zoomImg.setVisibility(View.GONE);
            Glide.with(context).load(imageUrls.get(position)).into(img);
        }
        //No listener: show the zoomable image
        else{
            cardView.setVisibility(View.GONE);
            zoomImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrls.get(position)).into(zoomImg);
        }

        container.addView(v);
        return v ;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {container.removeView((View)object); }
    @Override
    public int getCount() { return imageUrls.size() ; }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {return view == object; }

}
