/*
 * Wraps the printer list under the JSON key printerList; the constructor rejects a null list, and
 * the getter hands back the very list that was stored.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PrinterListVO {
   @SerializedName("printerList")
   private final List<PrinterVO> printerList;

   public PrinterListVO(List<PrinterVO> printerList) {
      Intrinsics.checkNotNullParameter(printerList, "printerList");
      this.printerList = printerList;
   }

   public List<PrinterVO> getPrinterList() {
      return this.printerList;
   }
}
