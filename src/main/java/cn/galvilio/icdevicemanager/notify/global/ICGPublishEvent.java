/*
 * Bus event for app-wide notices such as initialization finished, foreground or background changes
 * and Bluetooth turned on or off. create stores the kind and an untyped data object, and nothing
 * here ties a data type to a kind.
 */
package cn.galvilio.icdevicemanager.notify.global;

import event.bus.BusEvent;

public class ICGPublishEvent extends BusEvent {

    public static ICGPublishEvent create(ICGPublishEventType type, Object data) {
        ICGPublishEvent model = new ICGPublishEvent();
        model.type = type;
        model.data = data;
        return model;
    }

    public enum ICGPublishEventType{
        ICGPublishEventTypeSDKInitFinish,
        ICGPublishEventTypeMemoryWaring,
        ICGPublishEventTypeEnterBackground,
        ICGPublishEventTypeEnterForeground,
        ICGPublishEventTypeUpdateUserInfo,
        ICGPublishEventTypeEnableBle,
        ICGPublishEventTypeDisableBle,
        ICGPublishEventTypeUpdateUserInfoList,
    }


    public ICGPublishEventType type;
    public Object data; //通信交互的主要消息体
}
