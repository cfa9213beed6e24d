// Stand-in for CameraView's PictureResult (com.otaliastudios.cameraview.PictureResult), under the
// name the code uses: a taken picture; a() = getData, its JPEG bytes.
package e.p.a;

public class A {
    private final byte[] data;

    public A(byte[] data) {
        this.data = data;
    }

    public byte[] a() {
        return data;
    }
}
