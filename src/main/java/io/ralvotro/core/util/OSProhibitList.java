/*
 * Collects OS version limits that block the agent; adding a limit also records a user setting in
 * the CoreContext option, and the check compares one version against the list.
 */
package io.ralvotro.core.util;

import io.ralvotro.core.CoreContext;

import java.util.ArrayList;
import java.util.Collections;

public class OSProhibitList {
    public ArrayList<Integer> osProhibitVersionLimitList = new ArrayList<Integer>();

    public void addOSProhibitVersionLimitBelow(int version) {
        CoreContext.getInstance().getOption().setUserSetting("imqa_prohibit_os_version_limit_list", true);
        osProhibitVersionLimitList.add(version);
    }

    // Versions at or below the highest listed limit are prohibited.
    public boolean checkOSProhibitVersionLimitBelow(int version) {
        if(osProhibitVersionLimitList.isEmpty()) {
            return false;
        }
        // For limits [21, 23], version 22 gives true and 24 gives false; duplicates do not change
        // the result.
        return version <= Collections.max(osProhibitVersionLimitList);
    }

    public ArrayList<Integer> getOSProhibitVersionLimitList() {
        return osProhibitVersionLimitList;
    }

    public boolean isEmpty() {
        return osProhibitVersionLimitList.isEmpty();
    }
}
