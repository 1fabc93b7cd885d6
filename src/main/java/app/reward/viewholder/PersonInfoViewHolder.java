/*
 * Inflates the personal-info card. On each bind it writes a text built from the name and attaches
 * a listener that opens PersonInfoWarnActivity.
 */
package app.reward.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class PersonInfoViewHolder extends RecyclerView.ViewHolder {
    public View cardView;
    public TextView nameView;

    public PersonInfoViewHolder(View view) {
        super(view);
        this.cardView = view.findViewById(R.id.cardView);
        this.nameView = (TextView) view.findViewById(R.id.nameView);
    }

    /**
     * Inflates without attaching to the parent; the parent supplies only the layout params and the
     * context.
     */
    public static PersonInfoViewHolder createPersonInfoViewHolder(ViewGroup viewGroup) {
        return new PersonInfoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reward_main_type_personinfo, viewGroup, false));
    }

    /**
     * name is placed before a fixed suffix. A null name becomes the text "null".
     */
    public void bindPersonInfo(Context context, String name) {
        this.nameView.setText(name + "\ub2d8\uc758 \uc815\ubcf4\ub97c \ubcf4\ud638\ud558\uc138\uc694");
        // Each bind installs a new listener carrying the latest context, replacing the one set by
        // the previous bind.
        this.cardView.setOnClickListener(new PersonInfoClickListener(this, context));
    }
}
