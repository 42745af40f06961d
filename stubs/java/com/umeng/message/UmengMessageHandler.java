// Stand-in for Umeng push's message handler: the app's handler of received messages extends it.
package com.umeng.message;

public class UmengMessageHandler {
}
