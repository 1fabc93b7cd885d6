/*
 * Serves as the Parcelable creator for ToastPushMessage. createFromParcel builds a message through
 * its Parcel constructor, and newArray allocates a null-filled array of the given size, each
 * through a public helper.
 */
package e.m.a.i.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalio.android.push.message.ToastPushMessage;

public final class ToastPushMessageCreator implements Parcelable.Creator<ToastPushMessage> {

    @Override
    public ToastPushMessage createFromParcel(Parcel parcel) {
        return readMessage(parcel);
    }

    public ToastPushMessage readMessage(Parcel parcel) {
        return new ToastPushMessage(parcel);
    }

    @Override
    public ToastPushMessage[] newArray(int size) {
        return newTypedArray(size);
    }

    public ToastPushMessage[] newTypedArray(int size) {
        return new ToastPushMessage[size];
    }
}
