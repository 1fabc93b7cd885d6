/*
 * Outcome hooks that AsyncCall picks among when a request completes.
 */
package com.galvetia.parecis.amore.obvora.net.network;

public interface AsyncCallback<T> {

	void onSuccess(T value);

	void onFailure(Throwable t);
	
	void onError(T value);

	void onHttpError(int resCode);

}
