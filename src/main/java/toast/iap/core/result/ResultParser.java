/*
 * Converts the extras of a returned Intent into a OneStoreResult. A null Intent or Bundle gives
 * RESULT_ERROR, and an absent responseCode gives RESULT_OK. An Integer code goes to
 * OneStoreResult.a, and a code of any other type gives RESULT_ERROR.
 */
package toast.iap.core.result;

import android.content.Intent;
import android.os.Bundle;

import com.pridalio.android.iap.onestore.client.api.OneStoreResult;

public class ResultParser {

    public static OneStoreResult parseResult(Intent data) {
        return (data == null) ? OneStoreResult.RESULT_ERROR : ResultParser.parseResult(data.getExtras());
    }

    public static OneStoreResult parseResult(Bundle bundle) {
        if (bundle == null) {
            return OneStoreResult.RESULT_ERROR;
        }
        Object responseCode = bundle.get("responseCode");
        if (responseCode == null) {
            return OneStoreResult.RESULT_OK;
        } else if (responseCode instanceof Integer) {
            return OneStoreResult.a((Integer) responseCode);
        } else {
            return OneStoreResult.RESULT_ERROR;
        }
    }
}
