/*
 * Builds a device identifier string in UUID form from hash codes of the Android ID and, when
 * phone-state permission is granted, the telephony device ID and SIM serial number.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.UUID;

public class DeviceIdUtil {

	public static String getDeviceUuid(Context context) {
		String uuid;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		// The "" + prefix turns a null result into the text "null", so the hashCode calls below
		// never see null.
		final String androidId = "" + Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Without READ_PHONE_STATE the telephony values are never read. The UUID then comes only
        // from the Android ID hash.
        if(PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            long l = androidId.hashCode();
            // int 左移 32 位等于不移位
            long l1 = androidId.hashCode() << 32;
            return new UUID(l, l1).toString();
        }

		final String tmDevice = "" + tm.getDeviceId();		//获取设备中获取 IMEI（GSM）或 MEID/ESN（CDMA）
		final String tmSerial = "" + tm.getSimSerialNumber();
		// The high 64 bits are the Android ID hash. The low 64 bits put the device ID hash in the
		// upper 32 bits and OR the SIM serial hash into them.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		uuid = deviceUuid.toString();
		Log.e("TAG", "机器码是:"+uuid);
		return uuid;
	}

}
