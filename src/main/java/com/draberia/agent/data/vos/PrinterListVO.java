package com.draberia.agent.data.vos;

import java.util.List;

import n7.i_2;

import y4.b_2;

public final class PrinterListVO {
   @b_2("printerList")
   private final List<PrinterVO> printerList;

   /**
    * The list reference is kept as given, so later changes to it show through getPrinterList.
    */
   public PrinterListVO(List<PrinterVO> printerList) {
      i_2.f(printerList, "printerList");
      this.printerList = printerList;
   }

   public List<PrinterVO> getPrinterList() {
      return this.printerList;
   }
}
