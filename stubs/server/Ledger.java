// Stand-in for the app's backend (the real server cannot be had): the catalogue and the money side of the
// stand-in server - sales, fees, wallet top-ups, balance and money transfers, credit top-ups, histories, reports.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.server.Store.Agent;
import stubs.server.Store.Bill;
import stubs.server.Store.Category;
import stubs.server.Store.Group;
import stubs.server.Store.Item;
import stubs.server.Store.Kind;
import stubs.server.Store.Merchant;
import stubs.server.Store.Product;
import stubs.server.Store.Refusal;
import stubs.server.Store.Txn;

import static stubs.server.Store.GREEN;
import static stubs.server.Store.RED;
import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

final class Ledger {

    static final String MONEY_TRANSFER_FEE = "FET-1";
    static final String WALLET_TOPUP_FEE = "FET-2";
    static final String BALANCE_TRANSFER_FEE = "FET-3";

    private final Store s;
    private final Accounts accounts;

    Ledger(Store s, Accounts accounts) {
        this.s = s;
        this.accounts = accounts;
    }

    // ---- helpers ----

    private Txn record(Kind kind, Agent me, String refPrefix) {
        Txn t = new Txn();
        t.id = s.nextTxnId;
        t.ref = s.ref(refPrefix);
        s.nextTxnId++;
        t.kind = kind;
        t.agentId = me.id;
        t.time = LocalDateTime.now();
        s.txns.add(t);
        return t;
    }

    private static String time(LocalDateTime t) {
        return t.format(Store.TIME);
    }

    private static YearMonth month(JsonObject b, String key) {
        String m = str(b, key);
        try {
            return m.isEmpty() ? YearMonth.now() : YearMonth.parse(m, DateTimeFormatter.ofPattern("yyyy-M", Locale.US));
        } catch (DateTimeParseException e) {
            throw new Refusal(0, "The month must be given as yyyy-MM.");
        }
    }

    /** In the asked month and, for the reports, between the "dd" startDate and endDate (blank = whole month). */
    private static boolean inPeriod(LocalDateTime t, YearMonth month, JsonObject b) {
        int day = t.getDayOfMonth();
        return YearMonth.from(t).equals(month) && day >= num(b, "startDate", 1) && day <= num(b, "endDate", 31);
    }

    private List<Txn> mine(Kind kind, Agent me, YearMonth month) {
        List<Txn> out = new ArrayList<>();
        for (int i = s.txns.size() - 1; i >= 0; i--) {
            Txn t = s.txns.get(i);
            if (t.kind == kind && (t.agentId == me.id || t.otherAgentId == me.id || t.collectedBy == me.id)
                    && (YearMonth.from(t.time).equals(month) || t.collectedBy == me.id && YearMonth.from(t.collectedTime).equals(month))) {
                out.add(t);
            }
        }
        return out;
    }

    private void checkPin(Agent me, JsonObject b) {
        if (!me.password.equals(str(b, "password"))) {
            throw new Refusal(0, "The PIN is wrong.");
        }
    }

    private static long amount(JsonObject b, String key) {
        long amount = num(b, key, 0);
        if (amount <= 0) {
            throw new Refusal(0, "Please enter a valid amount.");
        }
        return amount;
    }

    private void debit(Agent me, long total) {
        if (me.balance < total) {
            throw new Refusal(0, "Insufficient balance: " + s.money(total) + " is needed and your balance is "
                    + s.money(me.balance) + ".");
        }
        me.balance -= total;
    }

    private static void phone(String phone, String what) {
        if (!phone.matches("\\+?[0-9]{6,15}")) {
            throw new Refusal(0, "Please enter a valid " + what + ".");
        }
    }

    // ---- catalogue: #46 groups, #26 categories, #19 products, #20 items, #43/#44 report filters ----

    private static JsonObject merchantVo(Merchant m) {
        return obj("id", m.id, "name", m.name, "imagePath", m.imagePath, "status", m.status, "merchantType", m.merchantType);
    }

    Reply merchantGroups(JsonObject b, Agent me) {
        List<JsonElement> groups = new ArrayList<>();
        for (int g = 0; g < s.seed.merchantGroups.size(); g++) {
            Group group = s.seed.merchantGroups.get(g);
            List<JsonElement> merchants = new ArrayList<>();
            for (Merchant m : s.seed.merchants) {
                if (m.group == g) {
                    merchants.add(merchantVo(m));
                }
            }
            groups.add(obj("title", group.title, "merchantType", group.merchantType, "merchants", merchants));
        }
        return Reply.ok("", obj("merchantList", groups, "settingResponse", obj("showBusTicket", s.seed.showBusTicket)));
    }

    Reply categories(JsonObject b, Agent me) {
        long merchantId = num(b, "merchantId", -1);
        List<JsonElement> list = new ArrayList<>();
        for (Category c : s.seed.categories) {
            if (c.merchantId == merchantId) {
                list.add(obj("id", c.id, "name", c.name, "code", c.code, "description", c.description,
                        "imageFilePath", c.imageFilePath));
            }
        }
        return Reply.ok("", obj("productCategoryList", list));
    }

    Reply products(JsonObject b, Agent me) {
        long categoryId = num(b, "categoryId", -1);
        List<JsonElement> list = new ArrayList<>();
        for (Product p : s.seed.products) {
            if (p.categoryId == categoryId) {
                Merchant m = s.merchantOf(p);
                list.add(obj("id", p.id, "name", p.name, "merchantName", m == null ? "" : m.name,
                        "description", p.description, "imagePath", p.imagePath, "isDirectTopup", p.isDirectTopup,
                        "productUserGuideDocumentURL", p.guideUrl));
            }
        }
        return Reply.ok("", obj("productList", list));
    }

    Reply productItems(JsonObject b, Agent me) {
        Product p = s.product((int) num(b, "productId", -1));
        if (p == null) {
            throw new Refusal(0, "Product not found.");
        }
        List<JsonElement> items = new ArrayList<>();
        for (Item i : s.seed.productItems) {
            if (i.productId == p.id) {
                items.add(obj("id", i.id, "name", i.name, "description", i.description,
                        "commissionAmount", s.money(i.commission), "productAmount", s.money(i.price),
                        "serviceAmount", s.money(i.serviceAmount)));
            }
        }
        return Reply.ok("", obj("productItemList", items, "dynamicFields", p.dynamicFields, "productName", p.name,
                "isDynamicAmount", p.isDynamicAmount));
    }

    Reply reportMerchants(JsonObject b, Agent me) {
        List<JsonElement> list = new ArrayList<>();
        for (Merchant m : s.seed.merchants) {
            list.add(obj("id", m.id, "name", m.name, "status", m.status, "merchantType", m.merchantType));
        }
        return Reply.ok("", obj("merchantList", list));
    }

    Reply reportProducts(JsonObject b, Agent me) {
        long merchantId = num(b, "merchantId", -1);
        List<JsonElement> list = new ArrayList<>();
        for (Product p : s.seed.products) {
            Merchant m = s.merchantOf(p);
            if (m != null && m.id == merchantId) {
                list.add(obj("id", p.id, "name", p.name));
            }
        }
        return Reply.ok("", obj("productList", list));
    }

    // ---- sales: #22 meter-bill check, #21 sale ----

    private Bill bill(Product p, String accountCode) {
        for (Bill bill : s.seed.meterBills) {
            if (bill.productId == p.id && bill.accountCode.equalsIgnoreCase(accountCode)) {
                return bill;
            }
        }
        return null;
    }

    private Item saleItem(JsonObject b) {
        Item item = s.item((int) num(b, "productItemId", -1));
        if (item == null || s.product(item.productId) == null) {
            throw new Refusal(0, "Please choose a product item.");
        }
        return item;
    }

    Reply checkMeterBill(JsonObject b, Agent me) {
        Item item = saleItem(b);
        Product p = s.product(item.productId);
        String account = str(b, "accountCode");
        Bill bill = p.isDynamicAmount ? bill(p, account) : null;
        String[] keys = {"transactionStatus", "transactionStatusDesc", "productItemName", "printMessage1",
            "printMessage2", "statusCode", "statusTitle", "statusMessage", "grandTotalAmount", "grandTotalAmountText",
            "productAmount", "serviceAmount", "consumerNo", "billId", "address", "discount", "fee", "township", "area",
            "ledgerNo", "meterNo", "consumerName", "billCode", "billMonth", "billYear", "billDueDate", "usedUnit",
            "billAmount", "serviceCharges", "horsePowerCharges", "lastBalance", "debtBalance", "installationFee"};
        JsonObject vo = new JsonObject();
        for (String k : keys) {
            vo.addProperty(k, "");
        }
        vo.addProperty("productItemName", item.name);
        if (bill == null || bill.paid) {
            vo.addProperty("transactionStatus", "0");
            vo.addProperty("transactionStatusDesc", "Failed");
            vo.addProperty("statusCode", bill == null ? "404" : "409");
            vo.addProperty("statusTitle", bill == null ? "Not found" : "Already paid");
            vo.addProperty("statusMessage", bill == null ? "No unpaid bill was found for account " + account + "."
                    : "The bill of account " + account + " has already been paid.");
            return Reply.ok("Meter bill checked.", vo);
        }
        long total = bill.payable() + item.serviceAmount;
        String[][] values = {{"transactionStatus", "1"}, {"transactionStatusDesc", "Success"},
            {"printMessage1", p.printMessage}, {"printMessage2", s.seed.printFooter}, {"statusCode", "200"},
            {"statusTitle", "Bill found"}, {"statusMessage", "The bill can be paid."},
            {"grandTotalAmount", String.valueOf(total)}, {"grandTotalAmountText", s.money(total)},
            {"productAmount", s.money(bill.payable())}, {"serviceAmount", s.money(item.serviceAmount)},
            {"consumerNo", bill.consumerNo}, {"billId", bill.billId}, {"address", bill.address},
            {"discount", s.money(bill.discount)}, {"fee", s.money(item.serviceAmount)}, {"township", bill.township},
            {"area", bill.area}, {"ledgerNo", bill.ledgerNo}, {"meterNo", bill.meterNo}, {"consumerName", bill.consumerName},
            {"billCode", bill.billCode}, {"billMonth", bill.billMonth}, {"billYear", bill.billYear},
            {"billDueDate", bill.billDueDate}, {"usedUnit", bill.usedUnit}, {"billAmount", s.money(bill.billAmount)},
            {"serviceCharges", s.money(bill.serviceCharges)}, {"horsePowerCharges", s.money(bill.horsePowerCharges)},
            {"lastBalance", bill.lastBalance}, {"debtBalance", s.money(bill.debtBalance)},
            {"installationFee", s.money(bill.installationFee)}};
        for (String[] kv : values) {
            vo.addProperty(kv[0], kv[1]);
        }
        return Reply.ok("Meter bill checked.", vo);
    }

    /** showFlag of dynamic field {@code index} (0 = accountCode, 1 = invoiceNo): -1 none, 0 hidden, else shown. */
    private static int flag(Product p, int index) {
        if (p.dynamicFields.size() <= index) {
            return -1;
        }
        JsonElement f = p.dynamicFields.get(index).get("showFlag");
        return f == null || f.isJsonNull() ? 1 : f.getAsInt();
    }

    Reply sale(JsonObject b, Agent me) {
        Item item = saleItem(b);
        Product p = s.product(item.productId);
        Merchant m = s.merchantOf(p);
        String dest = str(b, "destPhone");
        String account = str(b, "accountCode");
        String invoice = str(b, "invoiceNo");
        // As the app shows it: a phone row for direct top-ups unless the first field has flag 1.
        if (p.isDirectTopup == 1 && flag(p, 0) != 1) {
            phone(dest, "phone number");
        }
        String[] values = {account, invoice};
        for (int i = 0; i < 2; i++) {
            if (flag(p, i) > 0 && values[i].isEmpty()) {
                throw new Refusal(0, "Please fill in \"" + p.dynamicFields.get(i).get("fieldName").getAsString() + "\".");
            }
        }
        Bill bill = null;
        long price = item.price + item.serviceAmount;
        if (p.isDynamicAmount) {
            bill = bill(p, account);
            if (bill == null || bill.paid) {
                throw new Refusal(0, bill == null ? "No unpaid bill was found for account " + account + "."
                        : "This bill has already been paid.");
            }
            price = bill.payable() + item.serviceAmount;
        }
        debit(me, price);
        if (bill != null) {
            bill.paid = true;
        }
        Txn t = record(Kind.SALE, me, "TX");
        t.amount = price;
        t.commission = item.commission;
        t.merchantId = m == null ? 0 : m.id;
        t.merchantName = m == null ? "" : m.name;
        t.productId = p.id;
        t.productName = p.name;
        t.itemName = item.name;
        t.destPhone = dest;
        t.accountCode = account;
        t.invoiceNo = invoice;
        t.printMessage = p.printMessage;
        t.pinCode = p.isDirectTopup == 0 && !p.isDynamicAmount ? Store.digits(12) : "";
        return Reply.ok("The sale was successful.", obj("transactionStatusDesc", "Success",
                "agentRemainingBalanceTextDesc", s.money(me.balance), "pinCode", t.pinCode, "shopName", me.shopName,
                "transactionRef", t.ref, "merchantName", t.merchantName, "productItemName", item.name,
                "destPhone", dest, "printMessage1", p.printMessage, "printMessage2", s.seed.printFooter));
    }

    private static int saleType(Txn t, Store s) {
        Product p = s.product(t.productId);
        return p == null ? 0 : p.isDynamicAmount ? 3 : p.isDirectTopup == 1 ? 1 : 2;
    }

    /** #50 */
    Reply salesHistory(JsonObject b, Agent me) {
        List<JsonElement> list = new ArrayList<>();
        for (Txn t : mine(Kind.SALE, me, month(b, "searchYearAndMonth"))) {
            list.add(obj("id", t.id, "name", me.name, "shopName", me.shopName, "productItemName", t.itemName,
                    "productItemName2", t.productName, "transactionType", saleType(t, s), "productItemAmount", (double) t.amount,
                    "productItemAmountDesc", s.money(t.amount), "destPhone", t.destPhone, "status", 1,
                    "statusDesc", "Success", "color", GREEN, "merchantName", t.merchantName, "pinCode", t.pinCode,
                    "transactionRef", t.ref, "createdTime", time(t.time), "printMessage1", t.printMessage,
                    "printMessage2", s.seed.printFooter, "accountCode", t.accountCode, "invoiceNo", t.invoiceNo,
                    "transactionId", String.valueOf(t.id), "remark", ""));
        }
        return Reply.ok("", obj("saleHistory", list));
    }

    // ---- reports: #25 sales report, #24 distributor commission report ----

    Reply salesReport(JsonObject b, Agent me) {
        YearMonth month = month(b, "yearAndMonth");
        long merchantId = num(b, "merchantId", 0);
        long productId = num(b, "productId", 0);
        long total = 0;
        long commission = 0;
        List<JsonElement> list = new ArrayList<>();
        for (Txn t : mine(Kind.SALE, me, month)) {
            if (inPeriod(t.time, month, b) && (merchantId <= 0 || t.merchantId == merchantId)
                    && (productId <= 0 || t.productId == productId)) {
                total += t.amount;
                commission += t.commission;
                list.add(obj("operatorName", t.merchantName, "itemName", t.itemName, "transactionTime", time(t.time),
                        "totalAmount", (double) t.amount, "commissionAmount", (double) t.commission,
                        "settlementAmount", (double) (t.amount - t.commission), "totalAmountDesc", s.money(t.amount),
                        "commissionAmountDesc", s.money(t.commission),
                        "settlementAmountDesc", s.money(t.amount - t.commission)));
            }
        }
        return Reply.ok("", obj("totalAmount", total, "totalCommissionAmount", commission,
                "totalSettlementAmount", total - commission, "totalAmountDesc", s.money(total),
                "totalCommissionAmountDesc", s.money(commission), "totalSettlementAmountDesc", s.money(total - commission),
                "agentSaleReportList", list));
    }

    Reply distributorReport(JsonObject b, Agent me) {
        long asked = num(b, "distributorAgentId", me.id);
        if (me.agentType != 1 || asked != me.id) {
            throw new Refusal(0, "The commission report is only for distributor agents.");
        }
        YearMonth month = month(b, "yearAndMonth");
        long[] sums = new long[3];
        List<JsonElement> list = new ArrayList<>();
        for (int i = s.txns.size() - 1; i >= 0; i--) {
            Txn t = s.txns.get(i);
            Agent a = s.agents.get(t.agentId);
            int kind = t.kind == Kind.SALE ? 0 : t.kind == Kind.MONEY_TRANSFER ? 1 : t.kind == Kind.WALLET_TOPUP ? 2 : -1;
            if (kind < 0 || a == null || a.id != me.id && a.distributorId != me.id || !inPeriod(t.time, month, b)) {
                continue;
            }
            sums[kind] += t.commission;
            String[] names = {"Sale", "Money Transfer", "Wallet Top-up"};
            String what = kind == 0 ? t.merchantName + " " + t.itemName
                    : s.money(t.amount) + " to " + (kind == 1 ? t.receivePhone : t.destPhone);
            list.add(obj("transactionAgentName", a.name, "transactionTypeDesc", names[kind], "description", what,
                    "transactionDate", time(t.time), "commissionAmountDesc", s.money(t.commission)));
        }
        long total = sums[0] + sums[1] + sums[2];
        return Reply.ok("", obj("totalCommissionAmount", total, "saleCommissionAmount", sums[0],
                "moneyTransferCommissionAmount", sums[1], "walletCommissionAmount", sums[2],
                "totalCommissionAmountDesc", s.money(total), "saleCommissionAmountDesc", s.money(sums[0]),
                "moneyTransferCommissionAmountDesc", s.money(sums[1]), "walletCommissionAmountDesc", s.money(sums[2]),
                "distributorCommissionList", list));
    }

    // ---- fees and customer wallet top-up: #30, #27, #51 ----

    Reply calculateFee(JsonObject b, Agent me) {
        long amount = amount(b, "amount");
        long fee = s.fee(str(b, "fee_type"), amount);
        return Reply.ok("The fee is " + s.money(fee) + ".", obj("fee", fee, "feeDesc", s.money(fee)));
    }

    Reply walletTopup(JsonObject b, Agent me) {
        String dest = str(b, "destPhone");
        phone(dest, "customer phone number");
        long amount = amount(b, "amount");
        checkPin(me, b);
        long fee = s.fee(WALLET_TOPUP_FEE, amount);
        debit(me, amount + fee);
        Txn t = record(Kind.WALLET_TOPUP, me, "WT");
        t.amount = amount;
        t.fee = fee;
        t.commission = s.feeCommission(WALLET_TOPUP_FEE, fee);
        t.destPhone = dest;
        return Reply.ok("The top-up was successful.", obj("transactionStatus", 1, "transactionDesc",
                "Topped up " + s.money(amount) + " to " + dest + " (fee " + s.money(fee) + "). Ref " + t.ref
                        + ". Balance: " + s.money(me.balance) + "."));
    }

    Reply walletHistory(JsonObject b, Agent me) {
        List<JsonElement> list = new ArrayList<>();
        for (Txn t : mine(Kind.WALLET_TOPUP, me, month(b, "searchYearAndMonth"))) {
            list.add(obj("id", t.id, "name", "Wallet top-up", "amount", t.amount, "amountDesc", s.money(t.amount),
                    "customerPhone", t.destPhone, "status", 1, "statusDesc", "Success", "color", GREEN,
                    "topupDate", time(t.time)));
        }
        return Reply.ok("", obj("walletTopupHistory", list));
    }

    // ---- agent-to-agent balance transfer: #28 process, #29 confirm with PIN, #41/#42 histories ----

    private Agent transferTarget(JsonObject b, Agent me) {
        Agent dest = s.agentByPhone(str(b, "destPhone"));
        if (dest == null || dest.status != 1) {
            throw new Refusal(0, "No active agent is registered with this phone number.");
        }
        if (dest == me) {
            throw new Refusal(0, "You cannot transfer balance to yourself.");
        }
        return dest;
    }

    Reply processTransfer(JsonObject b, Agent me) {
        Agent dest = transferTarget(b, me);
        long amount = amount(b, "transferAmount");
        long fee = s.fee(BALANCE_TRANSFER_FEE, amount);
        if (me.balance < amount + fee) {
            debit(me, amount + fee);
        }
        return Reply.ok("Please confirm the transfer.", obj("agentId", me.id, "destAgentId", dest.id,
                "destName", dest.name, "destPhone", dest.phoneNo, "transferFee", fee, "transferAmount", amount));
    }

    Reply confirmTransfer(JsonObject b, Agent me) {
        Agent dest = transferTarget(b, me);
        long amount = amount(b, "transferAmount");
        long fee = s.fee(BALANCE_TRANSFER_FEE, amount);
        if (num(b, "transferFee", -1) != fee) {
            throw new Refusal(0, "The transfer fee is " + s.money(fee) + ". Please start the transfer again.");
        }
        checkPin(me, b);
        debit(me, amount + fee);
        dest.balance += amount;
        Txn t = record(Kind.BALANCE_TRANSFER, me, "BT");
        t.otherAgentId = dest.id;
        t.amount = amount;
        t.fee = fee;
        t.destPhone = dest.phoneNo;
        accounts.notify(dest, "Balance received", "You received " + s.money(amount) + " from " + me.name + " ("
                + me.phoneNo + "). Ref " + t.ref + ".");
        return Reply.ok("The transfer was successful.", obj("transactionStatus", 1, "transactionDesc",
                "Transferred " + s.money(amount) + " to " + dest.name + " (" + dest.phoneNo + "), fee " + s.money(fee)
                        + ". Ref " + t.ref + ". Balance: " + s.money(me.balance) + "."));
    }

    /** BalanceSendReceivedVO rows: {@code sent} = transfers I made, else transfers made to me. */
    private Reply transferHistory(JsonObject b, Agent me, boolean sent) {
        List<JsonElement> list = new ArrayList<>();
        for (Txn t : mine(Kind.BALANCE_TRANSFER, me, month(b, "searchYearAndMonth"))) {
            if ((t.agentId == me.id) == sent) {
                Agent other = s.agents.get(sent ? t.otherAgentId : t.agentId);
                list.add(obj("balanceTransferDestNameDesc", other.name, "createdTime", time(t.time),
                        "balanceDesc", s.money(t.amount), "destPhone", other.phoneNo, "paymentTypeName", "Balance Transfer",
                        "statusDesc", "Success", "color", GREEN));
            }
        }
        return Reply.ok("", obj("agentDepositInfoList", list));
    }

    Reply sentTransfers(JsonObject b, Agent me) {
        return transferHistory(b, me, true);
    }

    Reply receivedTransfers(JsonObject b, Agent me) {
        return transferHistory(b, me, false);
    }

    // ---- credit top-up (agent deposit): #31 payment types, #40 top-up, #39 history ----

    Reply paymentTypes(JsonObject b, Agent me) {
        return Reply.ok("", obj("paymentTypeList", s.seed.paymentTypes));
    }

    Reply creditTopup(JsonObject b, Agent me) {
        long typeId = num(b, "paymentTypeId", -1);
        JsonObject type = null;
        for (JsonObject p : s.seed.paymentTypes) {
            if (p.get("id").getAsLong() == typeId) {
                type = p;
            }
        }
        if (type == null) {
            throw new Refusal(0, "Please choose a payment type.");
        }
        String phone = str(b, "destPhone");
        Agent dest = phone.isEmpty() ? me : s.agentByPhone(phone);
        if (dest == null) {
            throw new Refusal(0, "No agent is registered with this phone number.");
        }
        long amount = amount(b, "amount");
        dest.balance += amount;
        Txn t = record(Kind.DEPOSIT, dest, "CT");
        t.otherAgentId = me.id;
        t.amount = amount;
        t.destPhone = dest.phoneNo;
        t.paymentTypeName = type.get("name").getAsString();
        return Reply.ok("The credit top-up was successful.", obj("transactionStatus", 1, "transactionDesc",
                s.money(amount) + " was added to " + dest.name + " by " + t.paymentTypeName + ". Ref " + t.ref + "."));
    }

    Reply depositHistory(JsonObject b, Agent me) {
        List<JsonElement> list = new ArrayList<>();
        for (Txn t : mine(Kind.DEPOSIT, me, month(b, "searchYearAndMonth"))) {
            if (t.agentId == me.id) {
                list.add(obj("balanceTransferDestNameDesc", me.name, "createdTime", time(t.time),
                        "balanceDesc", s.money(t.amount), "destPhone", t.destPhone, "paymentTypeName", t.paymentTypeName,
                        "statusDesc", "Success", "color", GREEN));
            }
        }
        return Reply.ok("", obj("agentDepositInfoList", list));
    }

    // ---- money transfer to a person: #34 validate, #33 send, #36 pay-out info, #35 pay-out, #37 history ----

    private long[] checkSend(JsonObject b, Agent me) {
        phone(str(b, "senderPhone"), "sender phone number");
        phone(str(b, "receivePhone"), "receiver phone number");
        long amount = amount(b, "transferAmount");
        long fee = s.fee(MONEY_TRANSFER_FEE, amount);
        if (num(b, "fee", -1) != fee) {
            throw new Refusal(0, "The fee for " + s.money(amount) + " is " + s.money(fee) + ".");
        }
        String code = str(b, "secretCode");
        if (!code.isEmpty() && !code.matches("[0-9]{4,8}")) {
            throw new Refusal(0, "The secret code must have 4 to 8 digits.");
        }
        if (me.balance < amount + fee) {
            debit(me, amount + fee);
        }
        return new long[] {amount, fee};
    }

    Reply validateSend(JsonObject b, Agent me) {
        checkSend(b, me);
        return Reply.ok("The transfer can be made.", null);
    }

    Reply send(JsonObject b, Agent me) {
        long[] af = checkSend(b, me);
        debit(me, af[0] + af[1]);
        Txn t = record(Kind.MONEY_TRANSFER, me, "MT");
        t.amount = af[0];
        t.fee = af[1];
        t.commission = s.feeCommission(MONEY_TRANSFER_FEE, af[1]);
        t.senderPhone = str(b, "senderPhone");
        t.receivePhone = str(b, "receivePhone");
        t.receiveNRC = str(b, "receiveNRC");
        t.secretCode = str(b, "secretCode").isEmpty() ? Store.digits(6) : str(b, "secretCode");
        Store.LAST_SECRET.put(t.ref, t.secretCode);
        System.out.println("[stub-server] SMS to " + t.receivePhone + ": " + s.money(t.amount) + " is waiting for you, ref "
                + t.ref + ", secret code " + t.secretCode);
        return Reply.ok("The money transfer was successful.", obj("status", "Success", "transactionRefNo", t.ref));
    }

    private Txn payout(JsonObject b) {
        String ref = str(b, "transactionRefNo");
        for (Txn t : s.txns) {
            if (t.kind == Kind.MONEY_TRANSFER && t.ref.equals(ref)) {
                if (!t.receivePhone.equals(str(b, "receivePhone"))) {
                    throw new Refusal(0, "The receiver phone number does not match this transfer.");
                }
                if (!t.secretCode.equals(str(b, "secretCode"))) {
                    throw new Refusal(0, "The secret code is wrong.");
                }
                if (t.collectedBy != 0) {
                    throw new Refusal(0, "This transfer has already been paid out.");
                }
                return t;
            }
        }
        throw new Refusal(0, "No money transfer has this reference number.");
    }

    Reply payoutInfo(JsonObject b, Agent me) {
        Txn t = payout(b);
        return Reply.ok("", obj("id", t.id, "transactionRefNo", t.ref, "senderPhone", t.senderPhone,
                "receivePhone", t.receivePhone, "receiveNRC", t.receiveNRC, "transferAmount", t.amount, "fee", t.fee,
                "transferDate", time(t.time), "currency", s.seed.currency));
    }

    Reply collect(JsonObject b, Agent me) {
        Txn t = payout(b);
        t.collectedBy = me.id;
        t.collectedTime = LocalDateTime.now();
        me.balance += t.amount;
        return Reply.ok("The money was paid out.", obj("transactionStatus", 1, "transactionStatusDesc",
                "Paid out " + s.money(t.amount) + " to " + t.receivePhone + ". Ref " + t.ref + "."));
    }

    Reply moneyHistory(JsonObject b, Agent me) {
        YearMonth month = month(b, "searchYearAndMonth");
        List<JsonElement> list = new ArrayList<>();
        for (Txn t : mine(Kind.MONEY_TRANSFER, me, month)) {
            if (t.agentId == me.id && YearMonth.from(t.time).equals(month)) {
                list.add(obj("id", t.id, "name", t.receivePhone, "amount", t.amount, "amountDesc", s.money(t.amount),
                        "senderPhone", t.senderPhone, "transactionDate", time(t.time), "type", 1, "typeDesc", "Send",
                        "color", RED));
            }
            if (t.collectedBy == me.id && YearMonth.from(t.collectedTime).equals(month)) {
                list.add(obj("id", t.id, "name", t.receivePhone, "amount", t.amount, "amountDesc", s.money(t.amount),
                        "senderPhone", t.senderPhone, "transactionDate", time(t.collectedTime), "type", 2,
                        "typeDesc", "Receive", "color", GREEN));
            }
        }
        return Reply.ok("", obj("moneyTransferHistory", list));
    }
}
