/*
 * Drives the wallet screens against the seed wallet data, with Host.backend() and Host.loggedIn()
 * run before each test. The helpers at the bottom follow a user's path. balance opens the balance
 * screen and waits for its amount, transfer goes on to the transfer screen through the invoice
 * dialog, chooseCard picks a card and hands the result back by hand, and withdraw submits an
 * amount. rows counts a hidden list or one with no adapter as empty. Tests check toasts, the next
 * started activity and the amounts the screens show after each step.
 */
package com.garvidex.owner.activity;

import static com.garvidex.owner.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * Profit records, withdrawing profit and its history, bank cards, against
 * the seed landlord's wallet: profits 1512.40 (room fees 1440.00, goods 72.40; 294.80 of it today),
 * 500.00 already withdrawn, so 1012.40 can be withdrawn; one card, 招商银行 ending 6783.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The seed card as the screens label it: the bank name and its last four digits.
     */
    private static final String SEED_CARD = "招商银行(6783)";

    @Before
    public void loggedIn() {
        Host.backend();
        Host.loggedIn();
    }

    @Test
    public void allProfitByType() {
        // With queryType 3 the screen titles itself 全部收益. Its first tab totals the room-fee
        // profits and lists three rows.
        ProfitTypeListActivity profits = profitList(3);
        Host.idleUntil(() -> rows(profits, R.id.recyclerView) == 3);
        assertEquals("全部收益", text(profits, R.id.tv_title));
        assertEquals("¥1440.00", text(profits, R.id.tv_qbsy));
        assertTrue(Host.texts(profits).containsAll(Arrays.asList("房费收益-宝石山下的小院", "+268.00", "+456.00")));

        Host.click(profits.findViewById(R.id.rb_profit_type_1));
        // Switching tabs reloads the list. The goods part totals 72.40 over two rows.
        Host.idleUntil(() -> "¥72.40".equals(text(profits, R.id.tv_qbsy)));
        assertEquals(2, rows(profits, R.id.recyclerView));
        assertTrue(Host.texts(profits).contains("商品收益-手工桂花糕"));

        // A refused page (the session has expired) ends the spinner.
        BackendServer.start().store.sessions.clear();
        Host.click(profits.findViewById(R.id.rb_profit_type_2));
        SmartRefreshLayout refresh = profits.findViewById(R.id.refreshLayout);
        Host.idleUntil(() -> !refresh.isRefreshing());
    }

    @Test
    public void withdrawToTheChosenCardAndSeeItInTheHistory() {
        ProfitTransferActivity transfer = transfer(balance("¥1012.40"));
        assertTrue(text(transfer, R.id.tv_balance).contains("1012.40"));
        chooseCard(transfer, 0);
        assertEquals(SEED_CARD, text(transfer, R.id.tv_account));

        // 100.5 shows in the history as +100.50, and the balance becomes 1012.40 − 100.50 =
        // 911.90.
        withdraw(transfer, "100.5");
        ExtractProfitSuccessActivity success = Host.next();
        Host.click(success.findViewById(R.id.tv_complete));
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        TransferBalanceActivity after = balance("¥911.90");
        Toolbar toolbar = after.findViewById(R.id.toolbar);
        // The history is opened by invoking the toolbar menu's detail action directly.
        toolbar.getMenu().performIdentifierAction(R.id.ac_toolbar_detail, 0);
        ExtractListActivity history = Host.next();
        Host.idleUntil(() -> rows(history, R.id.recycler_view) == 2);
        List<String> texts = Host.texts(history);
        // The indexes follow the order in which the history's texts are collected. The newest
        // row's card is at 1 and its amount at 3, and the earlier 500.00 withdrawal's amount is at
        // 6.
        assertEquals(Arrays.asList(SEED_CARD, "+100.50"), Arrays.asList(texts.get(1), texts.get(3)));
        assertEquals("+500.00", texts.get(6));
    }

    @Test
    public void theTransferScreenChecksCardAgreementAndAmount() {
        ProfitTransferActivity transfer = transfer(balance("¥1012.40"));
        // A null amount leaves the field untouched. The checks refuse, in turn, a missing card, an
        // unticked agreement, "." as no amount, 0, and 1012.41, one cent above the total.
        assertToast("请选择银行卡", transfer, null);
        chooseCard(transfer, 0);
        assertToast("请先阅读协议", transfer, null);
        Host.click(transfer.findViewById(R.id.iv_on_off));
        assertToast("请输入提现金额", transfer, ".");
        assertToast("提现金额必须大于0元", transfer, "0");
        assertToast("提现金额不能大于收益总金额", transfer, "1012.41");

        Host.click(transfer.findViewById(R.id.tv_all_transfer));
        // This button fills in the whole withdrawable amount.
        assertEquals("1012.40", text(transfer, R.id.et_amount));
    }

    @Test
    public void aWithdrawalGoesNoFurtherThanWhatIsLeft() {
        // The balance screen stays open after the first withdrawal of 1000, which leaves 12.40.
        TransferBalanceActivity balance = balance("¥1012.40");
        ProfitTransferActivity first = transfer(balance);
        chooseCard(first, 0);
        withdraw(first, "1000");
        assertTrue(Host.next() instanceof ExtractProfitSuccessActivity);

        // back on the balance screen, which still shows what there was before
        ProfitTransferActivity second = transfer(balance);
        // The second transfer screen shows the card chosen before, so the test waits for it
        // instead of choosing again.
        Host.idleUntil(() -> SEED_CARD.equals(text(second, R.id.tv_account)));
        withdraw(second, "12.41");
        // The screen still holds 1012.40, so 12.41 gets past the total check, yet it is refused
        // with a different toast.
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        withdraw(second, "12.40");
        assertTrue(Host.next() instanceof ExtractProfitSuccessActivity);
        // 1012.40 − 1000 − 12.40 = 0.00.
        balance("¥0.00");
    }

    @Test
    public void withoutAnInvoiceTheTaxNoteMustBeAgreedFirst() {
        TransferBalanceActivity balance = balance("¥1012.40");
        Host.click(balance.findViewById(R.id.btn_transfer_ba));
        // The negative button is the no-invoice answer. It shows a tax note instead of opening the
        // transfer screen, and the note must be ticked before anything starts.
        Host.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        Dialog tax = ShadowDialog.getLatestDialog();
        Host.click(tax.findViewById(R.id.tv_continue_cash_withdrawal));
        assertEquals("请先阅读协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        Host.click(tax.findViewById(R.id.iv_on_off));
        Host.click(tax.findViewById(R.id.tv_continue_cash_withdrawal));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfitTransferActivity.class.getName(), next.getComponent().getClassName());
        // isInvoice 0 marks the no-invoice path, and extractProfit carries the balance as text.
        assertEquals(0, next.getIntExtra("isInvoice", -1));
        assertEquals("1012.40", next.getStringExtra("extractProfit"));
    }

    @Test
    public void addACardThenUnbindIt() {
        // A controller keeps the card screen under the test's control, so it can be paused and
        // stopped during the add flow, then restarted and resumed to reload its list.
        ActivityController<AddYhkActivity> controller = Robolectric.buildActivity(AddYhkActivity.class).setup();
        AddYhkActivity cards = controller.get();
        Host.idleUntil(() -> rows(cards, R.id.recyclerView) == 1);
        Host.click(cards.findViewById(R.id.tv_add_bank_card));
        controller.pause().stop();

        InputCardNoActivity input = Host.next();
        BindBankCardActivity bind = cardNumber(input, "李房东", "6222020200112233446");
        // The next screen derives the bank and card type from the number and repeats the name
        // typed.
        assertEquals("中国工商银行借记卡", text(bind, R.id.tv_card_type));
        assertEquals("李房东", text(bind, R.id.tv_user_name));
        ((TextView) bind.findViewById(R.id.et_bank_zh)).setText("杭州文三路支行");
        Host.click(bind.findViewById(R.id.tv_commit));
        Host.idleUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        controller.restart().resume();
        Host.idleUntil(() -> rows(cards, R.id.recyclerView) == 2);
        // The new card is row 1, after the seed card. Its unbind dialog names the last four
        // digits, 3446.
        assertEquals("6222020200112233446", text(row(cards, 1), R.id.tv_card_no));
        Host.click(row(cards, 1).findViewById(R.id.tv_unbind));
        Dialog unbind = ShadowDialog.getLatestDialog();
        assertEquals("确定要解绑尾号为3446的中国工商银行借记卡吗？", ((TextView) unbind.findViewById(R.id.tv_title)).getText().toString());
        Host.click(unbind.findViewById(R.id.tv_confirm));
        Host.idleUntil(() -> rows(cards, R.id.recyclerView) == 1);
        assertEquals("6225880123456783", text(row(cards, 0), R.id.tv_card_no));
    }

    @Test
    public void aCardNumberMustPassTheChecks() {
        InputCardNoActivity input = Host.launch(InputCardNoActivity.class);
        // A 15-digit number is refused as too short. A 19-digit number that differs from the
        // accepted one only in its last digit is refused as incorrect, so the check covers every
        // digit and not just the length.
        assertEquals("请输入姓名", cardNumberRefused(input, "", "6222020200112233446"));
        assertEquals("请输入卡号", cardNumberRefused(input, "李房东", ""));
        assertEquals("卡号最少16位", cardNumberRefused(input, "李房东", "622202020011223"));
        assertEquals("请输入正确的银行卡", cardNumberRefused(input, "李房东", "6222020200112233441"));

        // a valid number of a bank the table does not know names no bank
        BindBankCardActivity bind = cardNumber(input, "李房东", "9999990123456788");
        // This number passes the checks, but no bank type is shown for it.
        assertEquals("", text(bind, R.id.tv_card_type));
    }

    @Test
    public void bindingNeedsABranchAndANewCard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindBankCardActivity.class)
                .putExtra("bankName", "招商银行").putExtra("cardType", "借记卡")
                .putExtra("cardNo", "6225880123456783").putExtra("username", "李房东");
        BindBankCardActivity bind = Host.launch(BindBankCardActivity.class, intent);
        // An empty branch is refused first. The seed card's number is then refused as already
        // bound.
        Host.click(bind.findViewById(R.id.tv_commit));
        assertEquals("请填写支行名称", ShadowToast.getTextOfLatestToast());

        ((TextView) bind.findViewById(R.id.et_bank_zh)).setText("杭州西湖支行");
        // The reset lets idleUntil wait for the reply's toast rather than see the earlier one.
        ShadowToast.reset();
        Host.click(bind.findViewById(R.id.tv_commit));
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该银行卡已绑定", ShadowToast.getTextOfLatestToast());
        assertTrue(!bind.isFinishing());
    }

    @Test
    public void anUnboundCardIsDroppedFromTheTransferScreen() {
        ProfitTransferActivity transfer = transfer(balance("¥1012.40"));
        chooseCard(transfer, 0);

        Host.click(transfer.findViewById(R.id.ll_add_yhk));
        AddYhkActivity cards = Host.next();
        Host.idleUntil(() -> rows(cards, R.id.recyclerView) == 1);
        Host.click(row(cards, 0).findViewById(R.id.tv_unbind));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Host.idleUntil(() -> rows(cards, R.id.recyclerView) == 0);

        // Unbinding the chosen card clears the transfer screen's account and the stored card
        // preference, so submitting asks for a card again.
        assertEquals("", text(transfer, R.id.tv_account));
        assertNull(SPUtils.getString("owner_bankCardInfo", null));
        Host.click(transfer.findViewById(R.id.iv_on_off));
        assertToast("请选择银行卡", transfer, "100");
    }

    // ---- the screens, as a user goes through them ----

    private static ProfitTypeListActivity profitList(int queryType) {
        // as HomeFragment's day / month / all tiles start it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitTypeListActivity.class);
        return Host.launch(ProfitTypeListActivity.class, intent.putExtra("queryType", queryType));
    }

    /**
     * The balance screen as HomeFragment's 提现 starts it, once it shows the amount
     */
    private static TransferBalanceActivity balance(String shown) {
        TransferBalanceActivity balance = Host.launch(TransferBalanceActivity.class);
        Host.idleUntil(() -> shown.equals(text(balance, R.id.tv_balance)));
        return balance;
    }

    /**
     * 提现 on the balance screen, then 是 (an invoice can be given)
     */
    private static ProfitTransferActivity transfer(TransferBalanceActivity balance) {
        Host.click(balance.findViewById(R.id.btn_transfer_ba));
        Host.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return Host.next();
    }

    /**
     * The card row tapped on the bank-card screen, which hands the choice back
     */
    private static void chooseCard(ProfitTransferActivity transfer, int position) {
        Host.click(transfer.findViewById(R.id.ll_add_yhk));
        // The request is kept so its intent can be passed to receiveResult below. The card
        // screen's result is handed to the transfer screen by hand.
        Intent request = shadowOf(transfer).peekNextStartedActivityForResult().intent;
        AddYhkActivity cards = Host.next();
        Host.idleUntil(() -> rows(cards, R.id.recyclerView) > position);
        Host.click(row(cards, position));
        // Tapping a row finishes the card screen with the choice as its result.
        assertTrue(cards.isFinishing());
        shadowOf(transfer).receiveResult(request, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
    }

    /**
     * The amount typed, the agreement ticked if it is not, 提现, and the reply awaited
     */
    private static void withdraw(ProfitTransferActivity transfer, String amount) {
        ((TextView) transfer.findViewById(R.id.et_amount)).setText(amount);
        // Selected means ticked, so the toggle is tapped only when needed, because a second tap
        // would untick it.
        if (!transfer.findViewById(R.id.iv_on_off).isSelected()) {
            Host.click(transfer.findViewById(R.id.iv_on_off));
        }
        ShadowToast.reset();
        Host.click(transfer.findViewById(R.id.bt_extract));
        // The wait ends on either outcome: success finishes the screen, and a refusal shows a
        // toast.
        Host.idleUntil(() -> transfer.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    private static void assertToast(String toast, ProfitTransferActivity transfer, String amount) {
        if (amount != null) {
            ((TextView) transfer.findViewById(R.id.et_amount)).setText(amount);
        }
        ShadowToast.reset();
        Host.click(transfer.findViewById(R.id.bt_extract));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // No started screen confirms the refusal came from the screen's own checks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    private static BindBankCardActivity cardNumber(InputCardNoActivity input, String name, String number) {
        ((TextView) input.findViewById(R.id.et_name)).setText(name);
        ((TextView) input.findViewById(R.id.et_card_no)).setText(number);
        Host.click(input.findViewById(R.id.tv_transfer_ba));
        return Host.next();
    }

    private static String cardNumberRefused(InputCardNoActivity input, String name, String number) {
        ((TextView) input.findViewById(R.id.et_name)).setText(name);
        ((TextView) input.findViewById(R.id.et_card_no)).setText(number);
        Host.click(input.findViewById(R.id.tv_transfer_ba));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    private static int rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A hidden list counts as 0 rows, so a list hidden behind an empty view reads as empty.
        return list.getAdapter() == null || !list.isShown() ? 0 : list.getAdapter().getItemCount();
    }

    private static android.view.View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only R.id.recyclerView is read. A row that is not laid out gives a null holder, so
        // callers wait on rows(...) first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
