/*
 * Opens PersonInfoWarnActivity when the card it is attached to is tapped, wrapping the launch in
 * matching start and end monitoring events.
 */
package app.reward.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.PersonInfoWarnActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PersonInfoClickListener implements View.OnClickListener {
    public final Context context;
    public final PersonInfoViewHolder holder;

    public PersonInfoClickListener(PersonInfoViewHolder personInfoViewHolder, Context context) {
        this.holder = personInfoViewHolder;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderPassword$1", "onClick");
        // Launches with the context passed in at bind time. The holder reference is kept but not
        // read here.
        this.context.startActivity(new Intent(this.context, PersonInfoWarnActivity.class));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderPassword$1", "onClick");
    }
}
