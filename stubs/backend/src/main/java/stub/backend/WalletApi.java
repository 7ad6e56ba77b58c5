/*
 * Stand-in for the driver app's backend, for tests and the README's start command: the wallet.
 * Balance and deposit in fen; paying the deposit, refunding it and withdrawing move money and
 * add a transaction; amounts above what is there, and a withdrawal in part of a fen, are refused.
 * Settlement and goods-purchase transactions have a detail.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.backend.Api.Call;
import stub.backend.Model.*;

import static stub.backend.Api.fail;
import static stub.backend.Api.obj;

final class WalletApi {
    private static final String P = StartApi.P;
    private final State s;

    WalletApi(State s) {
        this.s = s;
    }

    void register(Api.Routes r) {
        r.auth(P + "drivers/wallet/detail", c -> detail());
        r.auth(P + "drivers/wallet/getDeposit", c -> detail());
        r.auth(P + "drivers/wallet/payDeposit", this::payDeposit);
        r.auth(P + "drivers/wallet/extractDeposit", this::extractDeposit);
        r.auth(P + "drivers/wallet/applyWithdrawal", this::withdraw);
        r.auth(P + "drivers/wallet/exchangeHistory", this::history);
        r.auth(P + "drivers/wallet/getSettlementDetail", this::settlement);
        r.auth(P + "drivers/wallet/getShoppingDetail", this::shopping);
    }

    /** The deposit can be refunded once nothing is owed and no waybill is under way. */
    private boolean canWithdraw() {
        boolean busy = s.waybills.values().stream().anyMatch(w -> w.status == 0 || w.status == 200 || w.status == 400);
        return s.wallet.guarantee > 0 && s.owedCash() == 0 && !busy;
    }

    private Object detail() {
        Wallet w = s.wallet;
        return obj("currentAmount", w.balance, "needTotalGuarantee", w.needGuarantee, "guaranteeAmount", w.guarantee,
                "hasReceivable", s.owedCash() > 0, "canWithdraw", canWithdraw());
    }

    private Object payDeposit(Call c) {
        long amount = c.lng("guaranteeAmount");
        Wallet w = s.wallet;
        if (amount <= 0) {
            throw fail(Api.BAD_REQUEST, "押金金额应大于0");
        }
        if (amount > w.needGuarantee - w.guarantee) {
            throw fail(Api.CONFLICT, "超出应缴押金，还需缴纳" + State.yuan(Math.max(0, w.needGuarantee - w.guarantee)) + "元");
        }
        if (amount > w.balance) {
            throw fail(Api.CONFLICT, "钱包余额不足，余额" + State.yuan(w.balance) + "元");
        }
        w.balance -= amount;
        w.guarantee += amount;
        s.addTrade("04", -amount, "");
        return detail();
    }

    private Object extractDeposit(Call c) {
        long amount = c.lng("guaranteeAmount");
        Wallet w = s.wallet;
        if (!canWithdraw()) {
            throw fail(Api.CONFLICT, "有进行中的运单或未回款的货款，暂不能退押金");
        }
        if (amount <= 0 || amount > w.guarantee) {
            throw fail(Api.CONFLICT, "退押金金额应在0到" + State.yuan(w.guarantee) + "元之间");
        }
        w.guarantee -= amount;
        w.balance += amount;
        s.addTrade("05", amount, "");
        return detail();
    }

    private Object withdraw(Call c) {
        Object raw = c.params.get("amount");
        if (raw == null) {
            throw fail(Api.BAD_REQUEST, "缺少参数amount");
        }
        long amount;
        try {
            amount = new BigDecimal(raw.toString()).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw fail(Api.BAD_REQUEST, "提现金额应为整数分: " + raw);
        }
        Wallet w = s.wallet;
        if (amount <= 0) {
            throw fail(Api.BAD_REQUEST, "提现金额应大于0");
        }
        if (amount > w.balance) {
            throw fail(Api.CONFLICT, "提现金额超出可提现余额" + State.yuan(w.balance) + "元");
        }
        if (w.bank == null || w.bank.accountNumber == null || w.bank.accountNumber.isEmpty()) {
            throw fail(Api.CONFLICT, "请先填写银行卡信息");
        }
        if (w.guarantee < w.needGuarantee || s.owedCash() > 0) {
            throw fail(Api.CONFLICT, "押金未缴足或有未回款的货款，暂不能提现");
        }
        w.balance -= amount;
        s.addTrade("02", -amount, "处理中");
        return "提现申请已提交，预计1-3个工作日到账";
    }

    private Object history(Call c) {
        List<Trade> trades = new ArrayList<>(s.wallet.trades);
        trades.sort(Comparator.comparingLong((Trade t) -> t.createTime).reversed());
        List<JSONObject> rows = new ArrayList<>();
        trades.forEach(t -> rows.add(obj("id", String.valueOf(t.id), "tradeNo", t.tradeNo, "tradeCode", t.tradeCode,
                "tradeCodeValue", State.tradeName(t.tradeCode), "tradeAmount", t.amount, "status", t.status,
                "createTime", State.time(t.createTime))));
        return Api.page(c, rows);
    }

    private Trade trade(Call c) {
        String no = c.str("tradeNo");
        return s.wallet.trades.stream().filter(t -> no.equals(t.tradeNo) || no.equals(String.valueOf(t.id))).findFirst()
                .orElseThrow(() -> fail(Api.NOT_FOUND, "交易不存在: " + no));
    }

    private Object settlement(Call c) {
        Trade t = trade(c);
        Settlement st = t.settlement;
        if (st == null) {
            throw fail(Api.NOT_FOUND, "该交易不是运费结算");
        }
        JSONArray bills = new JSONArray();
        for (long id : st.historyIds) {
            HistoryBill h = s.history.stream().filter(x -> x.id == id).findFirst()
                    .orElseThrow(() -> fail(Api.NOT_FOUND, "历史运单不存在: " + id));
            JSONArray fees = new JSONArray();
            long total = 0;
            for (Expense e : h.expenses) {
                fees.add(obj("typeName", e.typeValue, "amount", String.valueOf(e.amount)));
                total += e.amount;
            }
            bills.add(obj("name", h.displayNo, "tradeNo", t.tradeNo, "description", "运单" + h.displayNo + "运费",
                    "totalAmount", total, "effectiveDate", State.day(h.finishTime), "settlementFeeVOList", fees));
        }
        return obj("settlementCode", st.code, "settlementTime", State.time(t.createTime),
                "settlementPeriodStartTime", State.day(State.at(st.startOffset, "00:00")),
                "settlementPeriodEndTime", State.day(State.at(st.endOffset, "00:00")),
                "transCount", st.historyIds.size(), "settlementDetailVOList", bills);
    }

    private Object shopping(Call c) {
        Trade t = trade(c);
        BuyRecord b = t.buyRecordId == null ? null
                : s.buyRecords.stream().filter(x -> x.id == t.buyRecordId).findFirst().orElse(null);
        if (b == null) {
            throw fail(Api.NOT_FOUND, "该交易不是购买退货商品");
        }
        JSONArray goods = new JSONArray();
        for (BuyItem i : b.items) {
            Goods g = s.goods(i.goodsId);
            goods.add(obj("goodsId", g.id, "goodsName", g.title, "goodsSpecification", g.spec, "goodsPictureUrl", s.url(g.photoURL),
                    "goodsUnitPrice", String.valueOf(i.price), "driverBuyNum", i.num));
        }
        return obj("returnWaybillId", String.valueOf(b.returnWaybillId), "shoppingGoodsDetailVOList", goods);
    }
}
