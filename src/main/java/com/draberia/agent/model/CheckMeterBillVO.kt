/*
 * Holds the result of a meter bill check as one mutable record: status and print messages, amount
 * totals, and the consumer, meter and billing-period details, all kept as text.
 */
package com.draberia.agent.model

/**
 * Every property is a String var with a default, so an instance can be built with no arguments and
 * filled in field by field. Amounts are stored as text, so callers must parse them before doing
 * arithmetic.
 */
data class CheckMeterBillVO(
    var transactionStatus: String = "",
    var transactionStatusDesc: String = "",
    var productItemName: String = "",
    var printMessage1: String = "",
    var printMessage2: String = "",
    var statusCode: String = "",
    var statusTitle: String = "",
    var statusMessage: String = "",
    var grandTotalAmount: String = "",
    var grandTotalAmountText: String = "",

    var productAmount: String = "",
    var serviceAmount: String = "",

    var consumerNo: String = "",
    var billId: String = "",
    var address: String = "",
    var discount: String = "",
    var fee: String = "",
    var township: String = "",
    var area: String = "",
    var ledgerNo: String = "",
    var meterNo: String = "",
    var consumerName: String = "",
    var billCode: String = "",
    var billMonth: String = "",
    var billYear: String = "",
    var billDueDate: String = "",
    var usedUnit: String = "",
    var billAmount: String = "",
    var serviceCharges: String = "",
    var horsePowerCharges: String = "",
    var lastBalance: String = "",
    var debtBalance: String = "",
    var installationFee: String = "",
)
