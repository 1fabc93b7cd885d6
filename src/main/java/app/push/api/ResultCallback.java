package app.push.api;

import com.pridalio.android.push.ToastPushException;

/**
 * 기기 등록 또는 조회 요청의 결과를 받기 위한 콜백
 */
public interface ResultCallback<T> {
    /**
     * 기기 등록 또는 조회 요청이 성공한 경우 호출된다.
     *
     * @param data 요청 결과 (등록 시 토큰, 조회 시 토큰 정보)
     */
    void onSuccess(T data);

    /**
     * 기기 등록 또는 조회 요청이 실패한 경우 호출된다.
     *
     * @param exception 실패 사유가 담긴 {@link ToastPushException}
     */
    void onFailure(ToastPushException exception);
}
