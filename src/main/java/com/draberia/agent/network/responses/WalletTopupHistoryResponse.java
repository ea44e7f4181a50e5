/*
 * Binds BaseObjectResponse's type parameter to WalletTopupHistoryVO, adding no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.WalletTopupHistoryVO;

public final class WalletTopupHistoryResponse extends BaseObjectResponse<WalletTopupHistoryVO> {
}
