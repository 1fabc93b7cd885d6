/*
 * Groups the enums the device SDK exchanges with callers and devices: Bluetooth state, device
 * kinds and sub-kinds, connection and callback results, measurement steps, units, ruler modes and
 * body parts, user sex and type, body-fat algorithm versions and skip modes. The unit and ruler
 * enums give each member an explicit int code that does not depend on declaration order. The other
 * enums have only their names and ordinals. Each fromValue scans values() in order and falls back
 * to a fixed member when nothing matches, so it never returns null and never throws.
 */
package cn.galvilio.icdevicemanager.model.other;

/**
 * Enums shared by the device SDK. Enums whose members travel as protocol codes carry that code in
 * value, read with getValue() and looked up with fromValue(int).
 */
public class ICConstant {

    public enum ICBleState {
        ICBleStateUnknown,
        ICBleStateUnsupported,
        ICBleStatePoweredOff,
        ICBleStatePoweredOn,
    }

    /**
     * These device categories carry no code of their own, so their ordinals are their only numeric
     * form, with ICDeviceTypeUnKnown at 0.
     */
    public enum ICDeviceType {
        ICDeviceTypeUnKnown,
        ICDeviceTypeWeightScale,
        ICDeviceTypeFatScale,
        ICDeviceTypeFatScaleWithTemperature,
        ICDeviceTypeKitchenScale,
        ICDeviceTypeRuler,
        ICDeviceTypeBalance,
        ICDeviceTypeSkip,
    }

    public enum ICDeviceSubType {
        ICDeviceSubTypeDefault,
        ICDeviceSubTypeEightElectrode,
        ICDeviceSubTypeHeight,
    }

    public enum ICDeviceCommunicationType {
        ICDeviceCommunicationTypeUnknown,
        ICDeviceCommunicationTypeConnect,
        ICDeviceCommunicationTypeBroadcast,
    }

    public enum ICDeviceConnectState {
        ICDeviceConnectStateConnected,
        ICDeviceConnectStateDisconnected,
    }

    /**
     * One success member comes first, followed by the reasons an add can fail: SDK not
     * initialised, device already present, or bad parameters.
     */
    public enum ICAddDeviceCallBackCode {
        ICAddDeviceCallBackCodeSuccess,
        ICAddDeviceCallBackCodeFailedAndSDKNotInit,
        ICAddDeviceCallBackCodeFailedAndExist,
        ICAddDeviceCallBackCodeFailedAndDeviceParamError,
    }

    /**
     * This mirrors the add codes, except that the duplicate case becomes a device that is not
     * present.
     */
    public enum ICRemoveDeviceCallBackCode {
        ICRemoveDeviceCallBackCodeSuccess,
        ICRemoveDeviceCallBackCodeFailedAndSDKNotInit,
        ICRemoveDeviceCallBackCodeFailedAndNotExist,
        ICRemoveDeviceCallBackCodeFailedAndDeviceParamError,
    }

    /**
     * A setting request ends in success, a plain failure, or a device that lacks the function.
     */
    public enum ICSettingCallBackCode {
        ICSettingCallBackCodeSuccess,
        ICSettingCallBackCodeFailed,
        ICSettingCallBackCodeFunctionIsNotSupport,
    }

    public enum ICMeasureStep {
        ICMeasureStepMeasureWeightData,
        ICMeasureStepMeasureCenterData,
        ICMeasureStepAdcStart,
        ICMeasureStepAdcResult,
        ICMeasureStepHrStart,
        ICMeasureStepHrResult,
        ICMeasureStepMeasureOver,
    }

    /**
     * The codes equal the ordinals here (Kg 0 to Jin 3), but fromValue compares the stored code,
     * so the mapping holds even if members are reordered.
     */
    public enum ICWeightUnit {
        ICWeightUnitKg(0),
        ICWeightUnitLb(1),
        ICWeightUnitSt(2),
        ICWeightUnitJin(3);

        private final int value;

        ICWeightUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** Unknown codes give kg. */
        public static ICWeightUnit fromValue(int value) {
            // The first member whose code matches wins; for example, fromValue(3) returns
            // ICWeightUnitJin.
            for (ICWeightUnit unit : values()) {
                if (unit.value == value) return unit;
            }
            return ICWeightUnitKg;
        }
    }

    /**
     * There is no getValue, so these codes are read only by fromValue inside the enum.
     */
    public enum ICKitchenScaleUnit {
        ICKitchenScaleUnitG(0),
        ICKitchenScaleUnitMl(1),
        ICKitchenScaleUnitLb(2),
        ICKitchenScaleUnitOz(3);

        private final int value;

        ICKitchenScaleUnit(int value) {
            this.value = value;
        }

        /** Unknown codes give grams. */
        public static ICKitchenScaleUnit fromValue(int value) {
            // For example, fromValue(1) gives ICKitchenScaleUnitMl, and fromValue(-1) matches
            // nothing and falls through to grams.
            for (ICKitchenScaleUnit unit : values()) {
                if (unit.value == value) return unit;
            }
            return ICKitchenScaleUnitG;
        }
    }

    /**
     * Ruler unit codes start at 1 (CM 1, Inch 2), so each code is the ordinal plus one. There is
     * no fromValue, so an incoming code cannot be mapped back through this enum.
     */
    public enum ICRulerUnit {
        ICRulerUnitCM(1),
        ICRulerUnitInch(2);

        private final int value;

        ICRulerUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Length is code 0 and girth is code 1; like ICRulerUnit, this enum offers only getValue.
     */
    public enum ICRulerMeasureMode {
        ICRulerMeasureModeLength(0),
        ICRulerMeasureModeGirth(1);

        private final int value;

        ICRulerMeasureMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Body parts in the order a ruler session measures them; the code is that order from 1. */
    public enum ICRulerBodyPartsType {
        ICRulerPartsTypeShoulder(1),
        ICRulerPartsTypeBicep(2),
        ICRulerPartsTypeChest(3),
        ICRulerPartsTypeWaist(4),
        ICRulerPartsTypeHip(5),
        ICRulerPartsTypeThigh(6),
        ICRulerPartsTypeCalf(7);

        private final int value;

        ICRulerBodyPartsType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** Unknown codes give the shoulder. */
        public static ICRulerBodyPartsType fromValue(int value) {
            // Because codes start at 1, fromValue(0) matches nothing and yields the shoulder, as
            // does fromValue(8); fromValue(4) gives the waist.
            for (ICRulerBodyPartsType type : values()) {
                if (type.value == value) return type;
            }
            return ICRulerPartsTypeShoulder;
        }
    }

    public enum ICSexType {
        ICSexTypeUnknown,
        ICSexTypeMale,
        ICSexTypeFemal,
    }

    public enum ICPeopleType {
        ICPeopleTypeNormal,
        ICPeopleTypeSportman,
    }

    /** Body-fat algorithm versions; the ordinal is handed to the algorithm library. */
    public enum ICBFAType {
        /**
         * Adding a version anywhere but the end shifts the ordinal of every later member.
         */
        ICBFATypeWLA01,
        ICBFATypeWLA02,
        ICBFATypeWLA03,
        ICBFATypeWLA04,
        ICBFATypeWLA05,
        ICBFATypeWLA06,
        ICBFATypeWLA07,
        ICBFATypeWLA08,
        ICBFATypeWLA09,
        ICBFATypeWLA10,
        ICBFATypeWLA11,
        ICBFATypeWLA12,
        ICBFATypeWLA13,
        ICBFATypeWLA14,
        ICBFATypeWLA15,
    }

    public enum ICSkipMode {
        ICSkipModeFreedom,
        ICSkipModeTiming,
        ICSkipModeCount,
    }
}
