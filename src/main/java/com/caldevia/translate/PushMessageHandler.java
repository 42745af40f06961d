package com.caldevia.translate;

import com.umeng.message.UmengMessageHandler;

/**
 * 推送消息处理：收到的消息按推送 SDK 的默认方式展示为通知。
 */
public final class PushMessageHandler extends UmengMessageHandler {
}
