// Stand-in for QQ's open SDK UiError (com.tencent.tauth.UiError), under the name the code uses:
// a = error code, b = message, c = detail.
package e.r.d;

public class d_2 {
    public int a;
    public String b;
    public String c;

    public d_2(int code, String message, String detail) {
        this.a = code;
        this.b = message;
        this.c = detail;
    }
}
