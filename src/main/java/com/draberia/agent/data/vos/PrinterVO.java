/*
 * Pairs a printer code with its description, both stored exactly as given with no null checks.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class PrinterVO {
   @SerializedName("code")
   private final Integer code;
   @SerializedName("desc")
   private final String desc;

   public PrinterVO(Integer code, String desc) {
      this.code = code;
      this.desc = desc;
   }

   // Replaces desc with its default value when its bit is set in mask.
   public PrinterVO(Integer code, String desc, int mask, DefaultConstructorMarker marker) {
      // Only bit 2 is tested and code always passes through unchanged, so mask 3 still keeps a
      // null code while desc becomes the empty string.
      this(code, (mask & 2) != 0 ? "" : desc);
   }

   public Integer getCode() {
      return this.code;
   }

   public String getDesc() {
      return this.desc;
   }
}
