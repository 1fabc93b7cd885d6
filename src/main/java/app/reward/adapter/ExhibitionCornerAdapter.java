/*
 * Lays out a vertical home screen in which each exhibition corner in cornerList becomes one row.
 * getItemViewType turns a corner's code into an integer view type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts it back and feeds it the corner's detail list plus
 * shared state such as context, categoryName, spaceCount and gripMini. Listeners given through the
 * setters are handed to holders as they are created, while updateData swaps the list and the
 * bind-time values and then rebinds everything.
 */
package app.reward.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDTO;

import app.reward.viewholder.BannerViewHolder;
import app.reward.viewholder.CloverViewHolder;
import app.reward.viewholder.CopyrightViewHolder;
import app.reward.viewholder.FixedBannerViewHolder;
import app.reward.viewholder.FriendViewHolder;
import app.reward.viewholder.GameListViewHolder;
import app.reward.viewholder.MainBannerViewHolder;
import app.reward.viewholder.MissionViewHolder;
import app.reward.viewholder.PersonInfoViewHolder;
import app.reward.viewholder.RewardFirstVideoViewHolder;
import app.reward.viewholder.RewardVideoViewHolder;
import app.reward.viewholder.RollingBannerViewHolder;
import app.reward.viewholder.ScrollerViewHolder;

import java.util.List;

public class ExhibitionCornerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    public List<ExhibitionCornerDTO> cornerList;
    public String categoryName;
    /**
     * Set these before the first layout: a holder built earlier was given whatever value the field
     * held at that time, and a later setter call does not reach it.
     */
    public ScrollerViewHolder.OnMoreClickListener itemListener;
    public CloverViewHolder.CloverActionListener bannerListener;
    public ResponseGripMini gripMini;

    /**
     * spaceCount and categoryName are passed to game list and clover rows at bind time;
     * setSpaceCount alone does not rebind, so visible rows keep the old value until updateData or
     * a scroll rebinds them.
     */
    public int spaceCount;

    /**
     * Holds the most recently bound video row (type 8); with several such rows it points only at
     * the last one bound.
     */
    public RewardVideoViewHolder lastHolder;

    public int selectedIndex = 0;



    public ExhibitionCornerAdapter(Context context, List<ExhibitionCornerDTO> cornerList, String category, int spaceCount, ResponseGripMini gripMini) {

        this.cornerList = cornerList;
        this.categoryName = category;
        this.spaceCount = spaceCount;
        this.gripMini = gripMini;

        this.context = context;


    }

    public void setBannerListener(CloverViewHolder.CloverActionListener listener) {
        this.bannerListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types 7 and 14 both build a ScrollerViewHolder with the same more-click listener; what
        // tells them apart is decided later, at bind time.
        switch (viewType) {

            case 3:
                viewHolder = MissionViewHolder.createMissionViewHolder(viewGroup);
                break;
            case 4:
                viewHolder = GameListViewHolder.create(viewGroup);
                break;
            case 6:
                viewHolder = CopyrightViewHolder.create(viewGroup);
                break;
            case 7:
                viewHolder = ScrollerViewHolder.createScrollerViewHolder(viewGroup, itemListener);
                break;
            case 8:
                viewHolder = RewardVideoViewHolder.create(viewGroup);
                break;
            case 9:
                viewHolder = MainBannerViewHolder.create(viewGroup);
                break;
            case 10:
                viewHolder = FixedBannerViewHolder.create(viewGroup);
                break;
            case 12:
                viewHolder = CloverViewHolder.create(viewGroup, bannerListener);
                break;
            case 13:
                viewHolder = RollingBannerViewHolder.createRollingBannerViewHolder(viewGroup);
                break;
            case 14:
                viewHolder = ScrollerViewHolder.createScrollerViewHolder(viewGroup, itemListener);
                break;
            case 15:
                viewHolder = RewardFirstVideoViewHolder.create(viewGroup);
                break;
            case 16:
                viewHolder = PersonInfoViewHolder.createPersonInfoViewHolder(viewGroup);
                break;

        }
        return viewHolder;
    }

    public void setSpaceCount(int spaceCount) {
        this.spaceCount = spaceCount;
    }

    public void setMoreClickListener(ScrollerViewHolder.OnMoreClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Replaces the list and both bind-time values together, then notifyDataSetChanged rebinds
     * every row so all three changes show at once; the list is kept by reference.
     */
    public void updateData(List<ExhibitionCornerDTO> newList, String category, int spaceCount) {

        this.cornerList = newList;
        this.categoryName = category;
        this.spaceCount = spaceCount;

        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type instead of recomputing it from the position,
        // and each case casts to the holder class that onCreateViewHolder made for that type, so
        // the two switches must stay in step.
        switch (holder.getItemViewType()) {
            case 2:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                bannerViewHolder.bind(context, cornerList.get(position).getExhibitionCornerDetailDTOList());
                break;
            case 3:
                MissionViewHolder missionViewHolder = (MissionViewHolder) holder;
                missionViewHolder.bindMissions(context, cornerList.get(position).getExhibitionCornerDetailDTOList());
                break;
            case 4:
                GameListViewHolder gameListViewHolder = (GameListViewHolder) holder;
                gameListViewHolder.bind(context, cornerList.get(position).getExhibitionCornerDetailDTOList(), categoryName, spaceCount);

                break;
            case 5:
                FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
                friendViewHolder.bind(context, cornerList.get(position).getExhibitionCornerDetailDTOList());
                break;
            case 6:
                CopyrightViewHolder copyrightViewHolder = (CopyrightViewHolder) holder;
                copyrightViewHolder.setClickListeners(context);

                break;
            case 7:
            case 14:
                // Types 7 and 14 bind alike; the type itself is passed on, matching the values
                // that ScrollerAdapter's displayType switches on to pick product or content pages,
                // together with the corner's display space name.
                ScrollerViewHolder scrollerViewHolder = (ScrollerViewHolder) holder;
                scrollerViewHolder.bindScroller(context, cornerList.get(position).getExhibitionCornerDetailDTOList(), holder.getItemViewType(), cornerList.get(position).caDispSpceNm);
                break;
            case 8:
                // Stored before binding, so lastHolder always refers to the latest video row
                // bound.
                lastHolder = (RewardVideoViewHolder) holder;
                lastHolder.bind(context, cornerList.get(position).getExhibitionCornerDetailDTOList(), gripMini);
                break;
            case 9:
                MainBannerViewHolder mainBannerViewHolder = (MainBannerViewHolder) holder;
                mainBannerViewHolder.bind(context, cornerList.get(position).getExhibitionCornerDetailDTOList());
                break;
            case 10:
                FixedBannerViewHolder fixedBannerViewHolder = (FixedBannerViewHolder) holder;
                fixedBannerViewHolder.bind(context, cornerList.get(position).getExhibitionCornerDetailDTOList(), gripMini);
                break;
            case 12:
                CloverViewHolder cloverViewHolder = (CloverViewHolder) holder;
                cloverViewHolder.bind(context, cornerList.get(position).getExhibitionCornerDetailDTOList(), categoryName, spaceCount, cornerList.get(position).caDispSpceNm);

                break;
            case 13:
                RollingBannerViewHolder rollingBannerViewHolder = (RollingBannerViewHolder) holder;
                rollingBannerViewHolder.bindBanners(context, cornerList.get(position).getExhibitionCornerDetailDTOList(), gripMini);
                break;
            case 16:
                PersonInfoViewHolder personInfoViewHolder = (PersonInfoViewHolder) holder;
                personInfoViewHolder.bindPersonInfo(context, cornerList.get(position).caDispSpceNm);
                break;
        }
    }

    /**
     * Maps the corner's code string to a view type; for example "100800" gives 3 and so a
     * MissionViewHolder, and any code not listed falls through to 9, the main banner row. The code
     * must be non-null, because a switch on a null String throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        // 전시 코너 코드별 뷰 타입
        switch (cornerList.get(position).getDspyCrnrMdclCd()) {
            case "100800":
                return 3;
            case "999998":
                return 12;
            case "100500":
                return 7;
            case "100700":
                return 14;
            case "100400":
                return 4;
            case "100200":
                return 10;
            case "100600":
                return 13;
            case "100300":
                return 8;
            case "999997":
                return 16;
            case "100100":
                return 9;
            case "999996":
                return 15;
            case "999999":
                return 6;
        }
        return 9;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives; the other
        // methods index cornerList only for positions below this count.
        return cornerList != null ? cornerList.size() : 0;
    }
}
