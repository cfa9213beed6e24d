// Stand-in for AndroidUtilCode's RomUtils (com.blankj.utilcode.util.RomUtils): getRomInfo, whose
// getName and getVersion tell the ROM from android.os.Build: its manufacturer and display id.
package com.blankj.utilcode.util;

import android.os.Build;

public final class RomUtils {
    private static RomUtils sInfo;

    private final String name;
    private final String version;

    private RomUtils(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static RomUtils getRomInfo() {
        if (sInfo == null) {
            String manufacturer = Build.MANUFACTURER == null ? "unknown" : Build.MANUFACTURER.toLowerCase();
            sInfo = new RomUtils(manufacturer, Build.DISPLAY == null ? "unknown" : Build.DISPLAY);
        }
        return sInfo;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
