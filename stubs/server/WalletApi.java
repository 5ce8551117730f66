// 替身服务器（见 StandInServer）的钱包接口：余额与流水、提现、银行卡。由 seed.json 的 wallet 一节播种，
// 只记账，不接任何支付渠道。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletApi implements Api {
    /**
     * 一条流水：type 为“提现”时是提现申请，带去向（fundTarget 1 支付宝，2 银行卡）与审核、打款状态
     */
    public static class Entry {
        public int id;
        public String orderId = "";
        public String type = "";
        public String amount = "";
        public String dealTime = "";
        public int fundSource = 1;//1 钱包余额
        public int fundTarget;
        public String account = "";
        public String username = "";
        public String bankName = "";
        public String bankBranchName = "";
        public int checkStatus;//0 审核中，1 审核通过，-1 审核失败
        public int payStatus;//1 已打款
        public String checkTime = "";
        public String payTime = "";
    }

    public static class Card {
        public int id;
        public int bankId;
        public String account = "";
        public String bankBranchName = "";
    }

    /**
     * 一个会员的钱包：余额（元），银行卡，流水（按时间先后）
     */
    public static class Account {
        public int uid;
        public String balance = "0.00";
        public List<Card> cards = new ArrayList<>();
        public List<Entry> entries = new ArrayList<>();
    }

    private final Map<Integer, String> banks = new LinkedHashMap<>();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private BigDecimal minWithdraw;
    private int homeRows;
    private int pageSize;
    private int nextEntryId;
    private int nextCardId;

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/wallet/home", this::home);
        routes.add("/wallet/daybook", this::daybook);
        routes.add("/wallet/detail", this::detail);
        routes.add("/wallet/mybankcards", this::myBankCards);
        routes.add("/wallet/getbanks", this::getBanks);
        routes.add("/wallet/addbankcard", this::addBankCard);
        routes.add("/wallet/delbankcard", this::delBankCard);
        routes.add("/wallet/prewithdrawals", this::preWithdrawals);
        routes.add("/wallet/ackwithdrawals", this::ackWithdrawals);
        routes.add("/stub/wallet", this::show);
    }

    @Override
    public void reset(State state) {
        JsonObject seed = state.seed.getAsJsonObject("wallet");
        banks.clear();
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            banks.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("name").getAsString());
        }
        minWithdraw = new BigDecimal(seed.get("minWithdraw").getAsString());
        homeRows = seed.get("homeRows").getAsInt();
        pageSize = seed.get("pageSize").getAsInt();
        accounts.clear();
        nextEntryId = 0;
        nextCardId = 0;
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account a = StandInServer.gson.fromJson(e, Account.class);
            accounts.put(a.uid, a);
            for (Entry x : a.entries) {
                nextEntryId = Math.max(nextEntryId, x.id);
            }
            for (Card c : a.cards) {
                nextCardId = Math.max(nextCardId, c.id);
            }
        }
    }

    private Account account(Member m) {
        Account a = accounts.get(m.uid);
        if (a == null) {
            a = new Account();
            a.uid = m.uid;
            accounts.put(m.uid, a);
        }
        return a;
    }

    /**
     * WalletDetails：列表里的一行
     */
    private static JsonObject row(Entry x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("type", x.type);
        o.addProperty("amount", x.amount);
        o.addProperty("dealTime", x.dealTime);
        o.addProperty("checkStatus", x.checkStatus);
        o.addProperty("payStatus", x.payStatus);
        return o;
    }

    /**
     * 最新的在前
     */
    private static List<Entry> newestFirst(Account a) {
        List<Entry> list = new ArrayList<>(a.entries);
        java.util.Collections.reverse(list);
        return list;
    }

    /**
     * WalletOutputBean：余额与最近几条流水
     */
    private Object home(Req req) {
        Account a = account(req.member());
        JsonArray rows = new JsonArray();
        for (Entry x : newestFirst(a)) {
            if (rows.size() == homeRows) {
                break;
            }
            rows.add(row(x));
        }
        JsonObject o = new JsonObject();
        o.addProperty("amount", a.balance);
        o.add("walletDetails", rows);
        return o;
    }

    /**
     * offset 起的一页流水（WalletBooksOutputBean）：nextOffset 为下一页的起点，hasNext 为后面还有没有
     */
    private Object daybook(Req req) {
        List<Entry> all = newestFirst(account(req.member()));
        int offset = Math.max(0, req.num("offset", 0));
        JsonArray rows = new JsonArray();
        for (int i = offset; i < all.size() && rows.size() < pageSize; i++) {
            rows.add(row(all.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("nextOffset", offset + rows.size());
        o.addProperty("hasNext", offset + rows.size() < all.size());
        o.add("walletDetails", rows);
        return o;
    }

    /**
     * id → WalletDetailOutputBean（只查本人的流水）
     */
    private Object detail(Req req) {
        Account a = account(req.member());
        int id = req.num("id", 0);
        for (Entry x : a.entries) {
            if (x.id == id) {
                JsonObject d = StandInServer.gson.toJsonTree(x).getAsJsonObject();
                d.remove("id");
                d.remove("type");
                JsonObject o = new JsonObject();
                o.add("walletDetail", d);
                return o;
            }
        }
        throw new Fail("流水记录不存在");
    }

    /**
     * BankCardBean：icon 为空，应用显示自带的卡面
     */
    private JsonObject cardBean(Card c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("bankId", c.bankId);
        o.addProperty("icon", "");
        o.addProperty("account", c.account);
        o.addProperty("bankName", banks.get(c.bankId));
        o.addProperty("bankBranchName", c.bankBranchName);
        return o;
    }

    private Object myBankCards(Req req) {
        JsonArray list = new JsonArray();
        for (Card c : account(req.member()).cards) {
            list.add(cardBean(c));
        }
        JsonObject o = new JsonObject();
        o.add("bankCards", list);
        return o;
    }

    private Object getBanks(Req req) {
        req.member();
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> b : banks.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", b.getKey());
            o.addProperty("name", b.getValue());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("banks", list);
        return o;
    }

    /**
     * account（卡号）、bankId、bankBranchName、msgcodeid、msgcode（绑卡验证码，发到银行预留手机号，不核对号码）
     */
    private Object addBankCard(Req req) {
        Member m = req.member();
        Account a = account(m);
        String number = req.str("account");
        int bankId = req.num("bankId", 0);
        if (!banks.containsKey(bankId)) {
            throw new Fail("请选择银行");
        }
        if (!number.matches("\\d{12,19}")) {
            throw new Fail("请输入正确的银行卡号");
        }
        if (req.str("bankBranchName").trim().isEmpty()) {
            throw new Fail("请输入开户支行");
        }
        for (Card c : a.cards) {
            if (c.account.equals(number)) {
                throw new Fail("该银行卡已绑定");
            }
        }
        State.get().useCode(req.str("msgcodeid"), req.str("msgcode"), 3, null);
        Card c = new Card();
        c.id = ++nextCardId;
        c.bankId = bankId;
        c.account = number;
        c.bankBranchName = req.str("bankBranchName");
        a.cards.add(c);
        return null;
    }

    private Card card(Account a, int id) {
        for (Card c : a.cards) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * bankCardId、msgcodeid、msgcode（解绑验证码，发到会员手机号）
     */
    private Object delBankCard(Req req) {
        Member m = req.member();
        Account a = account(m);
        Card c = card(a, req.num("bankCardId", 0));
        if (c == null) {
            throw new Fail("银行卡不存在或已解绑");
        }
        State.get().useCode(req.str("msgcodeid"), req.str("msgcode"), 4, m.mobile);
        a.cards.remove(c);
        return null;
    }

    /**
     * WithdrawalOutputBean：可提现余额，最近绑定的银行卡及其银行（没有卡时不带）
     */
    private Object preWithdrawals(Req req) {
        Account a = account(req.member());
        JsonObject o = new JsonObject();
        o.addProperty("amount", a.balance);
        if (!a.cards.isEmpty()) {
            Card c = a.cards.get(a.cards.size() - 1);
            o.add("bankCards", cardBean(c));
            JsonObject bank = new JsonObject();
            bank.addProperty("id", c.bankId);
            bank.addProperty("name", banks.get(c.bankId));
            o.add("banks", bank);
        }
        return o;
    }

    /**
     * amount、type（1 支付宝，2 银行卡）、alipayAccount 或 bankCardId、msgcodeid、msgcode（提现验证码）：
     * 从余额里扣下金额，记一条审核中的提现流水
     */
    private Object ackWithdrawals(Req req) {
        Member m = req.member();
        Account a = account(m);
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.str("amount").trim());
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的提现金额");
        }
        if (amount.scale() > 2) {
            throw new Fail("提现金额最多两位小数");
        }
        if (amount.compareTo(minWithdraw) < 0) {
            throw new Fail("提现金额最低" + minWithdraw.toPlainString() + "元");
        }
        BigDecimal balance = new BigDecimal(a.balance);
        if (amount.compareTo(balance) > 0) {
            throw new Fail("超出可提现金额的范围");
        }
        Entry x = new Entry();
        int type = req.num("type", 0);
        if (type == 1) {
            if (req.str("alipayAccount").trim().isEmpty()) {
                throw new Fail("请输入支付宝账号");
            }
            x.fundTarget = 1;
            x.account = req.str("alipayAccount").trim();
        } else if (type == 2) {
            Card c = card(a, req.num("bankCardId", 0));
            if (c == null) {
                throw new Fail("请选择提现银行卡");
            }
            x.fundTarget = 2;
            x.account = c.account;
            x.bankName = banks.get(c.bankId);
            x.bankBranchName = c.bankBranchName;
        } else {
            throw new Fail("提现方式不正确");
        }
        State state = State.get();
        state.useCode(req.str("msgcodeid"), req.str("msgcode"), 2, m.mobile);
        a.balance = balance.subtract(amount).setScale(2).toPlainString();
        Date now = new Date(state.now());
        x.id = ++nextEntryId;
        x.orderId = "TX" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + x.id;
        x.type = "提现";
        x.amount = amount.setScale(2).toPlainString();
        x.dealTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        x.username = m.electrician.userName;
        a.entries.add(x);
        return null;
    }

    /**
     * GET /stub/wallet?uid=会员id：该会员的钱包（余额、银行卡、流水）
     */
    private Object show(Req req) {
        Member m = State.get().members.get(Integer.parseInt(req.param("uid")));
        if (m == null) {
            throw new Fail(404, "没有会员 " + req.param("uid"));
        }
        return account(m);
    }
}
