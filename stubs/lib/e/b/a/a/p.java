// Stand-in for AndroidUtilCode's RomUtils (com.blankj.utilcode.util.RomUtils), under the name the
// code uses: c() = getRomInfo, whose a() = getName and b() = getVersion. The ROM is told by
// android.os.Build: its manufacturer and display id.
package e.b.a.a;

import android.os.Build;

public final class p {
    private static p sInfo;

    private final String name;
    private final String version;

    private p(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static p c() {
        if (sInfo == null) {
            String manufacturer = Build.MANUFACTURER == null ? "unknown" : Build.MANUFACTURER.toLowerCase();
            sInfo = new p(manufacturer, Build.DISPLAY == null ? "unknown" : Build.DISPLAY);
        }
        return sInfo;
    }

    public String a() {
        return name;
    }

    public String b() {
        return version;
    }
}
