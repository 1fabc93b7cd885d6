package app.weight.listener;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecord;

/**
 * On confirm, asks for the current analysis record to be deleted. It uses the date and year-week
 * held in the static measureData, which must already be set or this call fails.
 */
public class WeightRecordResetListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final WeightRecord record;

    public WeightRecordResetListener(WeightRecord record) {
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        System.out.println("mschoi weight_record_reset_week_month  dialog button click ========");
        System.out.println("mschoi weight_record_reset_week_month  cuAnlMainRes.getBcmpAnlDt() : "
                + WeightRecord.measureData.getMeasureDate() + "   cuAnlMainRes.getBcmpAnlYrwk() : " + WeightRecord.measureData.getLabel());

        // The date and the year-week are read again here rather than reused from the log lines, so
        // both come from the same static object.
        record.requestRecordDelete(WeightRecord.measureData.getMeasureDate(), WeightRecord.measureData.getLabel());
    }
}
