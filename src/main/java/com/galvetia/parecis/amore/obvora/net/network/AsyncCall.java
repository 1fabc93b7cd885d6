/*
 * Runs a Retrofit call asynchronously and routes its outcome to an AsyncCallback, handling server
 * result codes on the way. enqueue stores the callback and call, optionally shows a loading
 * dialog, and hands Retrofit an internal callback. That callback closes the dialog and passes
 * control to onResponse or onFailure. onResponse reads the code in the CommonResponse body and
 * either reports success, shows an update, re-login, blocking or maintenance screen on the current
 * activity, or reports an error. The static CALL_TYPE switch is shared by every instance: while it
 * is OFF, new requests and non-success results are dropped without calling the callback.
 */
package com.galvetia.parecis.amore.obvora.net.network;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.AgainLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.PatchNoticeActivity;
import com.galvetia.parecis.amore.obvora.activity.SplashActivity;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.dialog.AlertConfirmRedDialogFragment;
import app.dialog.DialogHelper;
import app.dialog2.AlertDialogFragment;
import app.dialog2.AnimationDialogFragment;
import app.util.AppPrefs;
import app.util.DebugLog;
import app.util.TrackerHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AsyncCall<T> {
	/**
	 * Reset to DEFAULT_SILENT_RETRY_COUNT by each enqueue and lowered by one in retryCall.
	 */
	public int mRetryCount;

	/**
	 * Overwritten by each enqueue, so one instance reports only to the callback of its latest
	 * request.
	 */
	public AsyncCallback<T> mCallback;
	public Call<T> mCall;
	/**
	 * Set only when enqueue gets a non-null manager; the internal callback then dismisses
	 * mAnimationDialogFragment on it.
	 */
	public FragmentManager manager;
	public AnimationDialogFragment mAnimationDialogFragment;
	public final int DEFAULT_SILENT_RETRY_COUNT = 1;

	/**
	 * Dismisses the loading dialog by its tag before delegating, so the spinner is gone before any
	 * alert from onResponse or onFailure appears.
	 */
	private Callback<T> getInternalCallback() {
		return new Callback<T>() {
			@Override
			public void onResponse(Call<T> call, Response<T> result) {
				if (manager != null) {
					DialogHelper.dismissDialogByTag(manager, mAnimationDialogFragment.getTag());
				}
				AsyncCall.this.onResponse(call, result);
			}

			@Override
			public void onFailure(Call<T> call, Throwable t) {
				if (manager != null) {
					DialogHelper.dismissDialogByTag(manager, mAnimationDialogFragment.getTag());
				}
				AsyncCall.this.onFailure(call, t);
			}
		};
	}

	/**
	 * Same as the three-argument enqueue with a null manager, so no loading dialog is shown.
	 */
	public <V> void enqueue(Call<V> call, AsyncCallback<V> callback) {
		enqueue(call, callback, null);
	}

	public static enum ASYNC_CALL_TYPE {
		ON, OFF
	}

	/**
	 * Static, so it applies to every AsyncCall. The ERR_AUTH_0209 group sets it OFF. It returns to
	 * ON through the re-login codes, the maintenance code, or the close button of the blocking
	 * dialog.
	 */
	public static ASYNC_CALL_TYPE CALL_TYPE = ASYNC_CALL_TYPE.ON;

	/**
	 * The body is cast to CommonResponse, so T must be a CommonResponse type for any 2xx response.
	 */
	public void onResponse(Call<T> call, Response<T> result) {
		if(result.isSuccessful()) {
			CommonResponse response = (CommonResponse) result.body();
			DebugLog.log("Response CALL_TYPE : " + CALL_TYPE);
			// Only SUC_PROC_0000 counts as success; every other code, including SUC_PROC_2000,
			// takes the branch below.
			if (ResultCodeTable.isSuccess(response.getCode())) {
				mCallback.onSuccess(result.body());
			} else {

				// While OFF, a non-success result ends here: no dialog is shown and neither
				// onError nor any other callback method runs.
				if(CALL_TYPE == ASYNC_CALL_TYPE.OFF) {
					return;
				}

				if (((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity()).getSupportFragmentManager() != null) {
					// Checked before the path test, so an update prompt appears for any endpoint,
					// and the caller's callback is not invoked.
					if (ResultCodeTable.Code.SUC_PROC_2000.equals(response.getCode())) {
						DialogHelper.showAlertDialogWithTexts(((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity()).getSupportFragmentManager(), response.getMessage(), "업데이트", new AlertDialogFragment.AlertConfirmListener() {
							@Override
							public void onClick(View v) {
								// Tries the store app's market URI first and falls back to the web
								// store page when no activity can handle it.
								try {
									((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity()).startActivity(new Intent(Intent.ACTION_VIEW, Uri
											.parse("market://details?id=com.galvetia.parecis.amore.obvora")));
								} catch (ActivityNotFoundException anfe) {
									((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity()).startActivity(new Intent(Intent.ACTION_VIEW, Uri
											.parse("https://play.google.com/store/apps/details?id=com.galvetia.parecis.amore.obvora")));
								}

								// Closes this task's activities once the store is opened, so the
								// app does not keep running on the old version.
								ActivityCompat.finishAffinity((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity());
							}
						});
						return;
					}

					String requestUrl = result.raw().request().url().toString();
					DebugLog.log("Response url : " + requestUrl);

					Uri requestUri = Uri.parse(requestUrl);
					String path = requestUri.getPath();
					// Code-specific handling happens only for URL paths containing "secured"; for
					// example /api/secured/member matches, while a non-secured path goes straight
					// to onError.
					if (path.contains("secured")) {
						// ############## 일반적인 실패 실패 메시지 처리##############
						switch (response.getCode()) {
						case ResultCodeTable.Code.ERR_REQ_0001:
						case ResultCodeTable.Code.ERR_REQ_0002:
						case ResultCodeTable.Code.ERR_REQ_0003:
						case ResultCodeTable.Code.ERR_REQ_0101:
						case ResultCodeTable.Code.ERR_REQ_0102:
							// Sends the user to AgainLoginActivity and returns without calling the
							// callback.
							CALL_TYPE = ASYNC_CALL_TYPE.ON;
							Intent loginAgainIntent = new Intent(BeautyQApp.getInstance().getCurrentActivity(), AgainLoginActivity.class);
							BeautyQApp.getInstance().getCurrentActivity().startActivity(loginAgainIntent);
							return;

						case ResultCodeTable.Code.ERR_AUTH_0207:
						case ResultCodeTable.Code.BQR_MEM_0015:
						case ResultCodeTable.Code.BQR_MEM_0017:
						case ResultCodeTable.Code.BQR_MEM_0019:
						case ResultCodeTable.Code.BQR_MEM_0020:
						case ResultCodeTable.Code.BQR_MEM_0025:
							// Records the page view and then falls through into the same blocking
							// handling as ERR_AUTH_0209.
							TrackerHelper.sendPageView("재가입불가 안내", "Re-entry impossible guide"); // 재가입불가 안내
							// falls through
						case ResultCodeTable.Code.ERR_AUTH_0209:
							// Turning CALL_TYPE OFF before the dialog appears stops further
							// requests while the stored auth keys are cleared.
							CALL_TYPE = ASYNC_CALL_TYPE.OFF;
							AppPrefs.clearAuthKeys();
							final AppCompatActivity activity = (AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity();
							// Empty title, server message as the body, a close button and a
							// service-center button.
							DialogHelper.showConfirmRedDialogWithCancelable(activity.getSupportFragmentManager(), ""
									, response.getMessage()
									, activity.getString(R.string.common_close)
									, activity.getString(R.string.common_service_center)
									, new AlertConfirmRedDialogFragment.OnConfirmListener() {
												@Override
												public void onClick(View v) {
													Uri number = Uri.parse("tel:0000000000");
													// ACTION_DIAL opens the dialer with the number
													// filled in but does not place the call.
													Intent callSeat = new Intent(Intent.ACTION_DIAL, number);
													activity.startActivity(callSeat);
												}
											}
									, new AlertConfirmRedDialogFragment.OnCancelListener()
									{
										@Override
										public void onClick(View v) {
											// Close returns to SplashActivity, clearing activities
											// above it, and is the only path here that turns
											// CALL_TYPE back ON.
											Intent intent = new Intent(activity, SplashActivity.class);
											intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
											intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											activity.startActivity(intent);
											CALL_TYPE = ASYNC_CALL_TYPE.ON;
										};
									}
									, false);

							return;
						case ResultCodeTable.Code.ERR_AUTH_0015:	// patch 점검
							// Opens the maintenance notice screen, re-enables requests and skips
							// the callback.
							BeautyQApp.getInstance().getCurrentActivity().startActivity(new Intent(BeautyQApp.getInstance().getCurrentActivity(), PatchNoticeActivity.class));
							CALL_TYPE = ASYNC_CALL_TYPE.ON;
							return;
						default:
							break;
						}

					}
				}

				// Reached for unhandled codes on secured paths and for all non-success codes
				// elsewhere.
				mCallback.onError(result.body());
			}
		} else {
			// Non-2xx HTTP status: when a fragment manager exists, onHttpError runs only after the
			// user confirms the delay alert.
			final int resCode = result.code();
			if (((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity()).getSupportFragmentManager() != null) {
				DialogHelper.showAlertDialogWithListener(((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity()).getSupportFragmentManager(),
						"서비스접속이 지연되고 있습니다.\n잠시 후 다시 시도해 주세요.", new AlertDialogFragment.AlertConfirmListener() {
							@Override
							public void onClick(View v) {
								mCallback.onHttpError(resCode);
							}
						});
			} else {
				mCallback.onHttpError(resCode);
			}
		}
	}

	/**
	 * Network or conversion failure: follows the same pattern, with the alert first and onFailure
	 * after confirmation.
	 */
	private void onFailure(Call<T> call, final Throwable t) {
		if(((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity()).getSupportFragmentManager() != null) {
			DialogHelper.showAlertDialogWithListener(((AppCompatActivity)BeautyQApp.getInstance().getCurrentActivity()).getSupportFragmentManager(),
					"서비스접속이 지연되고 있습니다.\n잠시 후 다시 시도해 주세요.", new AlertDialogFragment.AlertConfirmListener() {
						@Override
						public void onClick(View v) {
							mCallback.onFailure(t);
						}
					});
		}else{
			mCallback.onFailure(t);
		}
	}

	private void retryCall(Call<T> call, final Throwable t) {
		mRetryCount--;
		Log.e("retryCall", "mRetryCount " + mRetryCount);
		call.clone();
	}

	/**
	 * @param call
	 * @param callback
	 * @param manager
	 *            FragmentManager on which the loading dialog is shown; null shows none
	 */
	public <V> void enqueue(Call<V> call, AsyncCallback<V> callback, FragmentManager manager) {
		// The OFF check comes first, so a dropped request shows no loading dialog and never
		// reaches the callback.
		DebugLog.log("Request CALL_TYPE : " + CALL_TYPE);

		if(CALL_TYPE == ASYNC_CALL_TYPE.OFF) {
			return;
		}

		// The dialog is created before the call is queued, so its tag exists when the internal
		// callback dismisses it.
		if (manager != null) {
			this.manager = manager;
			mAnimationDialogFragment = DialogHelper.showDialogByIdTagged(AsyncCall.this.manager, R.drawable.animation_loading, true);
		}

		this.mRetryCount = DEFAULT_SILENT_RETRY_COUNT;

		// Unchecked casts: V is treated as T, so the callback and call types must match T for
		// onResponse's casts to hold.
		this.mCallback = (AsyncCallback<T>) callback;
		this.mCall = (Call<T>) call;
		this.mCall.enqueue(getInternalCallback());
	}



	/**
	 * Annotation types serve only as holders for string constants compared against CommonResponse
	 * codes.
	 */
	public static class ResultCodeTable {
		public @interface ResultStatus {
			String RESULT_STATUS_SUCCESS = "SUCCESS";
			String FAIL = "FAIL";
			String SESSION_EXPIRED = "SESSION_EXPIRED";
			String IN_PROCESSING = "IN_PROCESSING";
		}

		public @interface Code {
			String SUC_PROC_0000 = "SUC_PROC_0000";
			String SUC_PROC_2000 = "SUC_PROC_2000";

			String ERR_REQ_9999 = "ERR_REQ_9999";

			String ERR_REQ_0001 = "ERR_REQ_0001";
			String ERR_REQ_0002 = "ERR_REQ_0002";
			String ERR_REQ_0003 = "ERR_REQ_0003";
			
			String ERR_REQ_0101 = "ERR_REQ_0101";
			String ERR_REQ_0102 = "ERR_REQ_0102";
			
			String ERR_AUTH_0001 = "ERR_AUTH_0001";
			String ERR_AUTH_0002 = "ERR_AUTH_0002";
			String ERR_AUTH_0009 = "ERR_AUTH_0009";
			String ERR_AUTH_0015 = "ERR_AUTH_0015";
			String ERR_AUTH_0207 = "ERR_AUTH_0207";
			String ERR_AUTH_0208 = "ERR_AUTH_0208";
			String ERR_AUTH_0209 = "ERR_AUTH_0209";

			String BQR_SHOP_0001 = "BQR_SHOP_0001";
			String BQR_SHOP_0002 = "BQR_SHOP_0002";
			String BQR_SHOP_0003 = "BQR_SHOP_0003";
			String BQR_SHOP_0012 = "BQR_SHOP_0012";
			String BQR_SHOP_0017 = "BQR_SHOP_0017";
			String BQR_SHOP_0018 = "BQR_SHOP_0018";
			String BQR_SHOP_0027 = "BQR_SHOP_0027";
			String BQR_CMM_0004 = "BQR_CMM_0004";

			String BQR_MS_0000 = "BQR_MS_0000";
			String BQR_MS_0001 = "BQR_MS_0001";

			String ERR_NET_0001 = "ERR_NET_0001";
			String ERR_NET_0002 = "ERR_NET_0002";
			String ERR_NET_0003 = "ERR_NET_0003";
			String ERR_NET_0004 = "ERR_NET_0004";
			String ERR_NET_0005 = "ERR_NET_0005";

			String BQR_MEM_0015 = "BQR_MEM_0015";
			String BQR_MEM_0017 = "BQR_MEM_0017";
			String BQR_MEM_0020 = "BQR_MEM_0020";
			String BQR_MEM_0019 = "BQR_MEM_0019";
			String BQR_MEM_0025 = "BQR_MEM_0025";
			
			String ERR_SEC_0001 = "ERR_SEC_0001";
			
			String ERR_SYS_0001 = "ERR_SYS_0001";
			String ERR_SYS_0002 = "ERR_SYS_0002";
		}

		public static boolean isSuccess(String code) {
			// Calling equals on the constant makes a null code return false instead of throwing.
			return Code.SUC_PROC_0000.equals(code);
		}
	}

}
