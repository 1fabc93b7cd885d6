/*
 * Hands a successful my-main response to the fragment's bindMyMain. Failures, error responses and
 * HTTP errors are ignored, so the screen keeps whatever it last showed.
 */
package app.my.main;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.main.RegMyMainVO;

public class MyMainCallback implements AsyncCallback<RegMyMainVO> {

	private final MyMainFragment fragment;

	public MyMainCallback(MyMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(RegMyMainVO value) {

		fragment.bindMyMain(value);
	}

	@Override
	public void onFailure(Throwable error) {
	}

	@Override
	public void onError(RegMyMainVO notOk) {
	}

	@Override
	public void onHttpError(int code) {
	}

}
