package com.draberia.agent.data.vos;

import java.util.List;

import n7.i_2;

import y4.b_2;

public final class NotificationListVO {

	@b_2("notificationList")
	private final List<NotificatonVO> notificationList;

	/**
	 * The list goes through i_2.f and is stored and returned as the same reference.
	 */
	public NotificationListVO(List<NotificatonVO> notificationList) {
		i_2.f(notificationList, "notificationList");
		this.notificationList = notificationList;
	}

	public final List<NotificatonVO> getNotificationList() {
		return this.notificationList;
	}
}
