/*
 * Fixes BaseObjectResponse's type parameter to PrinterListVO; nothing else is declared.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.PrinterListVO;

public final class PrinterResponse extends BaseObjectResponse<PrinterListVO> {
}
