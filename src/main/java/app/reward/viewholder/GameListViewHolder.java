/*
 * A row that shows a nested vertical list of reward items (quizzes, surveys, free and paid
 * scratches, banners). bind keeps only corners with a known corner code whose matching DTO is
 * present, and records the server time and the monotonic clock reading when that time arrived. It
 * then installs a fresh inner adapter. The adapter picks a view type per item and inflates a
 * layout for it, storing the type as the item view's tag; onBindViewHolder reads the tag back to
 * decide which fields to fill. Scratch rows subtract the recorded times to find the remaining wait
 * and start a countdown owned by the item holder, which is cancelled each time that holder is
 * rebound.
 */
package app.reward.viewholder;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.util.RemainingTime;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 리워드 게임(스크래치, 퀴즈/설문, 배너) 목록을 표시하는 뷰홀더
 * */
public class GameListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * An inner, non-static adapter, so its bind code reads the enclosing row's nowDttm and
     * bindElapsedMillis directly.
     */
    class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameItemViewHolder> {

        private List<ExhibitionCornerDetailDTO> items;
        private Context context;
        /**
         * Publicly exposes the enclosing row holder whose time fields this adapter reads.
         */
        public final GameListViewHolder owner = GameListViewHolder.this;

        /**
         * Returns the adapter's live list reference, not a copy.
         */
        public static List<ExhibitionCornerDetailDTO> getItems(GameListAdapter adapter) {
            return adapter.items;
        }

        public static Context getContext(GameListAdapter adapter) {
            return adapter.context;
        }

        /**
         * Keeps the list by reference. bind passes its own exhibitionItems, which it clears and
         * refills on the next call, so successive adapters share one list.
         */
        public GameListAdapter(Context context, List<ExhibitionCornerDetailDTO> items) {
            this.items = items;
            this.context = context;
        }

        @NonNull
        @Override
        public GameItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = null;
            // Types 0 (quiz) and 4 (survey) share the same layout, 1 and 2 get their own, and 3
            // uses the banner layout. getItemViewType returns only 0 to 4, so every type it
            // produces has a case.
            switch(viewType){
                case 0:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_main_type_game_a, parent, false);
                    break;
                case 1:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_main_type_game_b, parent, false);
                    break;
                case 2:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_main_type_game_c, parent, false);
                    break;
                case 3:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
                    break;
                case 4:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_main_type_game_a, parent, false);
                    break;
            }
            // The type is stored on the view because onBindViewHolder recovers it from the tag
            // rather than from getItemViewType.
            itemView.setTag(viewType);

            return new GameItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull GameItemViewHolder holder, int position) {

            // This stays -1 when the view has no tag; then no fields are filled, but the click
            // listener below is still set.
            int viewType = -1;
            // A recycled holder may still run the countdown of the row it showed before.
            if (holder.countDownTimer != null) holder.countDownTimer.cancel();

            if( holder.getRootView().getTag() != null ){
                viewType = (int) holder.getRootView().getTag();

                // Quiz and survey rows fill the same fields; only the overlay title image differs.
                if( viewType == 0 || viewType==4 ) {

                    if( viewType==0 ){
                        holder.getOverlayImage().setImageResource(R.drawable.text_tit_quiz);
                    }else{
                        holder.getOverlayImage().setImageResource(R.drawable.text_tit_survey);
                    }

                    String flag           = items.get(position).getQuizDTO().getComptYn();    // 참여완료
                    String partcptnExcess = items.get(position).getQuizDTO().getPartcptnExcessYn(); // 인원초과


                    // The icon is hidden first so a recycled view drops the previous row's icon.
                    // If both flags are "Y", the completed text wins because it is set last.
                    holder.getStatusIcon().setVisibility(View.GONE);
                    if ("Y".equals(partcptnExcess)) {   // 퀴즈가 모두 소진되면
                        holder.getStatusIcon().setVisibility( View.VISIBLE );
                        holder.getStatusText().setText("참여인원초과");
                    }
                    if( "Y".equals( flag ) ) {
                        holder.getStatusIcon().setVisibility( View.VISIBLE );
                        holder.getStatusText().setText( "참여완료" );
                    }

                    holder.getNameText().setText( items.get(position).getQuizDTO().getQuizNm() );

                    if( viewType==0 ) holder.getCountText().setText( AppUtils.formatNumberString(items.get(position).getQuizDTO().getPrtcpntCo()) + "명 참여" );
                    else              holder.getCountText().setText( AppUtils.formatNumberString(items.get(position).getQuizDTO().getPrtcpntCo()) + "명 참여" );

                    // The image group id string is handed to Glide as the load model, with a
                    // placeholder shown until it loads.
                    String imgGrpId = items.get(position).getQuizDTO().getImgGrpId();
                    ((RequestBuilder) Glide.with( context )
                            .load( imgGrpId )
                            .apply(new RequestOptions().placeholder(R.drawable.img_big_01))
                            .dontAnimate())
                            .into( holder.getGroupImage() );
                }
                else if(viewType == 2){

                    // Only paid scratch rows show the clover cost, as the formatted count followed
                    // by "c 사용".
                    holder.getPointText().setText( AppUtils.formatNumberString(items.get(position).getScratchDTO().getClvrCo())+ "c 사용" );

                    String nextScrchDttm  = items.get(position).getScratchDTO().getNextScrchDttm();
                    String partcptnExcess = items.get(position).getScratchDTO().getPartcptnExcessYn();

                    holder.getStatusIcon().setVisibility(View.GONE);

                    // An exhausted row hides the next-time text and shows the completed text. A
                    // positive countdown below can still show the time text and hide this status
                    // text again.
                    if ("Y".equals(partcptnExcess)) {

                        holder.getNextTimeText().setVisibility(View.GONE);

                        holder.getStatusIcon().setVisibility( View.VISIBLE );
                        holder.getStatusText().setVisibility(View.VISIBLE);
                        holder.getStatusText().setText("참여완료");
                    }

                    if( !TextUtils.isEmpty(nextScrchDttm)) {
                        // Milliseconds until the next scratch is allowed, measured against the
                        // server time passed to bind, advanced by the time elapsed since that time arrived; e.g. next
                        // 12:00:30 and now 12:00:00 gives 30000, which starts a 30 s countdown
                        // ticking each 1000 ms.
                        long nowMills =  new RemainingTime(nextScrchDttm).getTargetMillis() - new RemainingTime(nowDttm).getTargetMillis() - (SystemClock.elapsedRealtime() - bindElapsedMillis);


                        // Only a positive remainder starts a timer. Zero or a negative remainder
                        // hides the icon and the time text, including an icon shown above for an
                        // exhausted row.
                        if (nowMills > 0) {
                            holder.getStatusIcon().setVisibility( View.VISIBLE );
                            holder.getNextTimeText().setVisibility(View.VISIBLE);
                            holder.getStatusText().setVisibility(View.GONE);
                            // A new timer is started on every bind of this row and kept on the
                            // holder, so a rebind for another position cancels it first.
                            holder.countDownTimer = new CountdownTimer( this, nowMills, 1000, holder ) ;
                            holder.countDownTimer.start();
                        }else{
                            holder.getStatusIcon().setVisibility( View.GONE );
                            holder.getNextTimeText().setVisibility(View.GONE);
                        }
                    }

                    // The representative image id is loaded the same way as the quiz image.
                    String rprsImgGrpId = items.get(position).getScratchDTO().getRprsImgGrpId();
                    ((RequestBuilder) Glide.with( context )
                            .load( rprsImgGrpId )
                            .apply(new RequestOptions().placeholder(R.drawable.img_big_01))
                            .dontAnimate())
                            .into( holder.getGroupImage() );

                    holder.getNameText().setText( items.get(position).getScratchDTO().getScrchNm() );
                    holder.getCountText().setText( AppUtils.formatNumberString(items.get(position).getScratchDTO().getPrtcpntCo()) + "명 참여" );
                }
                else if(viewType == 1){

                    // Free scratch rows repeat the paid branch except for the clover cost text.
                    String nextScrchDttm = items.get(position).getScratchDTO().getNextScrchDttm();
                    String partcptnExcess = items.get(position).getScratchDTO().getPartcptnExcessYn();

                    holder.getStatusIcon().setVisibility(View.GONE);
                    if ("Y".equals(partcptnExcess)) {   // 스크래치 모두 소진시
                        holder.getNextTimeText().setVisibility(View.GONE);

                        holder.getStatusIcon().setVisibility( View.VISIBLE );
                        holder.getStatusText().setVisibility(View.VISIBLE);
                        holder.getStatusText().setText("참여완료");
                    }

                    if( !TextUtils.isEmpty(nextScrchDttm)) {
                        long nowMills =  new RemainingTime(nextScrchDttm).getTargetMillis() - new RemainingTime(nowDttm).getTargetMillis() - (SystemClock.elapsedRealtime() - bindElapsedMillis);


                        if (nowMills > 0) {
                            holder.getStatusIcon().setVisibility( View.VISIBLE );
                            holder.getNextTimeText().setVisibility(View.VISIBLE);
                            holder.getStatusText().setVisibility(View.GONE);
                            holder.countDownTimer = new CountdownTimer( this, nowMills, 1000, holder ) ;
                            holder.countDownTimer.start();
                        }else{
                            holder.getStatusIcon().setVisibility( View.GONE );
                            holder.getNextTimeText().setVisibility(View.GONE);
                        }
                    }

                    String rprsImgGrpId = items.get(position).getScratchDTO().getRprsImgGrpId();
                    ((RequestBuilder) Glide.with( context )
                            .load( rprsImgGrpId )
                            .apply(new RequestOptions().placeholder(R.drawable.img_big_01))
                            .dontAnimate())
                            .into( holder.getGroupImage() );

                    holder.getNameText().setText( items.get(position).getScratchDTO().getScrchNm() );
                    holder.getCountText().setText( AppUtils.formatNumberString(items.get(position).getScratchDTO().getPrtcpntCo()) + "명 참여" );
                }
                else if(viewType == 3){

                    // Banner rows load only the banner image URL; no text fields are set.
                    Glide.with(context ).load(items.get(position).getBannerDTO().bnrImgUrl)
                            .apply(new RequestOptions().placeholder(R.drawable.img_big_01))
                            .into(holder.getBannerImage());
                }
            }

            // The listener is replaced on every bind, so a recycled view reports its current
            // position and holder.
            holder.getRootView()
                    .setOnClickListener( new GameClickListener(this, position, holder) );
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows.
            return items != null ? items.size() : 0;
        }


        /**
         * Looks up every field by id whatever layout was inflated; views absent from that layout
         * are left null, so each type's bind code must touch only its own views.
         */
        public class GameItemViewHolder extends RecyclerView.ViewHolder {
            private View rootView;
            private ImageView bannerImage;              // 배너 이미지
            private ImageView overlayImage;              // 퀴즈/설문 제목 이미지
            private TextView nameText;                  // 이벤트설명
            private TextView pointText;                 // XXXc
            private TextView countText;                 // [XXXX]명 참여
            private TextView nextTimeText;              // 다음 참여시간
            private TextView statusText;                // 특정 상태인 경우 텍스트 표시.(모든인원 소진등)

            private CircleImageView groupImage;         // 미션 썸네일
            private View statusIcon;                    // 특정 상태인 경우 아이콘 표시.
            /**
             * The holder owns at most one timer at a time; each bind cancels it before starting
             * another.
             */
            private CountdownTimer countDownTimer;      // 다음 참여시간 카운트다운
            public GameItemViewHolder(@NonNull View itemView) {
                super(itemView);

                nameText = (TextView) itemView.findViewById(R.id.gameNm);
                countText = (TextView) itemView.findViewById(R.id.cnt);
                pointText = (TextView) itemView.findViewById(R.id.clvrCo);
                nextTimeText = (TextView) itemView.findViewById(R.id.nextScrchDttm);
                statusText = (TextView) itemView.findViewById(R.id.useYn);
                groupImage = (CircleImageView) itemView.findViewById(R.id.imgGrpId);
                statusIcon = (View) itemView.findViewById(R.id.useYnimg);
                rootView = itemView;

                bannerImage = itemView.findViewById( Objects.requireNonNull(R.id.img_banner) );
                overlayImage = itemView.findViewById( R.id.imageView2 );

            }

            public View getRootView() {
                return rootView;
            }

            public ImageView getOverlayImage(){
                return overlayImage;
            }

            public View getStatusIcon() {
                return statusIcon;
            }

            public TextView getStatusText() {
                return statusText;
            }

            public TextView getNameText() {
                return nameText;
            }

            public TextView getCountText() {
                return countText;
            }

            public CircleImageView getGroupImage() {
                return groupImage;
            }

            public ImageView getBannerImage() {
                return bannerImage;
            }

            public TextView getPointText() {
                return pointText;
            }

            public TextView getNextTimeText() {
                return nextTimeText;
            }
        }



        /**
         * Maps the corner code to a layout type. 100401 gives 2 when the scratch payYn is "Y" and
         * 1 otherwise; 100402 gives 3; 100403 gives 0 when quizSrvClCd is "01" and 4 otherwise
         * (e.g. "02" gives 4); any other code gives 0. The DTO reads are only reached for corners
         * whose matching DTO bind checked as non-null.
         */
        @Override
        public int getItemViewType(int position) {
            String dspyCrnrSmclCd = items.get(position).getDspyCrnrSmclCd();
            if("100401".equals(dspyCrnrSmclCd)) {  // 전시코너 소분류 코드
                if("Y".equals(items.get(position).getScratchDTO().getPayYn())) {
                    return 2;
                } else {
                    return 1;
                }
            } else if("100402".equals(dspyCrnrSmclCd)) {
                return 3;
            } else if("100403".equals(dspyCrnrSmclCd) ) {
                if( "01".equals( items.get(position).getQuizDTO().quizSrvClCd ) ) return 0;
                else return 4;
            } else {
                return 0;
            }
        }

    }
    private RecyclerView gameRecyclerView;
    /**
     * One list reused across binds and shared with the current adapter.
     */
    private List<ExhibitionCornerDetailDTO> exhibitionItems = new ArrayList<>(); // 리스트
    /**
     * Server time from the last bind, parsed by RemainingTime as the countdown's starting point.
     */
    private String nowDttm;
    /**
     * SystemClock.elapsedRealtime() when nowDttm last changed; the clock is monotonic, so device
     * clock changes don't skew countdowns.
     */
    private long bindElapsedMillis;
    /**
     * Stored by bind and returned by getCloverCount.
     */
    private int tabIndex;

    /**
     * Only finds the nested list view; it stays empty until bind installs an adapter.
     */
    public GameListViewHolder(View view) {
        super(view);
        gameRecyclerView = view.findViewById(R.id.gamelistview);
    }

    /**
     * Starts and immediately ends a monitoring event under one name; it does nothing else.
     */
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderGame", "onClick");
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderGame", "onClick");
    }

    /**
     * The clover count the row was bound with (bind's last argument).
     */
    public static int getCloverCount(GameListViewHolder holder) {
        return holder.tabIndex;
    }

    /**
     * Inflates the row layout without attaching it, as RecyclerView expects.
     */
    public static GameListViewHolder create(ViewGroup parent){
        View       view       = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_main_type_game, parent, false);
        return new GameListViewHolder(view);
    }

    public void bind(Context context, List<ExhibitionCornerDetailDTO> list, String nowDttm, int tabIndex) {

        // Clearing also empties the previous adapter's data, since it holds this same list.
        exhibitionItems.clear();

        // The clock restarts only with a new server time, so a rebind with the same time keeps
        // counting from when that time arrived.
        if (!TextUtils.equals(this.nowDttm, nowDttm)) {
            this.bindElapsedMillis = SystemClock.elapsedRealtime();
        }
        // This must come after the comparison above, which needs the previous value.
        this.nowDttm = nowDttm;
        this.tabIndex = tabIndex;

        // Keeps corners in input order, and only when the code is one of the three known ones and
        // its matching DTO is non-null; for example, a 100401 corner with no scratch DTO is
        // dropped. The list itself must be non-null.
        for( ExhibitionCornerDetailDTO exhibitionCorner : list ){

            String dspyCrnrSmclCd = exhibitionCorner.getDspyCrnrSmclCd();

            if("100401".equals(dspyCrnrSmclCd)){
                if( exhibitionCorner.getScratchDTO() != null ) {
                    exhibitionItems.add(exhibitionCorner);
                }
            }else if("100402".equals(dspyCrnrSmclCd)){
                if( exhibitionCorner.getBannerDTO() != null ) {
                    exhibitionItems.add(exhibitionCorner);
                }
            }else if("100403".equals(dspyCrnrSmclCd)){
                if( exhibitionCorner.getQuizDTO() != null ) {
                    exhibitionItems.add(exhibitionCorner);
                }
            }



        }

        // Each bind creates a new adapter and layout manager, so every inner row is bound again.
        GameListAdapter gameAdapter = new GameListAdapter(context, exhibitionItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        gameRecyclerView.setLayoutManager(linearLayoutManager);
        gameRecyclerView.setAdapter(gameAdapter);
    }


}
