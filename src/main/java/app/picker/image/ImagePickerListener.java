package app.picker.image;

/**
 * Receives what ImagePicker made of a picked image.
 */
public interface ImagePickerListener {
    /**
     * path is a readable local file of the image; crop and compress tell whether the picker already
     * did either, gifFormat whether the image is a GIF.
     */
    void onImageSelected(String path, boolean crop, boolean compress, boolean gifFormat, String mimeType);

    void onFinish();

    void onCancel();

    /**
     * The picked image could not be read; errorCode is one of ImagePicker's ERROR_ values.
     */
    void onCameraError(int errorCode);
}
