// Stand-in for JPush's JPushMessage: the result of a tag, alias or mobile number operation. The
// stand-in push service makes none.
package cn.jpush.android.api;

public class JPushMessage {
}
