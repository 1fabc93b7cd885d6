/*
 * Plain carrier with no logic: one device, its callback, and the code the worker reported for it.
 */
package icdevice.manager.task.event.worker.model.session;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import device.callback.AddDeviceCallBack;
import device.callback.RemoveDeviceCallBack;
import device.info.DeviceCommand;

/**
 * Result of one add or remove request, carried by a DeviceOperate event from the worker manager
 * to DeviceManager. Only the add pair or the remove pair is set.
 */
public class BleSession {
    public DeviceCommand device;
    public AddDeviceCallBack addCallBack;
    /**
     * Left null in a remove result, just as removeCallBack and removeCode are null in an add
     * result, so a reader can test which pair is set.
     */
    public ICConstant.ICAddDeviceCallBackCode addCode;
    public RemoveDeviceCallBack removeCallBack;
    public ICConstant.ICRemoveDeviceCallBackCode removeCode;
}
