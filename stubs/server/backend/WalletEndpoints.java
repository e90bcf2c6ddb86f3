package backend;

import backend.BackendServer.Refused;
import com.garvidex.owner.body.AddTransferAccountBody;
import com.garvidex.owner.body.ExtractProfitBody;
import com.garvidex.owner.body.GetExtractListBody;
import com.garvidex.owner.body.ProfitTypeListBody;
import com.garvidex.owner.entity.GetExtractListResult;
import com.garvidex.owner.entity.GetLandlordExtractAmount;
import com.garvidex.owner.entity.GetLandlordProfit;
import com.garvidex.owner.entity.GetProfitTypeList;
import com.garvidex.owner.entity.TransferAccountList;
import com.garvidex.owner.utils.BankInfoBean;
import com.garvidex.owner.utils.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;

/**
 * 钱包和提现账户（rent/wallet/*、rent/transfer/*）：收益记录（今日、本月、全部，按类型）和首页的三个合计、可提现金额
 * （收益合计减去已提现）、提现（只到可提现金额为止，留下提现明细）、每个房东自己的银行卡（绑定、列表、解绑）。
 * 起始数据取 seed.json 的 profits、transferAccounts、extracts；数据跟着 Store 走（reset 后重新装起）
 */
public class WalletEndpoints implements BackendServer.Endpoints {

    /**
     * 收益类型：1 商品收益 2 房费收益（ProfitTypeListActivity 的两个选项）
     */
    static final int PROFIT_GOODS = 1;
    static final int PROFIT_ROOM = 2;

    private BackendServer server;
    /**
     * 下面的钱包数据是从哪个 Store 装起的
     */
    private Store store;
    private Wallet wallet;

    public static class Profit {
        public String id;
        public String userAccount;
        public int profitType;
        public String profitName;
        public String profitAmount;
        public int daysAgo;
        long date;
    }

    /**
     * 一笔提现；extractBack 为到账的卡，如"招商银行(6783)"
     */
    public static class Extract {
        public String id;
        public String userAccount;
        public String extractAccountId;
        public String extractAllAmount;
        public String extractBack;
        public int isInvoice;
        public int daysAgo;
        long date;
    }

    private static class Wallet {
        final List<Profit> profits;
        final List<TransferAccountList.DataBean> cards;
        final List<Extract> extracts;
        /**
         * 新卡、新提现的编号（起始数据的编号都在它之下）
         */
        int nextId = 9001;

        Wallet(Store store) {
            long now = System.currentTimeMillis();
            profits = store.list("profits", Profit.class);
            for (Profit profit : profits) {
                profit.date = now - TimeUnit.DAYS.toMillis(profit.daysAgo);
            }
            cards = store.list("transferAccounts", TransferAccountList.DataBean.class);
            extracts = store.list("extracts", Extract.class);
            for (Extract extract : extracts) {
                extract.date = now - TimeUnit.DAYS.toMillis(extract.daysAgo);
            }
        }

        String newId() {
            return String.valueOf(nextId++);
        }
    }

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.get("rent/wallet/getLandlordProfit", (call, in) -> {
            GetLandlordProfit result = ok(new GetLandlordProfit(), "获取成功");
            result.data = new GetLandlordProfit.DataBean();
            result.data.dayProfit = sum(profits(call.landlord(), 1, null)).toPlainString();
            result.data.monProfit = sum(profits(call.landlord(), 2, null)).toPlainString();
            result.data.allProfit = sum(profits(call.landlord(), 3, null)).toPlainString();
            return result;
        });
        server.get("rent/wallet/getLandlordExtractAmount", (call, in) -> {
            GetLandlordExtractAmount result = ok(new GetLandlordExtractAmount(), "获取成功");
            result.data = new GetLandlordExtractAmount.DataBean();
            result.data.extractProfit = extractable(call.landlord()).toPlainString();
            return result;
        });
        server.post("rent/wallet/getProfitTypeList", ProfitTypeListBody.class, (call, in) -> profitTypeList(call.landlord(), in));
        server.post("rent/wallet/extractProfit", ExtractProfitBody.class, (call, in) -> extractProfit(call.landlord(), in));
        server.post("rent/wallet/getExtractList", GetExtractListBody.class, (call, in) -> extractList(call.landlord(), in));
        server.post("rent/transfer/addTransferAccount", AddTransferAccountBody.class, (call, in) -> addTransferAccount(call.landlord(), in));
        server.get("rent/transfer/transferAccountList", (call, in) -> {
            TransferAccountList result = ok(new TransferAccountList(), "获取成功");
            result.data = cards(call.landlord());
            return result;
        });
        server.get("rent/transfer/delTransferAccount", (call, in) -> {
            TransferAccountList.DataBean card = card(call.landlord(), in.get("id"));
            wallet().cards.remove(card);
            return ok("解绑成功");
        });
    }

    private Wallet wallet() {
        if (store != server.store) {
            store = server.store;
            wallet = new Wallet(store);
        }
        return wallet;
    }

    /**
     * profitAllAmount 为整个范围的合计，不只是这一页
     */
    private Object profitTypeList(Store.Account account, ProfitTypeListBody in) {
        int queryType = number(in.queryType, 0);
        if (queryType < 1 || queryType > 3) {
            throw new Refused(FAIL, "查询类型错误");
        }
        List<Profit> found = profits(account, queryType, in.profitType);
        found.sort(Comparator.comparingLong((Profit profit) -> profit.date).reversed());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        GetProfitTypeList result = ok(new GetProfitTypeList(), "获取成功");
        result.data = new GetProfitTypeList.DataBean();
        result.data.profitAllAmount = sum(found).setScale(2, RoundingMode.HALF_UP).toPlainString();
        result.data.profitListDto = new ArrayList<>();
        for (Profit profit : page(found, number(in.page, 1), number(in.size, 10))) {
            GetProfitTypeList.DataBean.ProfitListDtoBean item = new GetProfitTypeList.DataBean.ProfitListDtoBean();
            item.profitName = profit.profitName;
            item.profitAmount = profit.profitAmount;
            item.profitDate = format.format(profit.date);
            result.data.profitListDto.add(item);
        }
        return result;
    }

    /**
     * 房东的收益记录：queryType 1 今天 2 本月 3 全部（只在 3 时按 profitType 分，null 不分）
     */
    private List<Profit> profits(Store.Account account, int queryType, String profitType) {
        Calendar from = Calendar.getInstance();
        if (queryType == 2) {
            from.set(Calendar.DAY_OF_MONTH, 1);
        }
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        List<Profit> found = new ArrayList<>();
        for (Profit profit : wallet().profits) {
            if (!profit.userAccount.equals(account.userAccount)
                    || queryType != 3 && profit.date < from.getTimeInMillis()
                    || queryType == 3 && profitType != null && profit.profitType != number(profitType, 0)) {
                continue;
            }
            found.add(profit);
        }
        return found;
    }

    private static BigDecimal sum(List<Profit> profits) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Profit profit : profits) {
            sum = sum.add(new BigDecimal(profit.profitAmount));
        }
        return sum;
    }

    /**
     * 可提现金额：收益合计减去已提现的合计
     */
    private BigDecimal extractable(Store.Account account) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Profit profit : wallet().profits) {
            if (profit.userAccount.equals(account.userAccount)) {
                sum = sum.add(new BigDecimal(profit.profitAmount));
            }
        }
        for (Extract extract : wallet().extracts) {
            if (extract.userAccount.equals(account.userAccount)) {
                sum = sum.subtract(new BigDecimal(extract.extractAllAmount));
            }
        }
        return sum;
    }

    /**
     * 提现到自己的一张卡：金额最多两位小数、大于 0、不超过可提现金额
     */
    private Object extractProfit(Store.Account account, ExtractProfitBody in) {
        if (StringUtil.isEmpty(in.extractAccountId)) {
            throw new Refused(FAIL, "请选择银行卡");
        }
        TransferAccountList.DataBean card = card(account, in.extractAccountId);
        if (StringUtil.isEmpty(in.extractAllAmount)) {
            throw new Refused(FAIL, "请输入提现金额");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(in.extractAllAmount);
        } catch (NumberFormatException e) {
            throw new Refused(FAIL, "提现金额格式错误");
        }
        if (amount.scale() > 2) {
            throw new Refused(FAIL, "提现金额最多两位小数");
        }
        if (amount.signum() <= 0) {
            throw new Refused(FAIL, "提现金额必须大于0元");
        }
        if (amount.compareTo(extractable(account)) > 0) {
            throw new Refused(FAIL, "提现金额不能大于可提现金额");
        }
        Extract extract = new Extract();
        extract.id = wallet().newId();
        extract.userAccount = account.userAccount;
        extract.extractAccountId = card.id;
        extract.extractAllAmount = amount.setScale(2).toPlainString();
        extract.extractBack = card.bankName + "(" + card.escrowAccount.substring(card.escrowAccount.length() - 4) + ")";
        extract.isInvoice = in.isInvoice;
        extract.date = System.currentTimeMillis();
        wallet().extracts.add(extract);
        return ok("提现申请已提交");
    }

    /**
     * 提现明细，新的在前，按页（从 1 起）
     */
    private Object extractList(Store.Account account, GetExtractListBody in) {
        List<Extract> found = new ArrayList<>();
        for (Extract extract : wallet().extracts) {
            if (extract.userAccount.equals(account.userAccount)) {
                found.add(extract);
            }
        }
        found.sort(Comparator.comparingLong((Extract extract) -> extract.date).reversed());
        GetExtractListResult result = ok(new GetExtractListResult(), "获取成功");
        result.data = new ArrayList<>();
        for (Extract extract : page(found, in.page, in.size)) {
            GetExtractListResult.DataBean item = new GetExtractListResult.DataBean();
            item.extractAllAmount = extract.extractAllAmount;
            item.extractBack = extract.extractBack;
            item.extractDate = extract.date;
            result.data.add(item);
        }
        return result;
    }

    /**
     * 绑卡：持卡人、卡号（至少 16 位且过 Luhn 校验）、支行都要有，同一张卡不能绑两次
     */
    private Object addTransferAccount(Store.Account account, AddTransferAccountBody in) {
        if (StringUtil.isEmpty(in.escrowName)) {
            throw new Refused(FAIL, "请输入姓名");
        }
        if (in.escrowAccount == null || in.escrowAccount.length() < 16 || !BankInfoBean.checkBankCard(in.escrowAccount)) {
            throw new Refused(FAIL, "请输入正确的银行卡");
        }
        if (StringUtil.isEmpty(in.bankSubName)) {
            throw new Refused(FAIL, "请填写支行名称");
        }
        for (TransferAccountList.DataBean card : cards(account)) {
            if (card.escrowAccount.equals(in.escrowAccount)) {
                throw new Refused(FAIL, "该银行卡已绑定");
            }
        }
        TransferAccountList.DataBean card = BackendServer.convert(in, TransferAccountList.DataBean.class);
        card.id = wallet().newId();
        card.userId = account.userAccount;
        wallet().cards.add(card);
        return ok("绑定成功");
    }

    private List<TransferAccountList.DataBean> cards(Store.Account account) {
        List<TransferAccountList.DataBean> cards = new ArrayList<>();
        for (TransferAccountList.DataBean card : wallet().cards) {
            if (card.userId.equals(account.userAccount)) {
                cards.add(card);
            }
        }
        return cards;
    }

    /**
     * 房东自己的一张卡；别人的或已解绑的都不算
     */
    private TransferAccountList.DataBean card(Store.Account account, String id) {
        for (TransferAccountList.DataBean card : cards(account)) {
            if (card.id.equals(id)) {
                return card;
            }
        }
        throw new Refused(FAIL, "银行卡不存在或已解绑");
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
