/*
 * Each constant holds a manifest permission string, and several names share one value, e.g.
 * CALL_PHONE and MOBILE are both Manifest.permission.CALL_PHONE. A list built from these names can
 * therefore hold repeats, which PermissionRequest.start asks for only once.
 */
package app.util.permission.dialog;

import android.Manifest;

/**
 * The permissions each feature asks for through CallPhoneDialog.
 */
public class AgreementConstants {

    /** Calling the service number. */
    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String MOBILE = Manifest.permission.CALL_PHONE;

    /** Taking photos and keeping them. */
    public static final String CAMERA = Manifest.permission.CAMERA;
    /**
     * Write and read storage, the two permissions that sit beside CAMERA in this group.
     */
    public static final String STORAGE_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String STORAGE_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Same values as CAMERA, STORAGE_WRITE and STORAGE_READ under a second set of names.
     */
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /** Downloading the new version's package. */
    public static final String CALL_TITLE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String CALL_MESSAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * INTERNET is a normal permission, granted at install when declared in the manifest, so
     * PermissionRequest.isGranted finds it granted without a prompt.
     */
    public static final String CALL_NUMBER = Manifest.permission.INTERNET;

    /** Asked for at start-up, and again after a refusal. */
    public static final String LAUNCH_GROUP = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String LAUNCH_GROUP_EXTRA = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String LAUNCH_GROUP_LAST = Manifest.permission.CAMERA;
    /**
     * Same three values as the LAUNCH_GROUP constants.
     */
    public static final String CONTENT_ONE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String CONTENT_TWO = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String CONTENT_THREE = Manifest.permission.CAMERA;

    /** Recording a voice note. */
    public static final String DIALOG_TITLE = Manifest.permission.RECORD_AUDIO;
    /**
     * Like DIALOG_TITLE, these hold permission strings rather than text: write and read storage.
     */
    public static final String DIALOG_MESSAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String DIALOG_BUTTON = Manifest.permission.READ_EXTERNAL_STORAGE;

    /** Locating the school's area. */
    public static final String LOCATION_PERMISSIONS = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * PermissionRequest reports each permission's result on its own, so fine location can be
     * denied while coarse location is granted.
     */
    public static final String LOCATION_PERMISSION_HINT = Manifest.permission.ACCESS_COARSE_LOCATION;
}
