package com.draberia.agent.data.vos;

import n7.e;

import y4.b_2;

public final class PrinterVO {
   @b_2("code")
   private final Integer code;
   @b_2("desc")
   private final String desc;

   public PrinterVO(Integer code, String desc) {
      this.code = code;
      this.desc = desc;
   }

   // Replaces desc with its default value when its bit is set in mask.
   public PrinterVO(Integer code, String desc, int mask, e marker) {
      // Only bit 2 is tested. code is always passed through unchanged, so a mask of 1 has no
      // effect.
      this(code, (mask & 2) != 0 ? "" : desc);
   }

   public Integer getCode() {
      return this.code;
   }

   public String getDesc() {
      return this.desc;
   }
}
