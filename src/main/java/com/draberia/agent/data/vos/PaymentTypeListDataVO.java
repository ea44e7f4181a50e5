package com.draberia.agent.data.vos;

import java.util.List;

import n7.i_2;

import y4.b_2;

public final class PaymentTypeListDataVO {
   @b_2("paymentTypeList")
   private final List<PaymentTypeVO> paymentTypeList;

   /**
    * The list is stored as passed, not copied, so the getter returns the caller's own list.
    */
   public PaymentTypeListDataVO(List<PaymentTypeVO> paymentTypeList) {
      i_2.f(paymentTypeList, "paymentTypeList");
      this.paymentTypeList = paymentTypeList;
   }

   public List<PaymentTypeVO> getPaymentTypeList() {
      return this.paymentTypeList;
   }
}
