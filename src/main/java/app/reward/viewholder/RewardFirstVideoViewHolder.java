/*
 * Row holder for the first video slot of the reward main list; create inflates its layout against
 * the parent without attaching it, and the holder binds no data.
 */
package app.reward.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

/**
 * 리워드 메인 첫번째 동영상 타입 Holder
 */
public class RewardFirstVideoViewHolder extends RecyclerView.ViewHolder {

    public RewardFirstVideoViewHolder(View view) {
        super(view);


    }

    public static RewardFirstVideoViewHolder create(ViewGroup parent) {
        return new RewardFirstVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_main_type_video_first, parent, false));
    }
}
