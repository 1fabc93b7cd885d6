/*
 * Fills the main payment screen's dateText label from a response map. onSuccess reads ascdNm and
 * csnsAscdNo from the map. A non-empty ascdNm is shown in grey; otherwise a red
 * registration-needed message is shown. Business errors, HTTP errors and failures leave the label
 * unchanged.
 */
package app.counsellor.payment;

import android.text.TextUtils;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentMainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import java.util.Map;

public class CounsellorNameCallback implements AsyncCallback<ResponseMap> {

    public final CounsellorPaymentMainActivity activity;

    public CounsellorNameCallback(CounsellorPaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMap body) {
        Map map = body.getResponse();
        String name = "";
        String csnsAscdNo = "";
        // A null map, or a map without ascdNm, leaves name empty, which leads to the red message
        // below.
        if (map != null) {
            if (map.containsKey("ascdNm")) {
                name = map.get("ascdNm").toString();
            }
            if (map.containsKey("csnsAscdNo")) {
                csnsAscdNo = map.get("csnsAscdNo").toString();
            }
        }

        // TextUtils.isEmpty treats null and "" alike, so a blank ascdNm value also shows the red
        // message.
        if (!TextUtils.isEmpty(name)) {
            CounsellorPaymentMainActivity.getBinding(activity).dateText.setText(name);
            CounsellorPaymentMainActivity.getBinding(activity).dateText.setTextColor(activity.getColor(R.color.color_999999));
        } else {
            CounsellorPaymentMainActivity.getBinding(activity).dateText.setText("등록이 필요합니다");
            CounsellorPaymentMainActivity.getBinding(activity).dateText.setTextColor(activity.getColor(R.color.color_ff555f));
        }
    }

    @Override
    public void onError(ResponseMap body) {

    }

    @Override
    public void onHttpError(int statusCode) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
