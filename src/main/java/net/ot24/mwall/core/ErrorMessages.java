/*
 * Maps numeric error codes to user-facing messages and shows them as a toast. The codes cover no
 * network, general HTTP failure and server result codes. getErrorMessage returns null for any code
 * without a case, and showError then shows nothing.
 */
package net.ot24.mwall.core;

import android.content.Context;

public class ErrorMessages {

	/** 无网络连接 */
	public static final int NO_NETWORK = 0;

	public static final int HTTP_EXCEPTION = 1;

	public static final int HTTP_REQUEST_FORMAT_ERROR = 201;

	public static final int HTTP_SYSTEM_ERROR = 100; // 系统繁忙/系统异常

	public static final int HTTP_BUSY = 202; // 前一请求正在处理中,请稍后再试

	private static final int HTTP_PAGE_INVALID = 301; // 无效页数

	private static final int HTTP_PAGE_ISTHELAST = 302; // 最后一页

	private static final int HTTP_USER_NOT_EXIST = 401; // 用户不存在

	private static final int HTTP_URL_INVALID = 402;

	private static final int HTTP_ALREADY_CREDITED = 501; // 此用户已返过点

	private static final int HTTP_NO_SUCH_APP = 601; // 无此应用的通知地址
	private static final int HTTP_APP_NOT_ON_WALL = 602; // 积分墙内无此应用

	/**
	 * This can be called from any thread, because SystemUtil.showToast posts to the main looper
	 * when needed.
	 */
	public static void showError(Context ctx, int errorCode) {
		String msg = getErrorMessage(errorCode);
		if (msg != null) {
			SystemUtil.showToast(ctx, msg);
		}
	}

	public static String getErrorMessage(int errorCode) {
		String msg = null;
		switch (errorCode) {
		case NO_NETWORK:
			msg = "无网络连接";
			break;
		case HTTP_EXCEPTION:
			msg = "网络异常";
			break;
		case HTTP_REQUEST_FORMAT_ERROR:
			msg = "请求格式错误";
			break;
		case HTTP_BUSY:
			msg = "前一请求正在处理中,请稍后再试.";
			break;
		case HTTP_PAGE_INVALID:
			msg = "无效页数";
			break;
        case HTTP_PAGE_ISTHELAST:
			msg = "最后一页";
			break;
		case HTTP_USER_NOT_EXIST:
			msg = "用户不存在";
			break;
		case HTTP_URL_INVALID:
			// HTTP_URL_INVALID reuses the request-format message text.
			msg = "请求格式错误";
			break;
		case HTTP_ALREADY_CREDITED:
			msg = "此用户已返过点";
			break;
		case HTTP_NO_SUCH_APP:
			msg = "无此应用的通知地址";
			break;
        case HTTP_APP_NOT_ON_WALL:
			msg = "积分墙内无此应用";
			break;
		case HTTP_SYSTEM_ERROR:
			msg = "当前用户人数过多，请稍后再试.";
			break;
		}

		return msg;
	}
}
