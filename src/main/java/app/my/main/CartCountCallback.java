/*
 * Takes the asynchronous cart-count response and updates the fragment's cart badge. A count of "0"
 * hides the badge and any other value is shown as its text. The failure, error and HTTP-error
 * callbacks are empty, so on those paths the badge keeps its last state.
 */
package app.my.main;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

public class CartCountCallback implements AsyncCallback<ResponseMap> {

	private final MyMainFragment fragment;

	public CartCountCallback(MyMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ResponseMap value) {

		// If the key is missing this is null, which does not equal "0", so the badge becomes
		// visible.
		String cartCount = (String) value.getResponse().get("cartPrdTotalCnt");
		if ("0".equals(cartCount)) {
			fragment.cartCountView.setVisibility(View.GONE);
		} else {
			fragment.cartCountView.setVisibility(View.VISIBLE);
			fragment.cartCountView.setText(cartCount);
		}
	}

	@Override
	public void onFailure(Throwable error) {
	}

	@Override
	public void onError(ResponseMap notOk) {
	}

	@Override
	public void onHttpError(int code) {
	}
}
