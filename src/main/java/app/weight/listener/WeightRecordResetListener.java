package app.weight.listener;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecord;

/**
 * On confirm, asks for the current analysis record to be deleted. It uses the date and year-week
 * held in the static cuAnlMainRes, which must already be loaded or this call fails.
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
                + WeightRecord.cuAnlMainRes.getBcmpAnlDt() + "   cuAnlMainRes.getBcmpAnlYrwk() : " + WeightRecord.cuAnlMainRes.getBcmpAnlYrwk());

        // The date and the year-week are read again here rather than reused from the log lines, so
        // both come from the same static object.
        WeightRecord.requestRecordDelete(record, WeightRecord.cuAnlMainRes.getBcmpAnlDt(), WeightRecord.cuAnlMainRes.getBcmpAnlYrwk());
    }
}
