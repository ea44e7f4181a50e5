/*
 * Wraps the list of payment types under the JSON key paymentTypeList; the constructor rejects a
 * null list, and the getter returns the same list object it stored, without copying it.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PaymentTypeListDataVO {
   @SerializedName("paymentTypeList")
   private final List<PaymentTypeVO> paymentTypeList;

   public PaymentTypeListDataVO(List<PaymentTypeVO> paymentTypeList) {
      Intrinsics.checkNotNullParameter(paymentTypeList, "paymentTypeList");
      this.paymentTypeList = paymentTypeList;
   }

   public List<PaymentTypeVO> getPaymentTypeList() {
      return this.paymentTypeList;
   }
}
