/*
 * Fixes BaseObjectResponse's type parameter to NotificationListVO, adding no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.NotificationListVO;

public final class NotificationResponse extends BaseObjectResponse<NotificationListVO> {
}
