package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NotificationListVO {

	@SerializedName("notificationList")
	private final List<NotificatonVO> notificationList;

	/**
	 * The list goes through Intrinsics.checkNotNullParameter and is stored and returned as the same reference.
	 */
	public NotificationListVO(List<NotificatonVO> notificationList) {
		Intrinsics.checkNotNullParameter(notificationList, "notificationList");
		this.notificationList = notificationList;
	}

	public final List<NotificatonVO> getNotificationList() {
		return this.notificationList;
	}
}
