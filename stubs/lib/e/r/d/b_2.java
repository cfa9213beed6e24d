// Stand-in for QQ's open SDK IUiListener (com.tencent.tauth.IUiListener), under the name the code
// uses: told how a QQ call ended.
package e.r.d;

public interface b_2 {
    void onComplete(Object response);

    void onError(d_2 error);

    void onCancel();
}
