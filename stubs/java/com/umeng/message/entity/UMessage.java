// Stand-in for Umeng push's message: a received push notification.
package com.umeng.message.entity;

public class UMessage {
}
