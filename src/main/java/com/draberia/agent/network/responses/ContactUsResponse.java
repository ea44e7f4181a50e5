/*
 * Binds BaseObjectResponse's type parameter to ContactUsVO, adding no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.ContactUsVO;

public final class ContactUsResponse extends BaseObjectResponse<ContactUsVO> {
}
