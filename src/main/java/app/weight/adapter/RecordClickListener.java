/*
 * Opens the WeightRecord screen for one record row. The record at the position captured at bind
 * time is passed to WeightRecord.setMeasureData, and an Intent for that screen is stored on the
 * adapter and started with the transition animation turned off. The agent's startEvent and
 * endEvent calls bracket the work.
 */
package app.weight.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecord;

import io.ralvotro.mpm.IMQAMpmAgent;

import weight.model.WeightRecordItem;

public class RecordClickListener implements View.OnClickListener{
    public final RecordAdapter adapter;
    public final int position;
    public final Context context;

    public RecordClickListener(RecordAdapter adapter, int pos, Context context){
        this.adapter = adapter;
        this.position = pos;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightRecordAdapter$1", "onClick");
        WeightRecord.setMeasureData((WeightRecordItem) RecordAdapter.getRecords(adapter).get(position));
        RecordAdapter.setIntent(adapter, new Intent(context, WeightRecord.class));

        context.startActivity(RecordAdapter.getIntent(adapter));
        // context must be an Activity or this cast throws ClassCastException; passing 0, 0 turns
        // off both the enter and exit animations.
        Activity tempActivity = (Activity) context;
        tempActivity.overridePendingTransition(0, 0);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightRecordAdapter$1", "onClick");
    }
}
